/*
 * A single public string field with no accessors.
 */
package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * 微信登录授权的结果
 */
public class WeiXinData implements Serializable {
    public String code;

}
