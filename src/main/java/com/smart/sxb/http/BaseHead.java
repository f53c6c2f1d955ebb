/*
 * Returns a new OkHttp Request.Builder with preset headers. It adds a token only when
 * AppUtil.isLogin() is true, passing useToken on, plus the version name, a fixed client value and
 * the given tag. Callers must still set the URL before build().
 */
package com.smart.sxb.http;

import com.smart.sxb.base.App;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.VersionUtils;

import okhttp3.Request;

public class BaseHead {

    /**
     * 创建头部信息
     */
    public static Request.Builder addHeaders(String tag, boolean useToken) {
        Request.Builder builder = new Request.Builder();
        if (AppUtil.isLogin()) {
            builder.addHeader("token", AppUtil.getToken(useToken));

        }
        builder.addHeader("version", VersionUtils.getVersionName(App.getAppContext()));
        builder.addHeader("client", "android");
        builder.tag(tag);
        return builder;
    }


}
