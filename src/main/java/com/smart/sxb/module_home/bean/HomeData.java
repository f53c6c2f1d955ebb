/*
 * Serializable container for home-page content, holding five public lists whose elements are
 * nested Serializable types: banners, courses, home config entries, opening classes and teachers.
 * Opening classes carry their own list of teacher images, and teachers carry a list of tags.
 */
package com.smart.sxb.module_home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested element type also implements Serializable, which Java serialization of the whole
 * object graph, including the inner lists, requires.
 */
public class HomeData implements Serializable {

    public List<BannerlistData> bannerlist;

    public List<CourselistData> courselist;

    public List<HomeconfiglistData> homeconfiglist;

    public List<OpeningclasslistData> openingclasslist;

    public List<TeacherlistData> teacherlist;


    public static class BannerlistData implements Serializable {
        public int bid;
        public String image;
        public String url;

    }

    public static class CourselistData implements Serializable {

        public int cid;
        public String image;
        public int isset;
        public int isshow;
        public String name;

    }

    public static class HomeconfiglistData implements Serializable {

        public String color;
        public String describes;
        public int hid;
        public String image;
        public String name;
        public String url;

    }

    public static class OpeningclasslistData implements Serializable {

        public String coursename;
        public String hoursnumber;
        public int oid;
        public String name;
        public String openingdate;
        public int price;
        /**
         * Each opening class holds its own teacher list, whose elements carry only an image
         * string.
         */
        public List<ClassteacherlistData> classteacherlist;

        public static class ClassteacherlistData implements Serializable {

            public String image;

        }
    }


    public static class TeacherlistData implements Serializable {

        public String education;
        public String image;
        public String name;
        public String teachingcourse;
        public int tid;
        /**
         * Each teacher carries its own list of tag entries, each entry holding a single tag
         * string.
         */
        public List<TaglistData> taglist;

        public static class TaglistData implements Serializable {

            public String tag;

        }
    }


}
