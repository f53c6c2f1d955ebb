package com.jm.ef.store_lib.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.bean.UserData;
import com.orhanobut.hawk.Hawk;

/**
 * Login state and user of the host app, read from what it keeps in Hawk.
 */
public class MainUtil {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(Hawk.get("Hawk_Token"));
    }

    /**
     * The app stores its own user class; it is copied field by field into the store's UserData.
     */
    public static UserData getUserModel() {
        Object user = Hawk.get("Hawk_User_Info");
        if (user == null) return null;
        return JSON.parseObject(JSON.toJSONString(user), UserData.class);
    }
}
