/*
 * Holds string fields of a WeChat Pay reply as public fields with no logic.
 */
package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * 微信支付返回的对象
 */
public class WeChatPayData implements Serializable {
    public String appid;
    public String sign;
    public String mch_id;

    public String device_info;
    public String nonce_str;
    public String result_code;
    public String trade_type;
    public String prepay_id;
    /**
     * Ends in an underscore because package is a reserved Java keyword and cannot be a field name.
     */
    public String package_;
    public String return_code;
    public String return_msg;

    public String timeStamp;
}
