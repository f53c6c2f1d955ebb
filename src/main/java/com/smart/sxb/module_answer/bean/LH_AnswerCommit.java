/*
 * Holds one answer record for a question: its ids, answer type, correctness flag, answer text,
 * collection flag, question type, a name, a ZiMu flag and list positions. All members are plain
 * fields with getter/setter pairs and no checks, so unset ints read 0 and unset strings read null.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;

public class LH_AnswerCommit implements Serializable {
    private int answertype;
    private int iscorrect;
    /**
     * pqid is a String while qid is an int, so the two ids are kept and set separately.
     */
    private String pqid;//试卷记录主键
    private int qid;//试卷记录主键
    /**
     * answer is null, not an empty string, until setAnswer is called, so readers must handle a
     * missing answer as null.
     */
    private String answer = null;//问题答案

    /**
     * index and the later qIndex are two separate fields with the same comment; nothing here keeps
     * them in step.
     */
    private int index; //题列表 下标

    private int isCollection;//是否收藏
    private int quesType;//题型
    private int qIndex;//题列表 下标
    /**
     * cIndex is read together with qIndex to locate an entry inside a question's child list; both
     * default to 0, which is also a valid first position.
     */
    private int cIndex;//题列表 子集对应下标

    private String name;
    private boolean isZiMu;


    public int getqIndex() {
        return qIndex;
    }

    public void setqIndex(int qIndex) {
        this.qIndex = qIndex;
    }

    public boolean isZiMu() {
        return isZiMu;
    }

    public void setZiMu(boolean ZiMu) {
        isZiMu = ZiMu;
    }

    public int getcIndex() {
        return cIndex;
    }

    public void setcIndex(int cIndex) {
        this.cIndex = cIndex;
    }

    public int getQuesType() {
        return quesType;
    }

    public void setQuesType(int quesType) {
        this.quesType = quesType;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getAnswertype() {
        return answertype;
    }

    public void setAnswertype(int answertype) {
        this.answertype = answertype;
    }

    public int getIscorrect() {
        return iscorrect;
    }

    public void setIscorrect(int iscorrect) {
        this.iscorrect = iscorrect;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public String getPqid() {
        return pqid;
    }

    public void setPqid(String pqid) {
        this.pqid = pqid;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
