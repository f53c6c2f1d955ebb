/*
 * One public list of entries, each read through getters over public fields; all levels are
 * Serializable.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已下载的试卷
 */
public class DownloadManagerBean implements Serializable {
    /**
     * Null until filled, as it has no initializer.
     */
    public List<WorddownloadlistBean> worddownloadlist;

    public List<WorddownloadlistBean> getWorddownloadlist() {
        return worddownloadlist;
    }

    public static class WorddownloadlistBean implements Serializable {
        public int wid;
        /**
         * classid is a String while wid is an int; compare classid with equals, not ==.
         */
        public String classid;
        public String classname;
        public String title;
        public String coursename;
        /**
         * Stored as a raw string; nothing here parses or checks it.
         */
        public String color;
        public String paperurl;
        public int status;

        public int getWid() {
            return wid;
        }

        public String getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }

        public String getTitle() {
            return title;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getColor() {
            return color;
        }

        public String getPaperurl() {
            return paperurl;
        }

        public int getStatus() {
            return status;
        }
    }
}
