/*
 * Holds search results as a flat list of goods, each with an id, image, name, description,
 * activity name, activity price and an int soldout value. Unlike the category and order lists,
 * there is no page field here. Values are stored and returned unchanged.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultBean {
    private List<CommoditylistBean> commoditylist;

    public List<CommoditylistBean> getCommoditylist() {
        return commoditylist;
    }

    public void setCommoditylist(List<CommoditylistBean> commoditylist) {
        this.commoditylist = commoditylist;
    }

    /**
     * Has the same fields as the home page's recommended-goods class but is a separate type, so a
     * change to one does not reach the other.
     */
    public static class CommoditylistBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String describes;

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        private String activityname;

        public String getActivityname() {
            return activityname;
        }

        public void setActivityname(String activityname) {
            this.activityname = activityname;
        }

        private String activityprice;

        public String getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(String activityprice) {
            this.activityprice = activityprice;
        }

        /**
         * An int rather than a boolean, 0 when absent; this class does not decide which nonzero
         * values count as sold out.
         */
        private int soldout;

        public int getSoldout() {
            return soldout;
        }

        public void setSoldout(int soldout) {
            this.soldout = soldout;
        }
    }
}
