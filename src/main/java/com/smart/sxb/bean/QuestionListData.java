/*
 * Models one page of questions: a count plus a list of questions, each with its choices and
 * optional child questions. A child repeats the parent's shape under c-prefixed names and has its
 * own choice list. All nesting uses public static classes with public fields and no logic, so
 * filling and reading them is plain field access.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionListData implements Serializable {

    /**
     * count : 0
     * questionslist : [{"qid":0,"type":0,"questype":0,"questypename":"string","questypecolor":"string","title":"string","analysis":"string","iscollection":0,"questionchoice":[{"serial":"string","options":"string"}],"childrenquestion":[{"cqid":0,"ctype":0,"cquestype":0,"questypename":"string","questypecolor":"string","ctitle":"string","canalysis":"string","ciscollection":0,"cquestionchoice":[{"cserial":"string","coptions":"string"}]}]}]
     */

    public int count;
    /**
     * count is stored apart from questionslist, and nothing here keeps it equal to the list size;
     * the list stays null, not empty, if it is never set.
     */
    public List<QuestionslistData> questionslist;

    public static class QuestionslistData implements Serializable {
        /**
         * qid : 0
         * type : 0
         * questype : 0
         * questypename : string
         * questypecolor : string
         * title : string
         * analysis : string
         * iscollection : 0
         * questionchoice : [{"serial":"string","options":"string"}]
         * childrenquestion : [{"cqid":0,"ctype":0,"cquestype":0,"questypename":"string","questypecolor":"string","ctitle":"string","canalysis":"string","ciscollection":0,"cquestionchoice":[{"cserial":"string","coptions":"string"}]}]
         */

        public int qid;
        /**
         * type, questype and iscollection are raw ints whose values come from the data source;
         * questypename and questypecolor are set on their own and are not derived from questype.
         */
        public int type;
        public int questype;
        public String questypename;
        public String questypecolor;
        public String title;
        public String analysis;
        public int iscollection;
        public List<QuestionchoiceData> questionchoice;
        /**
         * Null when a question has no children, so walking this list needs a null check first.
         */
        public List<ChildrenquestionData> childrenquestion;


        //题目选项
        public static class QuestionchoiceData implements Serializable {
            /**
             * serial : string
             * options : string
             */

            public String serial;
            public String options;

        }

        /**
         * A child mirrors its parent but nests no further: it has a choice list and no
         * childrenquestion field, so the tree is at most two levels deep.
         */
        public static class ChildrenquestionData implements Serializable {
            /**
             * cqid : 0
             * ctype : 0
             * cquestype : 0
             * questypename : string
             * questypecolor : string
             * ctitle : string
             * canalysis : string
             * ciscollection : 0
             * cquestionchoice : [{"cserial":"string","coptions":"string"}]
             */

            public int cqid;
            public int ctype;
            public int cquestype;
            /**
             * Unlike the child's other fields, these two keep their unprefixed names, so code that
             * copies parent fields onto a child must map each name by hand.
             */
            public String questypename;
            public String questypecolor;
            public String ctitle;
            public String canalysis;
            public int ciscollection;
            public List<CquestionchoiceData> cquestionchoice;

            /**
             * This is a separate class from QuestionchoiceData even though both hold two strings,
             * so a parent choice list cannot be assigned to cquestionchoice without copying each
             * item.
             */
            public static class CquestionchoiceData implements Serializable {
                /**
                 * cserial : string
                 * coptions : string
                 */

                public String cserial;
                public String coptions;
            }
        }
    }
}
