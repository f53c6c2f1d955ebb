/*
 * Serializable model of one question in a paper: its HTML text, type codes, correct answer, the
 * user's answer, analysis and exam point, plus choice and child-question lists. index and qIndex
 * place it on a page and in the numbering, matching the index kept on LH_AnswerCardChild. Every
 * setter just assigns and every getter returns the field as stored, with no checks or copies.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷中的一道题
 */
public class QuestionsTypeListBean implements Serializable {
    private int qid;//题id
    private String pqid;//试卷记录主键
    /**
     * The title is an HTML fragment, so it has to be rendered as HTML, not shown as plain text.
     */
    private String title;//题目（html片段）
    private int questype;//题型
    private int selecttype;//选择类型
    private String questionTypeStr;
    private String answer;//正确答案
    private String myanswer;//我的答案
    private String analysis;//答案解析
    private String point;//考点
    /**
     * As an int, this reads 0 whenever it was never set.
     */
    private int iscollection;//是否收藏
    private int index;//页面下标
    private int qIndex;//题号下标
    /**
     * isZiMu has a setter but no getter in this class.
     */
    private boolean isZiMu;
    /**
     * Both lists stay null until set, so check them before iterating.
     */
    private List<QuestionChoiceBean> questionchoice;//选项
    private List<ChildrenQuestionBean> childrenquestion;//子题

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public String getPqid() {
        return pqid;
    }

    public void setPqid(String pqid) {
        this.pqid = pqid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getQuestype() {
        return questype;
    }

    public void setQuestype(int questype) {
        this.questype = questype;
    }

    public int getSelecttype() {
        return selecttype;
    }

    public void setSelecttype(int selecttype) {
        this.selecttype = selecttype;
    }

    public String getQuestionTypeStr() {
        return questionTypeStr;
    }

    public void setQuestionTypeStr(String questionTypeStr) {
        this.questionTypeStr = questionTypeStr;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getMyanswer() {
        return myanswer;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getIscollection() {
        return iscollection;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getqIndex() {
        return qIndex;
    }

    public void setqIndex(int qIndex) {
        this.qIndex = qIndex;
    }

    public void setZiMu(boolean ZiMu) {
        isZiMu = ZiMu;
    }

    public List<QuestionChoiceBean> getQuestionchoice() {
        return questionchoice;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show through
     * getQuestionchoice.
     */
    public void setQuestionchoice(List<QuestionChoiceBean> questionchoice) {
        this.questionchoice = questionchoice;
    }

    public List<ChildrenQuestionBean> getChildrenquestion() {
        return childrenquestion;
    }

    public void setChildrenquestion(List<ChildrenQuestionBean> childrenquestion) {
        this.childrenquestion = childrenquestion;
    }
}
