/*
 * Holds one search text; the no-argument constructor leaves paperContent null until
 * setPaperContent is called, while the other constructor sets it at once.
 */
package com.smart.sxb.bean;

/**
 * <pre>
 *     @desc 试题搜索
 * </pre>
 */
public class PaperSearchData {

    private String paperContent;

    public PaperSearchData(String paperContent) {
        this.paperContent = paperContent;
    }

    public PaperSearchData() {
    }

    public String getPaperContent() {
        return paperContent;
    }

    public void setPaperContent(String paperContent) {
        this.paperContent = paperContent;
    }
}
