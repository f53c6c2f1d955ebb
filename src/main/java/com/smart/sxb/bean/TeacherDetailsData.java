package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Teacher detail page: profile strings plus five nested lists.
 */
public class TeacherDetailsData implements Serializable {


    /**
     * tid : 0
     * image : string
     * name : string
     * education : string
     * characteri : string
     * achievement : string
     * teachercertific : string
     * elegantlist : [{"elegant":"string"}]
     * taglist : [{"tag":"string"}]
     * workexperlist : [{"company":"string","position":"string","time":"string"}]
     * teachingvideolist : [{"tid":0,"videourl":"string","videoname":"string","videoimage":"string","duration":"string"}]
     * openingclasslist : [{"oid":0,"classname":"string","coursename":"string","classprice":0,"openingdate":"string","hoursnumber":"string","teacherimage":"string","teachername":"string"}]
     */

    public int tid;
    public String image;
    public String name;
    public String education;
    public String characteri;
    public String achievement;
    public String teachercertific;
    public List<ElegantlistData> elegantlist;
    /**
     * This TaglistData, holding only "tag", is distinct from the one in QuestionHomePageData.
     */
    public List<TaglistData> taglist;
    public List<WorkexperlistData> workexperlist;
    public List<TeachingvideolistData> teachingvideolist;
    public List<OpeningclasslistData> openingclasslist;


    public static class ElegantlistData implements Serializable{
        /**
         * elegant : string
         */

        public String elegant;

    }

    public static class TaglistData implements Serializable{
        /**
         * tag : string
         */

        public String tag;

    }

    public static class WorkexperlistData implements Serializable{
        /**
         * company : string
         * position : string
         * time : string
         */

        public String company;
        public String position;
        public String time;

    }

    public static class TeachingvideolistData implements Serializable{
        /**
         * tid : 0
         * videourl : string
         * videoname : string
         * videoimage : string
         * duration : string
         */

        public int tid;
        public String videourl;
        public String videoname;
        public String videoimage;
        /**
         * Duration stays a string, so arithmetic needs parsing first.
         */
        public String duration;

    }

    public static class OpeningclasslistData implements Serializable{
        /**
         * oid : 0
         * classname : string
         * coursename : string
         * classprice : 0
         * openingdate : string
         * hoursnumber : string
         * teacherimage : string
         * teachername : string
         */

        public int oid;
        public String classname;
        public String coursename;
        /**
         * Double, so a fractional class price parses.
         */
        public double classprice;
        public String openingdate;
        public String hoursnumber;
        public String teacherimage;
        public String teachername;

    }
}
