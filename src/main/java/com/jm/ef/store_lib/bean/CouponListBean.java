/*
 * Wraps one list of CashcouponlistBean entries; each entry is a plain holder with a getter and a
 * setter per field and no other logic.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 优惠券列表数据
 */
public class CouponListBean {

    /**
     * Null until set; the getter returns this list itself, so changes made to the returned list
     * show up here.
     */
    private List<CashcouponlistBean> cashcouponlist;

    public List<CashcouponlistBean> getCashcouponlist() {
        return cashcouponlist;
    }

    public void setCashcouponlist(List<CashcouponlistBean> cashcouponlist) {
        this.cashcouponlist = cashcouponlist;
    }

    /**
     * A static nested class, so entries can be created without an outer CouponListBean, unlike the
     * inner classes of UserData.
     */
    public static class CashcouponlistBean {

        /**
         * Numeric fields read as 0 when never set and String fields as null; price is a double,
         * while min and cashnumber are Strings.
         */
        private int cid;
        private double price;
        private String typenames;
        private String type;
        private String cashnumber;
        private String date;
        private String restricts;
        private String min;
        /**
         * isnew is an int, not a boolean.
         */
        private int isnew;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getTypenames() {
            return typenames;
        }

        public void setTypenames(String typenames) {
            this.typenames = typenames;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCashnumber() {
            return cashnumber;
        }

        public void setCashnumber(String cashnumber) {
            this.cashnumber = cashnumber;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getRestricts() {
            return restricts;
        }

        public void setRestricts(String restricts) {
            this.restricts = restricts;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }
    }


}
