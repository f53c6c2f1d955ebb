/*
 * Serializable record of one numbered entry on the answer card: question id, answer state, page
 * position and optional sub-question position. Fields are stored and returned as given, with no
 * checks.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;

/**
 * 答题卡上的一个题号
 */
public class LH_AnswerCardChild implements Serializable {
    private int qid;//题id
    private int isCorrect;//0：未答
    private boolean isZiMu;
    private int index;//页面下标
    /**
     * An unset int defaults to 0, not -1, so an entry built without setcIndex reads as
     * sub-question 0 rather than "no sub-question".
     */
    private int cIndex;//子题下标，-1 表示没有子题

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public boolean isZiMu() {
        return isZiMu;
    }

    public void setZiMu(boolean ZiMu) {
        isZiMu = ZiMu;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getcIndex() {
        return cIndex;
    }

    public void setcIndex(int cIndex) {
        this.cIndex = cIndex;
    }
}
