package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 试卷详情数据类
 * </pre>
 */
public class PaperDetailsData implements Serializable {
    /**
     * Title : 互斥事件概率的加法公式
     * CourseName : 高等数学
     * Difficulty : 难
     * QuesCount : 16
     * TotalScore : 80
     * PaperUrl : https://www.baidu.com
     * Part : 3
     * Typelist : [{"Name":"选择题","Score":"5"},{"Name":"填空题","Score":"5"},{"Name":"解答题","Score":"5"}]
     */

    // 标题
    public String title;
    // 课程名称
    public String coursename;
    // 难度
    public String difficulty;
    // 题目数量
    public String quescount;
    // 试题总分
    public String totalscore;
    // 试卷路径
    public String paperurl;
    // 试题章节数量
    public int part;
    // 试题类型名称，每项类型试题的分值
    public List<TypelistData> typelist;
    /**
     * A flag for whether the paper is in the favourites list.
     */
    public int iscollection;

    public static class TypelistData implements Serializable {
        /**
         * Name : 选择题
         * Score : 5
         */
        //  名字
        public String name;
        //   分值
        public String score;
    }
}
