/*
 * Holds the answer record of one sub-question, with the same id, answer type, correctness and
 * answer fields as LH_AnswerCommit under a c prefix, but no positions, name or collection flag.
 * All members are plain fields with getters and setters.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;

public class LH_AnswerCommitChild implements Serializable {
    private int cAnswertype;
    private int cIscorrect;
    private String cPqid;//试卷记录主键
    private int cQid;//试卷记录主键
    /**
     * cAnswer is null until setcAnswer is called, so an unanswered child reads as null rather than
     * as text.
     */
    private String cAnswer = null;//问题答案


    public String getcPqid() {
        return cPqid;
    }

    public void setcPqid(String cPqid) {
        this.cPqid = cPqid;
    }

    public int getcQid() {
        return cQid;
    }

    public void setcQid(int cQid) {
        this.cQid = cQid;
    }

    public String getcAnswer() {
        return cAnswer;
    }

    public void setcAnswer(String cAnswer) {
        this.cAnswer = cAnswer;
    }

    public int getcAnswertype() {
        return cAnswertype;
    }

    public void setcAnswertype(int cAnswertype) {
        this.cAnswertype = cAnswertype;
    }


    public int getcIscorrect() {
        return cIscorrect;
    }

    public void setcIscorrect(int cIscorrect) {
        this.cIscorrect = cIscorrect;
    }

}
