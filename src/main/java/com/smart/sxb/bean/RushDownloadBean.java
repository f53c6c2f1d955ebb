/*
 * Groups one MainBean header with its ChildBean entries; both carry an oid, and the bean itself
 * never reads or toggles arrowUp.
 */
package com.smart.sxb.bean;

import java.util.List;

public class RushDownloadBean {//课程下载历史记录实体类
    public MainBean mMainBean;
    public boolean arrowUp;
    public List<ChildBean> childs;

    public static class MainBean {
        public String coursename;
        public String color;
        public String name;
        public int oid;

    }

    public static class ChildBean {
        public String courseware;
        public String homework;
        public String describes;//教案
        public int oid;
    }

}
