// Stand-in for the Tencent IM SDK (imsdk 5.1.62, whose core is a native library): a local IM where sign-in succeeds for any user id, groups are joined locally and no other user is present; the IM server's REST side (the live host's back office) is played by the caller through sendGroupSystemNotification.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final Set<String> joinedGroups = new HashSet<>();
    private V2TIMSDKListener sdkListener;
    private V2TIMGroupListener groupListener;
    private int nextMsgID;
    String userID;
    V2TIMUserFullInfo profile = new V2TIMUserFullInfo();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        sdkListener = listener;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        post(() -> {
            if (TextUtils.isEmpty(userID)) {
                callback.onError(6017, "invalid userID");
                return;
            }
            if (!userID.equals(this.userID)) {
                joinedGroups.clear();
                profile = new V2TIMUserFullInfo();
            }
            this.userID = userID;
            callback.onSuccess();
        });
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        post(() -> {
            if (userID == null) {
                if (callback != null) {
                    callback.onError(6014, "not logged in");
                }
                return;
            }
            profile = info;
            if (sdkListener != null) {
                sdkListener.onSelfInfoUpdated(info);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** No other user is present, so no message from another member arrives. */
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    /** No other user is present, so of group events only the server's pushes arrive. */
    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /** The server's REST call: a custom push to a group; true when this device, a member, receives it in its group listener. */
    public boolean sendGroupSystemNotification(String groupID, String content) {
        V2TIMGroupListener listener = groupListener;
        if (listener == null || !isMember(groupID)) {
            return false;
        }
        post(() -> listener.onReceiveRESTCustomData(groupID, content.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return true;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        post(() -> {
            if (userID == null) {
                callback.onError(6014, "not logged in");
                return;
            }
            joinedGroups.add(groupID);
            callback.onSuccess();
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        post(() -> {
            if (!joinedGroups.remove(groupID)) {
                callback.onError(10007, "not a member of group " + groupID);
                return;
            }
            callback.onSuccess();
        });
    }

    public void sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        post(() -> {
            if (!isMember(groupID)) {
                callback.onError(10007, "not a member of group " + groupID);
                return;
            }
            V2TIMMessage message = new V2TIMMessage();
            message.msgID = String.valueOf(++nextMsgID);
            message.groupID = groupID;
            message.sender = userID;
            message.nickName = profile.nickname;
            callback.onSuccess(message);
        });
    }

    boolean isMember(String groupID) {
        return userID != null && joinedGroups.contains(groupID);
    }

    void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }
}
