/*
 * Coupon with price, minimum and date range, all kept as strings.
 */
package com.smart.sxb.bean;

/**
 * <pre>
 *     @desc
 * </pre>
 */
public class CouponBean {
    public String price;
    public String min;
    public String date;//2020-01-01～2020-01-31
}
