/*
 * Groups the nested types for a home screen: HomeviewBean carries banner, course and section
 * lists, each section nests class records, and each class record nests teacher records. Every
 * level is Serializable, so the whole tree serializes together. The outer class declares no fields
 * and serves only as the enclosing type.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 (Home/HomeViewV2)
 */
public class HomeViewBeanV2 implements Serializable {



    public static class HomeviewBean implements Serializable {
        public List<BannerlistBean> bannerlist;
        /**
         * Only bannerlist has a getter; courselist and homeconfiglist are read through the public
         * fields.
         */
        public List<CourselistBean> courselist;
        public List<HomeconfiglistBean> homeconfiglist;

        public List<BannerlistBean> getBannerlist() {
            return bannerlist;
        }

        public static class BannerlistBean implements Serializable {
            public String image;
            public String url;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class CourselistBean implements Serializable {
            /**
             * Declaring the four-argument constructor removes Java's implicit default one, so this
             * empty constructor keeps no-argument creation possible.
             */
            public CourselistBean() {
            }

            public CourselistBean(int cid, String image, String name, int isshow) {
                this.cid = cid;
                this.image = image;
                this.name = name;
                this.isshow = isshow;
            }

            public int cid;
            public String image;
            public String name;
            public int isshow;

            public int getCid() {
                return cid;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getIsshow() {
                return isshow;
            }

            public void setIsshow(int isshow) {
                this.isshow = isshow;
            }
        }

        public static class HomeconfiglistBean implements Serializable {
            public int hid;
            public int type;
            public String name;
            public int ismore;
            /**
             * This level has no accessors; its fields and list are read directly and are null when
             * absent.
             */
            public List<OpeningclasslistBean> openingclasslist;


            public static class OpeningclasslistBean implements Serializable {
                public int oid;
                public String name;
                public String coursename;
                public String gradename;
                public String describes;
                public String image;
                public String hoursnumber;
                public String price;
                public int isread;
                /**
                 * Its element type is also reused by CourseSubjectData, so changes here affect
                 * that bean too.
                 */
                public List<ClassteacherlistBean> classteacherlist;


                public static class ClassteacherlistBean implements Serializable {
                    public String image;
                    public String elegant;

                }
            }
        }
    }
}
