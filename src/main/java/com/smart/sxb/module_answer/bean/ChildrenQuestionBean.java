/*
 * Carries the data for one sub-question as a Serializable holder: its ids, type codes, title,
 * correct and user answers, analysis, point text and a list of CquestionChoiceBean options. Every
 * member is a plain field with a getter and setter, and nothing is computed or checked. Any field
 * left unset keeps its Java default of 0, false or null.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;
import java.util.List;

public class ChildrenQuestionBean implements Serializable {
   private int cselecttype;
   private String questionTypeStr;
   private String canswer;
   private String cmyanswer;
   private int ciscollection;
   private String cpoint;
   private boolean isZiMu;

    /**
     * Two separate position fields that nothing here ties together, so setting one leaves the
     * other unchanged and both read 0 until assigned.
     */
    private int qIndex;
    private int index;

    /**
     * The two sub-question id fields have different types, a String here and an int below, so each
     * needs its own setter and they cannot be compared directly.
     */
    private String cpqid;//子问题id
    private int cqid; //子问题id
    private int ctype;
    private String ctitle;//问题标题 ,如果是选择题 则表示为获取题目描述
    private String canalysis;//子问题答案解析

    public int getCselecttype() {
        return cselecttype;
    }

    public void setCselecttype(int cselecttype) {
        this.cselecttype = cselecttype;
    }

    public String getQuestionTypeStr() {
        return questionTypeStr;
    }

    public void setQuestionTypeStr(String questionTypeStr) {
        this.questionTypeStr = questionTypeStr;
    }

    public String getCanswer() {
        return canswer;
    }

    public void setCanswer(String canswer) {
        this.canswer = canswer;
    }

    public String getCmyanswer() {
        return cmyanswer;
    }

    public void setCmyanswer(String cmyanswer) {
        this.cmyanswer = cmyanswer;
    }

    public int getCiscollection() {
        return ciscollection;
    }

    public void setCiscollection(int ciscollection) {
        this.ciscollection = ciscollection;
    }

    public String getCpoint() {
        return cpoint;
    }

    public void setCpoint(String cpoint) {
        this.cpoint = cpoint;
    }

    public int getqIndex() {
        return qIndex;
    }

    public void setqIndex(int qIndex) {
        this.qIndex = qIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The boolean field is named isZiMu, so its accessors come out as isZiMu() and setZiMu()
     * rather than a get/set pair.
     */
    public boolean isZiMu() {
        return isZiMu;
    }

    public void setZiMu(boolean ZiMu) {
        isZiMu = ZiMu;
    }

    public String getCpqid() {
        return cpqid;
    }

    public void setCpqid(String cpqid) {
        this.cpqid = cpqid;
    }

    public int getCqid() {
        return cqid;
    }

    public void setCqid(int cqid) {
        this.cqid = cqid;
    }
    public int getCtype() {
        return ctype;
    }
    public void setCtype(int ctype) {
        this.ctype = ctype;
    }
    public String getCtitle() {
        return ctitle;
    }
    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }
    public String getCanalysis() {
        return canalysis;
    }
    public void setCanalysis(String canalysis) {
        this.canalysis = canalysis;
    }
    /**
     * cquestype is declared after the accessors above but is an ordinary field like the rest,
     * defaulting to 0.
     */
    private int cquestype;

    public int getCquestype() {
        return cquestype;
    }

    public void setCquestype(int cquestype) {
        this.cquestype = cquestype;
    }

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes through either side show on both; it is null until set. Serializing this bean also
     * writes the list, which works because CquestionChoiceBean is Serializable, provided the list
     * implementation is too.
     */
    private List<CquestionChoiceBean> cquestionchoice;

    public List<CquestionChoiceBean> getCquestionchoice() {
        return cquestionchoice;
    }

    public void setCquestionchoice(List<CquestionChoiceBean> cquestionchoice) {
        this.cquestionchoice = cquestionchoice;
    }
}
