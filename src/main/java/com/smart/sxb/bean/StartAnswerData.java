/*
 * Holds an answer session: a name and a list of questions, each with its answer, analysis, choices
 * and nested child questions that carry their own answers and choices. Unlike the listing model in
 * QuestionListData, each entry here carries an answer and a pqid, and each child carries canswer
 * and cpqid.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

public class StartAnswerData implements Serializable {

    /**
     * name : string
     * questionstypelist : [{"type":0,"questype":0,"title":"string","answer":"string","analysis":"string","iscollection":0,"pqid":"string","qid":0,"questionchoice":[{"serial":"string","options":"string"}],"childrenquestion":[{"cqid":0,"ctype":0,"cquestype":0,"ctitle":"string","canalysis":"string","canswer":"string","cquestionchoice":[{"cserial":"string","coptions":"string"}],"cpqid":"string"}]}]
     */

    public String name;
    public List<QuestionstypelistData> questionstypelist;



    public static class QuestionstypelistData implements Serializable {
        /**
         * type : 0
         * questype : 0
         * title : string
         * answer : string
         * analysis : string
         * iscollection : 0
         * pqid : string
         * qid : 0
         * questionchoice : [{"serial":"string","options":"string"}]
         * childrenquestion : [{"cqid":0,"ctype":0,"cquestype":0,"ctitle":"string","canalysis":"string","canswer":"string","cquestionchoice":[{"cserial":"string","coptions":"string"}],"cpqid":"string"}]
         */

        public int type;
        public int questype;
        public String title;
        public String answer;
        public String analysis;
        public int iscollection;
        /**
         * pqid is a String while qid is an int; SubmitAnswerData stores qid as a String, so
         * passing this qid there needs String.valueOf(qid).
         */
        public String pqid;
        public int qid;
        public List<QuestionchoiceData> questionchoice;
        /**
         * Despite its name, QquestionchoiceData holds whole child questions (id, type, title,
         * analysis, answer and choices), not choice options.
         */
        public List<QquestionchoiceData> childrenquestion;

        public static class QquestionchoiceData implements Serializable {


            /**
             * cqid : 0
             * ctype : 0
             * cquestype : 0
             * ctitle : string
             * canalysis : string
             * canswer : string
             * cpqid : string
             */

            public int cqid;
            public int ctype;
            public int cquestype;
            public String ctitle;
            public String canalysis;
            public String canswer;
            /**
             * Each child keeps its own cpqid beside the parent's pqid; nothing here checks that
             * the two match.
             */
            public String cpqid;
            public List<CquestionchoiceData> cquestionchoice;

            /**
             * This CquestionchoiceData and the QuestionchoiceData below are distinct from the
             * same-named classes in QuestionListData. Refer to them through their enclosing class
             * or a matching import, and do not treat instances of the two as interchangeable.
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

        public static class QuestionchoiceData implements Serializable{
            /**
             * serial : string
             * options : string
             */

            public String serial;
            public String options;

        }
    }
}
