package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 课程详情数据模型
 * </pre>
 */
public class CourseDtailsData implements Serializable {

    public int cid;
    /**
     * Original and discounted prices are both doubles; the code keeps no rule between them.
     */
    public double price;// 课程原价
    public double discountprice;// 课程折扣价
    public String datetime;// 上课时间
    public String gradename;// 年级科目
    /**
     * 1 means yes and 2 means no, so 0 only means the key was missing.
     */
    public int isread;// 是否需要填写回执表  1是 2否
    public String stuarrangeid;// 考试版本
    public String name;// 文件名字
    public String details;
    public PaperInfoData paperinfo;
    public List<ClassteacherlistData> classteacherlist;
    public List<CurriculumlistData> curriculumlist;


    public static class PaperInfoData implements Serializable {
        /**
         * This id is text, while other ids here are ints.
         */
        public String papergroupid;// 考试成绩页id
        public String coursename;// 习题
        public String forgrade;// 适用年级
        public String usecount;// 第3次使用
        public String title;// 集合，映射，函数
        public String paperurl;// 试卷地址
    }

    public static class ClassteacherlistData implements Serializable {
        public int tid;
        public String name;// 老师名
        public String videourl;// 视频地址
        public String elegant;// 气质
        public String education;// 教育背景
        public String videoimage;// 视频图片
        public String image;//老师头像
    }

    public static class CurriculumlistData implements Serializable {
        public String videoid;
        /**
         * 1 means bought and 2 means not, so 0 means the key was missing.
         */
        public int isbuy;// 视频是否购买 1是 2否
        public String describes;
        public int tid;
        /**
         * Class hours are text here, but an int in CourselistData.
         */
        public String classhours;
    }


}
