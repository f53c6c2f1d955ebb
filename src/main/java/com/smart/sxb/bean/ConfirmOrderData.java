/*
 * Carries the details shown when confirming an order: course, date, order number, balance, flag
 * ints, and a list of id-and-name entries in PaidlistData.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     @desc 确认订单接口
 * </pre>
 */
public class ConfirmOrderData implements Serializable {
    public String coursename;
    public String date;
    public String ordernumber;
    /**
     * Balance is kept as text, so arithmetic on it needs parsing first.
     */
    public String balance;
    public String name;
    public int isbalance;//0:不使用 1:使用
    public int ispaid;//是否支付
    public int role;//会员卡
    public List<PaidlistData> paidlist;


    public static class PaidlistData implements Serializable {
        public int aid;
        public String name;
    }
}
