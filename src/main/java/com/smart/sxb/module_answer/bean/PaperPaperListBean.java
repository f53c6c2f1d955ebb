/*
 * Pairs a name with a list of QuestionsTypeListBean entries as a Serializable holder; the list is
 * stored and returned by the same reference and is null until set.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 题记录列表
 */
public class PaperPaperListBean implements Serializable {
    private String name;//名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QuestionsTypeListBean> getQuestionstypelist() {
        return questionstypelist;
    }

    public void setQuestionstypelist(List<QuestionsTypeListBean> questionstypelist) {
        this.questionstypelist = questionstypelist;
    }

    private List<QuestionsTypeListBean> questionstypelist;//题记录列表
}
