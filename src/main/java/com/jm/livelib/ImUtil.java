/*
 * Wraps the IM SDK's V2TIMManager singleton in static calls. init starts the SDK with a listener
 * that logs connection events and posts a login-out event when this user is kicked offline. init
 * must run before loginIm, as the SDK needs initSDK before login. loginIm passes the credentials
 * on and reports only through the caller's callback. updateInfo sets this user's own avatar,
 * gender and nickname.
 */
package com.jm.livelib;

import android.content.Context;

import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventConst;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.LogUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class ImUtil {

    public static void init(Context context) {

        // 0 is a placeholder for the IM SDK app id
        V2TIMManager.getInstance().initSDK(context, 0, new V2TIMSDKConfig(), new V2TIMSDKListener() {
            // Each callback calls super first, then only logs its name.
            @Override
            public void onConnecting() {
                super.onConnecting();
                LogUtil.e("onConnecting");
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                LogUtil.e("onConnectSuccess");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
                // Only the event name is written; code and error are not logged.
                LogUtil.e("onConnectFailed");
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                // Being kicked offline is the only event posted on the event bus, as the login-out event,
                // so listeners can react. The other callbacks only write a log.
                EventBusUtils.post(new EventMessage<>(EventConst.event_code_login_out));
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                LogUtil.e("onUserSigExpired");
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
                LogUtil.e("onSelfInfoUpdated");
            }
        });
    }

    public static void loginIm(String userId, String userSig, V2TIMCallback callback) {
        // No state is kept here; success or failure arrives only through callback.
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static void updateInfo(String faceUrl, int gender, String nickname) {
        // Each call also sets the self signature to an empty string.
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setFaceUrl(faceUrl);//设置头像 URL
        info.setGender(gender);//设置性别
        info.setNickname(nickname);//设置昵称
        info.setSelfSignature("");//设置个性签名
        // A null callback means the result of the profile update is not observed.
        V2TIMManager.getInstance().setSelfInfo(info, null);
    }
}
