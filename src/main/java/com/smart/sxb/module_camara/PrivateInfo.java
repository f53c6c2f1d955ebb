/*
 * Holds package-private constants: the console app id, the API secret id and key pair, the
 * long-speech and streaming-speech app ids, and an optional token.
 */
package com.smart.sxb.module_camara;

public class PrivateInfo {

    /**
     * 控制台的appid
     **/
    final static String appId = "YOUR_APP_ID";

    /**
     * 控制台接口密钥里的secretId
     **/
    final static String secretId = "YOUR_SECRET_ID";

    /**
     * 控制台接口密钥里的secretKey
     **/
    final static String secretKey = "YOUR_SECRET_KEY";

    /**
     * 长语音的appid
     **/
    final static String hcmAppId = "YOUR_HCM_APP_ID";

    /**
     * 流式语音的appid
     **/
    final static String soeAppId = "";

    /**
     * Token，为空时不使用
     **/
    final static String token = "";

}
