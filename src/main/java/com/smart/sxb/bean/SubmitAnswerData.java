/*
 * Carries one submitted answer: paper id, question id, reply text, a correctness flag, an answer
 * type and a Long id. Values go in through the six-argument constructor or the setters and come
 * out through the getters.
 */
package com.smart.sxb.bean;

/**
 * <pre>
 *提交题目实体测试
 * </pre>
 */
public class SubmitAnswerData {
    /**
     * A boxed Long, so it can be null: getId returns null on an object built with the no-argument
     * constructor until setId is called.
     */
    private Long id;
    private String pqid;//试卷id
    private String qid;//试题id
    private String answer;//回答
    private int iscorrect;//是否正确
    private int answertype;//回答类型 0，客观 1，主观。

    /**
     * Arguments go in the order id, pqid, qid, answer, iscorrect, answertype; pqid and qid are
     * both Strings, so swapping them still compiles.
     */
    public SubmitAnswerData(Long id, String pqid, String qid, String answer, int iscorrect, int answertype) {
        this.id = id;
        this.pqid = pqid;
        this.qid = qid;
        this.answer = answer;
        this.iscorrect = iscorrect;
        this.answertype = answertype;
    }

    public SubmitAnswerData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPqid() {
        return pqid;
    }

    public void setPqid(String pqid) {
        this.pqid = pqid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getIscorrect() {
        return iscorrect;
    }

    public void setIscorrect(int iscorrect) {
        this.iscorrect = iscorrect;
    }

    public int getAnswertype() {
        return answertype;
    }

    public void setAnswertype(int answertype) {
        this.answertype = answertype;
    }
}
