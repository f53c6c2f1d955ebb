/*
 * Wraps a list of cash coupons behind a getter and setter, and each CashcouponlistBean keeps one
 * coupon's id, price, type, number, date text, restriction and minimum in private fields with
 * matching accessors. The outer setter stores the caller's list reference itself, so later changes
 * to that list show through getCashcouponlist().
 */
package com.smart.sxb.bean;

import java.util.List;

public class CouponListBean {


    private List<CashcouponlistBean> cashcouponlist;

    public List<CashcouponlistBean> getCashcouponlist() {
        return cashcouponlist;
    }

    public void setCashcouponlist(List<CashcouponlistBean> cashcouponlist) {
        this.cashcouponlist = cashcouponlist;
    }

    /**
     * Static nested class, so instances are created without an enclosing CouponListBean.
     */
    public static class CashcouponlistBean {
        /**
         * Cid : 3
         * price : 99
         * Typenames : 阅读表达
         * Type : 1
         * Cashnumber : 2019060312185027600001
         * Date : 5月14日~6月14日
         * Restricts : 小学暑期科目
         * Min : 0
         */

        private int cid;
        /**
         * Price is numeric but min is text, so comparing the two means parsing min first.
         */
        private double price;
        private String typenames;
        private String type;
        /**
         * Kept as a String: a 22-digit value like the sample above exceeds even long's range.
         */
        private String cashnumber;
        private String date;
        private String restricts;
        private String min;
        private int isnew;//0无 1有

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

        /**
         * Stores any int unchecked; only 0 and 1 carry the meanings given in the field comment.
         */
        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }
    }
}
