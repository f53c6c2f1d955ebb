/*
 * A thin layer over two singletons: V2TIMManager for instant messaging and HttpHelper for the
 * live-page HTTP calls. It keeps only one piece of state, the SDK config. The constructor sets the
 * log level before init can run, and init is the only method that hands this config to initSDK.
 * Each call forwards its result to the caller's callback or observer without handling it here.
 */
package com.jm.livelib.live;

import android.content.Context;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.live.LiveCommodityListBean;
import com.jm.ef.store_lib.bean.live.LivePageBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Map;

public class LiveModel extends BaseModel {

    /**
     * Passed to the SDK only in init; changes made after init are not re-sent.
     */
    V2TIMSDKConfig config = new V2TIMSDKConfig();

    public LiveModel() {
        config.setLogLevel(4);

    }

    /**
     * sdkAppID and listener go straight to initSDK together with the preconfigured config.
     */
    public void init(Context context, int sdkAppID, V2TIMSDKListener listener) {
        V2TIMManager.getInstance().initSDK(context, sdkAppID, config, listener);
    }

    /**
     * userSig is the credential the SDK checks for userId. The result arrives through callBack.
     */
    public void loginIm(String userId,String userSig,V2TIMCallback callBack) {
        V2TIMManager.getInstance().login(userId, userSig, callBack);
    }

    /**
     * 发送消息
     */
    public void sendMsg(String msg, String groupID, V2TIMValueCallback<V2TIMMessage> callBack) {
        // Sends msg as a text message to groupID. On success callBack receives the sent
        // V2TIMMessage.
        V2TIMManager.getInstance().sendGroupTextMessage(msg, groupID, 2, callBack);
    }

    /**
     * Registers listener with the SDK for incoming simple messages.
     */
    public void addMsgListener(V2TIMSimpleMsgListener listener) {
        V2TIMManager.getInstance().addSimpleMsgListener(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        V2TIMManager.getInstance().setGroupListener(listener);
    }

    public void joinGroup(String groupID, V2TIMCallback callBack) {
        V2TIMManager.getInstance().joinGroup(groupID, "", callBack);
    }

    public void quitGroup(String groupID, V2TIMCallback callBack) {
        V2TIMManager.getInstance().quitGroup(groupID, callBack);
    }

    /**
     * This and the next three methods forward to HttpHelper, and each response reaches the caller
     * through the given AbsObserver.
     */
    public void LiveView(AbsObserver<LivePageBean> observer) {
        HttpHelper.getInstance().LiveView(observer);
    }

    public void CommodityList(AbsObserver<LiveCommodityListBean> observer) {
        HttpHelper.getInstance().CommodityList(observer);
    }

    public void UserSeckill(Map<String, Object> map, AbsObserver<String> observer) {
        HttpHelper.getInstance().UserSeckill(map, observer);
    }

    public void SeckillOrder(int commodityId, AbsObserver<String> absObserver) {
        HttpHelper.getInstance().SeckillOrder(commodityId, absObserver);
    }

    public void getMembers(String groupId, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callBack) {
        // The member list reaches callBack as a V2TIMGroupMemberInfoResult.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, callBack);
    }
}
