package com.smart.sxb.bean;

import java.util.List;

//先获取access_token和openID
//GET https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code

//再获取用户信息
//GET https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID

//access_token	接口调用凭证
//openid	用户唯一标识，请注意，在未关注公众号时，用户访问公众号的网页，也会产生一个用户和公众号唯一的OpenID
//旧unionid	只有在用户将公众号绑定到微信开放平台帐号后，才会出现该字段。
//nickname	普通用户昵称
//sex	普通用户性别，1为男性，2为女性
//province	普通用户个人资料填写的省份
//city	普通用户个人资料填写的城市
//country	国家，如中国为CN
//headimgurl	用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空。若用户更换头像，原有头像URL将失效。
//privilege	用户特权信息，json数组，如微信沃卡用户为（chinaunicom）

public class WeChatInfo {

    /**
     * city : string
     * country : string
     * headimgurl : string
     * language : string
     * nickname : string
     * openid : string
     * privilege : []
     * province : string
     * sex : 0
     * unionid : string
     */

    public String city;
    public String country;
    public String headimgurl;
    public String language;
    public String nickname;
    public String openid;
    public String province;
    /**
     * Per the notes above, 1 means male and 2 female.
     */
    public int sex;
    /**
     * Present only when the account is bound to the open platform, otherwise null.
     */
    public String unionid;
    /**
     * Wildcard list; elements are read without a known type.
     */
    public List<?> privilege;

}
