package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 成绩数据
 * </pre>
 */
public class AchievementData implements Serializable {


    /**
     * Description : 练习或考试成绩页
     * Title :
     * Score : 0.85
     * WhenUsed : 150秒
     * Correctrate : 81%
     * Difficulty : 中等
     */

    public String title;
    /**
     * Percentage text as sent, for example 81%; it is shown as is, not parsed.
     */
    public String correctrate;// 答题正确率
    public String difficulty;// 难度
    /**
     * Whole number here, while the sample above shows 0.85.
     */
    public int score;// 分数
    /**
     * Text with its unit, for example 150秒, not a number of seconds.
     */
    public String whenused;// 用时

    public int grouptypes;// 题型组合id   150156
    public int totlescore; // 总分
    public int types;// 题目类型     1

    public List<Paperpaperlist> paperpaperlist;

    /**
     * Non-static inner class: each instance keeps a reference to its enclosing AchievementData, so
     * Java serialization writes that too.
     */
    public class Paperpaperlist implements Serializable {

        public String name;
        public List<Questionstypelist> questionstypelist;


        /**
         * Also non-static, so it holds a reference to its enclosing Paperpaperlist.
         */
        public class Questionstypelist implements Serializable {

            public String pqid;
            public int qid;
            /**
             * Per-question correctness flag from the server.
             */
            public int iscorrect;
        }
    }
}
