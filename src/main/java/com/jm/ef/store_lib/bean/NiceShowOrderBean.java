/*
 * Holds one page of shared-order reviews: the page number and a list of reviews, each with an
 * image, nickname, time, review text and a list of attached pictures. Every value is stored and
 * returned unchanged. Lists come back as the stored reference, or null if never set.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 晒单列表
 */
public class NiceShowOrderBean {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    private List<EvaluatelistBean> evaluatelist;

    public List<EvaluatelistBean> getEvaluatelist() {
        return evaluatelist;
    }

    public void setEvaluatelist(List<EvaluatelistBean> evaluatelist) {
        this.evaluatelist = evaluatelist;
    }

    public static class EvaluatelistBean {
        /**
         * Top-level image of a review, kept apart from the attached pictures in eimagelist.
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        private String evaluate;

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        private List<EimagelistBean> eimagelist;

        public List<EimagelistBean> getEimagelist() {
            return eimagelist;
        }

        public void setEimagelist(List<EimagelistBean> eimagelist) {
            this.eimagelist = eimagelist;
        }

        /**
         * Each attached picture is wrapped in its own object holding one image string, so a caller
         * reads getEimagelist().get(i).getImage() rather than a plain string list.
         */
        public static class EimagelistBean {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
