/*
 * Serializable holder for one big question on the answer card: its name and the answers to its
 * small questions. The nested PaperUploadBean carries one answer with the same pqid, qid, answer,
 * iscorrect and answertype fields that SubmitAnswerDataDao stores. It also holds the question's
 * number on the card and the parent id used for combined questions. Both classes are plain getters
 * and setters with no checks.
 */
package com.smart.sxb.module_answer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 答题卡：一个大题及其小题的作答
 */
public class JAnswerCardBean implements Serializable {
    private String name;//大题名称
    /**
     * Null until setPaperUploadBeans is called. The elements are Serializable too, which
     * serializing this card with its list requires.
     */
    private List<PaperUploadBean> paperUploadBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PaperUploadBean> getPaperUploadBeans() {
        return paperUploadBeans;
    }

    public void setPaperUploadBeans(List<PaperUploadBean> paperUploadBeans) {
        this.paperUploadBeans = paperUploadBeans;
    }

    /**
     * 提交的一题作答
     */
    public static class PaperUploadBean implements Serializable {
        private String pqid;//试卷记录主键
        private String qid;//题id
        private String answer;//答案，图片作答为图片地址
        private int answertype;//0:普通填写，1:图片上传
        private int iscorrect;//0：未答
        /**
         * Kept as text, not as a number.
         */
        private String index;//答题卡上的题号
        private String matherId;//组合题的父题id

        public String getPqid() {
            return pqid;
        }

        public void setPqid(String pqid) {
            this.pqid = pqid;
        }

        public String getQid() {
            return qid;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getAnswertype() {
            return answertype;
        }

        public void setAnswertype(int answertype) {
            this.answertype = answertype;
        }

        public int getIscorrect() {
            return iscorrect;
        }

        public void setIscorrect(int iscorrect) {
            this.iscorrect = iscorrect;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getMatherId() {
            return matherId;
        }

        public void setMatherId(String matherId) {
            this.matherId = matherId;
        }
    }
}
