package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 练习列表数据
 * </pre>
 */
public class PracticeListData implements Serializable {


    /**
     * TotleCount : 132
     * CorrectCount : 71
     * Answerrecordlist : [{"PGId":999,"Name":"圆的标准方程","Score":"145.00","WhenUsed":"8823秒","Title":"","QuesCount":50,"Difficulty":"简单","Scoredou":0.3,"GroupTypes":12,"Types":0},{"PGId":999,"Name":"圆的标准方程","Score":"85.00","WhenUsed":"914秒","Title":"","QuesCount":50,"Difficulty":"难","Scoredou":0.3,"GroupTypes":12,"Types":0}]
     * Correctrate : 53.79%
     * PointCount : 223.00
     * PaperCount : 2
     */

    public int totlecount;// 累计答题数
    public int correctcount;// 累计答对题数
    public List<AnswerrecordlistData> answerrecordlist;
    public String correctrate;// 正确率
    /**
     * An int, while the sample shows 223.00.
     */
    public int pointcount;// 累计获得分数
    public int papercount;// 学习包含试卷数量

    public static class AnswerrecordlistData implements Serializable {
        /**
         * PGId : 999
         * Name : 圆的标准方程
         * Score : 145.00
         * WhenUsed : 8823秒
         * Title :
         * QuesCount : 50
         * Difficulty : 简单
         * Scoredou : 0.3
         * GroupTypes : 12
         * Types : 0
         * UpdateTime : 2019-11-09 15:00:40
         * status : 10 自编卷状态 1 单选 2 多选 ...
         * issubmit : 是否提交  1 是 2 否
         * Consuming : 7375秒
         * color : 颜色
         * AId : 成绩 id
         * TotleCount : 成绩累计次数
         */

        public String pgid;// 学生
        public String name;// 试卷名字
        public String score;// 分数
        public int totlecount;// 考试或练习次数
        public String title;// 考试练习标题
        public String difficulty;// 简单 中等 难
        /**
         * Can mean points gained or points deducted, depending on the entry.
         */
        public float scoredou;//答对多少分，或者扣分
        public int grouptypes;//题型组合 Id   12    120111  //单项选择多项选择判断题
        /**
         * Codes 0, 1, 2, 3 and 5 are listed; there is no code 4.
         */
        public int types;//试卷类型 0 考试或练习 1 错题组卷 2 历史卷 3 红笔 5 编辑组卷练习
        public int status;//自编卷状态 1 单选 2 多选
        public String updatetime;//  更新
        /**
         * 1 means submitted and 2 means not, so 0 means the key was missing.
         */
        public int issubmit;// 是否提交  1 是 2 否
        public String consuming;// 累计时长
        public String color;// 颜色
        public int aid;;// 成绩


    }


}
