/*
 * Holds one nested record of string fields plus a list of strings, read through getters; the
 * nested and outer types are both Serializable.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券详情
 */
public class CouponDetailBean implements Serializable {
    public CashcouponinfoBean cashcouponinfo;

    public CashcouponinfoBean getCashcouponinfo() {
        return cashcouponinfo;
    }

    public static class CashcouponinfoBean implements Serializable {
        /**
         * price and min are strings, so any comparison or arithmetic on them needs parsing first.
         */
        public String price;
        public String type;
        public String typename;
        public String cashnumber;
        public String date;
        public String min;
        /**
         * Null when absent, since it has no initializer; check before iterating.
         */
        public List<String> restrictlist;

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public String getTypename() {
            return typename;
        }

        public String getCashnumber() {
            return cashnumber;
        }

        public String getDate() {
            return date;
        }

        public String getMin() {
            return min;
        }

        public List<String> getRestrictlist() {
            return restrictlist;
        }
    }
}
