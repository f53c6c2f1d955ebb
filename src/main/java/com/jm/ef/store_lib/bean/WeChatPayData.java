/*
 * Plain Serializable holder of String payment fields with public access and no methods; package_
 * ends in an underscore because package is a Java keyword and cannot name a field.
 */
package com.jm.ef.store_lib.bean;

import java.io.Serializable;

public class WeChatPayData implements Serializable {

    public String appid;
    public String mch_id;
    public String nonce_str;
    public String prepay_id;
    public String result_code;
    public String return_code;
    public String return_msg;
    public String trade_type;
    public String package_;
    public String sign;
    public String timeStamp;
    public String device_info;

}
