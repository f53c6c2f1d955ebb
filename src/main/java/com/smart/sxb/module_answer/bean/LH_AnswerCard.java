/*
 * Serializable answer-card section: one big-question title and the numbered entries listed under
 * it. Both fields stay null until their setters run, so readers must handle a null list.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 答题卡：大题标题及其小题
 */
public class LH_AnswerCard implements Serializable {
    private String title;//大题标题
    private List<LH_AnswerCardChild> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LH_AnswerCardChild> getList() {
        return list;
    }

    public void setList(List<LH_AnswerCardChild> list) {
        this.list = list;
    }
}
