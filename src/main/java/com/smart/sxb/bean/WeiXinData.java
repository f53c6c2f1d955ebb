package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * WeChat's sign-in answer handed from WXEntryActivity to the login screens (event 999): the
 * authorization code to trade for an access token.
 */
public class WeiXinData implements Serializable {

    public String code;
}
