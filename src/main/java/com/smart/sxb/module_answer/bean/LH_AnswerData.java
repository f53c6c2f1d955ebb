/*
 * Serializable record of one answer to submit. It exposes setters only, and no getter here reads
 * the values back.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;

/**
 * 提交的一题作答
 */
public class LH_AnswerData implements Serializable {
    private int answertype;//0:选择题，1:笔述题
    private int iscorrect;
    /**
     * pqid is a String while qid is an int, the same types QuestionsTypeListBean uses for these
     * two fields.
     */
    private String pqid;//试卷记录主键
    private int qid;//题id
    private String answer;//问题答案

    public void setAnswertype(int answertype) {
        this.answertype = answertype;
    }

    public void setIscorrect(int iscorrect) {
        this.iscorrect = iscorrect;
    }

    public void setPqid(String pqid) {
        this.pqid = pqid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
