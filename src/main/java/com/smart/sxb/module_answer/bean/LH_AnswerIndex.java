/*
 * Holds one index entry for a question: a pass flag, a question id, a real index, a question type,
 * a ZiMu flag and a collection flag, all as plain Serializable fields. Every int defaults to 0, so
 * an entry that was never filled reads as question 0 at real index 0.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;

public class LH_AnswerIndex implements Serializable {
    private int isPass;
    private int qId;
    private int realIndex;
    private int quesType;
    private boolean isZiMu;
    private int iscollection;

    public int getIscollection() {
        return iscollection;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public int getqId() {
        return qId;
    }

    public void setqId(int qId) {
        this.qId = qId;
    }

    public boolean isZiMu() {
        return isZiMu;
    }

    public void setZiMu(boolean ZiMu) {
        isZiMu = ZiMu;
    }

    public int getQuesType() {
        return quesType;
    }

    public void setQuesType(int quesType) {
        this.quesType = quesType;
    }

    public int getRealIndex() {
        return realIndex;
    }

    public void setRealIndex(int realIndex) {
        this.realIndex = realIndex;
    }
}
