package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 错题详情数据
 * </pre>
 */
public class ErrorQuestionDetailsData implements Serializable {


    /**
     * QId : 14669
     * QuesType : 2
     * QuesTypeName : 七选五
     * title : [{"type":1,"values":"有一人工湖(如图)，湖中有两个相距90 m的A、B小亭。现均有小船供游人乘坐。甲在A亭，乙在B亭，两人同时出发去对方的亭上游览，甲、乙的划船速度相同，且船速都比水速大1.25 m/s，小船在静水中的速度都是甲的速度的1.5倍;再次经过10次后两人恰好同时到达对方的亭上。若设水速为x m/s，甲的划船速度为y m/s，则可列方程组为___________________________(不必重写题目，注意单位开头的“l”的写法)。"}]
     * Answer :
     * QuestionChoice : []
     * EProne : 0.000
     * wrongClass : 10%
     * IsCollection : 0
     * Knowledge : 集及其表示
     * Color : #ff723c
     * ChildrenQuestion : []
     */


    public int qid;// 题目id
    public String color;// 类型颜色
    public String questypename;// 题目类型名称
    /**
     * The sample shows a JSON array of typed parts, but here it is kept as one raw string.
     */
    public String title;
    public String answer;
    public String correctrate;// 答题正确率
    /**
     * Text with three decimals, for example 0.000.
     */
    public String errorprone;// 错误率
    public String knowledge;// 知识点
    public String erroritem;// 错误项
    public int questype;// 题型
    public int iscollection;// 题目收藏
    public int type;
    public String analysis;

    public List<QuestionchoiceData> questionchoice;
    public List<ChildrenquestionData> childrenquestion;

    public static class ChildrenquestionData implements Serializable {

        public String ctitle;// 集及其表示
        public String questypename;// 题目类型名称
        public String color;// 题目类型颜色
        public int cqid;// 题目id
        public int cquestype;// 题目类型
        public String correctrate;// 答题正确率
        public String erroritem;// 错误项
        public String errorprone;// 错误率
        public int ciscollection;// 题目收藏
        public String knowledge;// 知识点
        public String answer;
        public int ctype;
        public String canalysis;


        public List<CquestionchoiceData> cquestionchoice;

        public static class CquestionchoiceData implements Serializable {
            public String coptions;// 选项
            public String cserial;// 标识
            /**
             * Values run from 0 to 4. 3 and 4 combine chosen with right or wrong, so this is not a
             * yes/no flag.
             */
            public int iscorrect;// 是否正确 0 不正确 1正确 2已选  3:正确并已选 4:错误已选
        }
    }

    public static class QuestionchoiceData implements Serializable {

        public String options;// 选项
        public String serial;// 标识
        /**
         * Uses the same 0 to 4 codes as the child option.
         */
        public int iscorrect;// 是否正确 0 不正确 1正确 2已选  3:正确并已选 4:错误已选
    }
}
