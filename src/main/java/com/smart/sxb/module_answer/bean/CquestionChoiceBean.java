/*
 * Holds one answer option of a sub-question: its serial label, its content (an HTML fragment per
 * the field comment) and a click flag that starts false for every new instance, as a plain
 * Serializable holder.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;

public class CquestionChoiceBean implements Serializable {
    private String cserial;//题选项序号

    public String getCserial() {
        return cserial;
    }

    public void setCserial(String cserial) {
        this.cserial = cserial;
    }

    public String getCoptions() {
        return coptions;
    }

    public void setCoptions(String coptions) {
        this.coptions = coptions;
    }

    private String coptions;//题选项内容(题选项内容为html片段）
    private boolean isClick=false;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
