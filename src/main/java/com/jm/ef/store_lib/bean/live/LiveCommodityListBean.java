/*
 * Holds a live-stream goods list as plain properties: one int id alongside a list of item beans,
 * each a flat record of ids, text and ints. Values pass through unchanged, with no validation.
 */
package com.jm.ef.store_lib.bean.live;

import java.util.List;

/**
 * 直播商品列表
 */
public class LiveCommodityListBean {
    /**
     * An int, so 0 means both unset and an explicit 0. Nothing here checks that it matches any cid
     * in the list.
     */
    private int nowGoodsId;

    public int getNowGoodsId() {
        return nowGoodsId;
    }

    public void setNowGoodsId(int nowGoodsId) {
        this.nowGoodsId = nowGoodsId;
    }

    private List<CommoditylistBean> commoditylist;

    public List<CommoditylistBean> getCommoditylist() {
        return commoditylist;
    }

    public void setCommoditylist(List<CommoditylistBean> commoditylist) {
        this.commoditylist = commoditylist;
    }

    /**
     * Distinct from the nested class of the same name in StoreMineEntity, so imports must name the
     * right outer class.
     */
    public static class CommoditylistBean {
        private int cid;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * The price is kept as a String, so no rounding or arithmetic happens here.
         */
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        private int surplustime;

        public int getSurplustime() {
            return surplustime;
        }

        public void setSurplustime(int surplustime) {
            this.surplustime = surplustime;
        }
    }
}
