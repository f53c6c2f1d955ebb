/*
 * Wraps a single search string; the no-argument constructor leaves it null until setSearchContent
 * is called.
 */
package com.smart.sxb.bean;

public class SearchHistoryData {
    private String searchContent;

    public SearchHistoryData(String searchContent) {
        this.searchContent = searchContent;
    }

    public SearchHistoryData() {
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
