/*
 * Describes a correction-task page: banner text, a purchase flag, the bought package summary, and
 * lists of courses and teachers. Each teacher carries an average score, a review count and name
 * tags.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 批改 任务
 * </pre>
 */
public class QuestionData implements Serializable {

    /**
     * IsBuy : 1
     * Courselist :
     * Buypackage :
     */

    public String banner;
    public int isbuy;

    /**
     * A single object rather than a list; it is null until set.
     */
    public BuypackageData buypackage;
    public List<CourselistData> courselist;
    public List<TeacherlistData> teacherlist;


    public static class CourselistData implements Serializable {
        /**
         * cid : 4
         * name : 高中语文
         */

        public int cid;
        public String name;
    }

    public static class BuypackageData implements Serializable {

        public String name;// 名字
        public int cid;// 套餐 id
        public String classname;//班级类型名称
        public String surplus;// 剩余天数
    }

    public static class TeacherlistData implements Serializable {
        public int cid;
        public String name;
        public String image;
        public double score;// 平均得分
        public int count;// 评论了多少次
        /**
         * Tags are objects holding a name, not plain strings, so display code reads tag.name.
         */
        public List<TagData> tag;

        public static class TagData implements Serializable {
            public String name;
        }
    }

}
