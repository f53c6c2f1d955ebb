/*
 * Groups practice results by question type: one overall int, then for each type a name and a list
 * of questions. Each question pairs its id with a correctness code.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 练习成绩列表
 * </pre>
 */
public class PracticeAchievementData implements Serializable {

    public int count;// 正确率
    public List<QuestiontypelistData> questiontypelist;

    public static class QuestiontypelistData implements Serializable {

        public String typename;
        public List<QuestionlistData> questionlist;

        public static class QuestionlistData implements Serializable {
            public int iscorrect;// 0错误 1正确 2未做
            public int qid; // 题目 id
        }
    }
}
