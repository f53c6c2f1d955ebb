package com.smart.sxb.module_answer.bean;

import java.io.Serializable;

/**
 * Holds one answer option of a question: its serial label, its content (an HTML fragment per the
 * field comment) and a click flag that starts false for every new instance, as a plain
 * Serializable holder.
 */
public class QuestionChoiceBean implements Serializable {
    private String serial;//题选项序号

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    private String options;//题选项内容(题选项内容为html片段）
    private boolean isClick=false;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
