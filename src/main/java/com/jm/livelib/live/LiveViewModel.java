/*
 * Drives a live-stream room screen by joining LiveModel's network calls and IM SDK callbacks to
 * the LiveData fields the UI observes. The constructor registers a message listener and a group
 * listener, then loads the room's base info. On success, control chains through quitGroup, login,
 * joinGroup and getGroupMember. Chat messages, member joins and leaves, and server pushes then
 * update msgData, mMemberCount, headList, mLiveGoodsLocal and showGoodsInfo. showedCid and mList
 * are shared by the push handler and LiveCommodity, which both move the commodity whose cid equals
 * showedCid to the front of mList.
 */
package com.jm.livelib.live;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.PagePresentEntity;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.UserData;
import com.jm.ef.store_lib.bean.live.LiveCommodityListBean;
import com.jm.ef.store_lib.bean.live.LivePageBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.ui.activity.common.order.sure.SureOrderActivity;
import com.jm.ef.store_lib.util.MainUtil;
import com.jm.livelib.entity.GroupPushInfoBean;
import com.jm.livelib.entity.MsgBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveViewModel extends BaseViewModel {

    /**
     * Commodity list as last loaded by LiveCommodity, with the item matching showedCid moved to
     * index 0; push handlers change it in place without reloading.
     */
    public List<LiveCommodityListBean.CommoditylistBean> mList = new ArrayList<>();
    /**
     * Cid of the commodity currently being shown, where 0 means none; it is seeded from the
     * seckill info, replaced by type 3 pushes and reset by type 4 pushes.
     */
    public int showedCid = 0;
    /**
     * Set only when getLiveData succeeds; login, joinGroup, sendTextMsg, getGroupMember and
     * quitGroup all use it, so it is null if they run before that.
     */
    private String groupId;
    /**
     * Starts from the server's member number, then is adjusted by join, leave and kick events, and
     * each change is republished through mMemberCount.
     */
    private int memberCount = 0;

    /**
     * Group text is expected to be JSON matching MsgBean.Msg, the same type/text shape that
     * getJson builds for outgoing messages.
     */
    private V2TIMSimpleMsgListener mV2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text);
            MsgBean.Msg msg = JSON.parseObject(text, MsgBean.Msg.class);
            //接收文字消息
            msgData.postValue(new MsgBean(msgID, groupID, sender.getNickName(), sender.getUserID(), msg));
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            // Custom messages are only passed to super; nothing is posted for them.
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
        }
    };
    private V2TIMGroupListener mV2TIMGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {//成员加入
            super.onMemberEnter(groupID, memberList);
            // For each joined member, the avatar is added unless its URL is already present, and a
            // system-style chat entry is posted with msgID "0", type 0 and empty text.
            for (V2TIMGroupMemberInfo info : memberList) {
                //增加头像
                if (headList.getValue() != null) {
                    if (!headList.getValue().contains(info.getFaceUrl()))
                        headList.getValue().add(info.getFaceUrl());
                }
                //消息列表添加一条消息
                MsgBean.Msg msg = new MsgBean.Msg(0, "");
                msgData.postValue(new MsgBean("0", groupID, info.getNickName(), info.getUserID(), msg));
                memberCount++;
            }
            mMemberCount.postValue(memberCount);
            // The list was changed in place, so the same reference is posted again to make
            // observers refresh.
            if (headList.getValue() != null) {
                headList.postValue(headList.getValue());
            }

        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            super.onMemberLeave(groupID, member);
            if (headList.getValue() != null) {
                // List.remove(Object) drops only the first entry with this URL.
                headList.getValue().remove(member.getFaceUrl());
            }
            memberCount--;
            mMemberCount.postValue(memberCount);
        }

        @Override
        public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            super.onMemberKicked(groupID, opUser, memberList);
            if (headList.getValue() != null) {
                for (V2TIMGroupMemberInfo info : memberList) {
                    headList.getValue().remove(info.getFaceUrl());
                }
            }
            // Decrements by the number of members in the kick event.
            memberCount -= memberList.size();
            mMemberCount.postValue(memberCount);
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            super.onGroupDismissed(groupID, opUser);
            // A dismissed group closes the page with a toast-style message.
            pageChange(UIState.FINISH, "关闭");
        }

        @Override
        public void onQuitFromGroup(String groupID) {
            super.onQuitFromGroup(groupID);
        }

        @Override
        public void onReceiveRESTCustomData(String groupID, byte[] customData) {
            // Server pushes arrive as JSON bytes decoded as GroupPushInfoBean, and the type field
            // picks the branch: 1 updates one item's status and price, 2 reloads the list, 3 moves
            // a commodity to the front and shows it, 4 clears the shown item.
            super.onReceiveRESTCustomData(groupID, customData);

            //按推送类型更新商品列表
            GroupPushInfoBean bean = JSON.parseObject(new String(customData), GroupPushInfoBean.class);

            if (bean.getType() == 1) {

                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getCid() == bean.getInfo().getCid()) {
                        // Only the first commodity whose cid matches is changed; if none matches,
                        // nothing changes, but showedCid is still posted so the list view
                        // refreshes.
                        mList.get(i).setStatus(4);
                        mList.get(i).setPrice(bean.getInfo().getPrice());
                        break;
                    }
                }
                mLiveGoodsLocal.postValue(showedCid);
            } else if (bean.getType() == 2) {
                // Reloads the commodity list but posts only showedCid, so the goods panel is not
                // opened.
                LiveCommodity(false);
            } else if (bean.getType() == 3) {
                // A type 3 push with no info is treated as cid 0.
                showedCid = bean.getInfo() == null ? 0 : bean.getInfo().getCid();

                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getCid() == showedCid) {
                        // Moves item i to the front: with [A,B,C] and a match at i=2, add gives
                        // [C,A,B,C] and remove(3) leaves [C,A,B].
                        mList.add(0, mList.get(i));
                        mList.remove(i + 1);
                        break;
                    }
                }
                mLiveGoodsLocal.postValue(showedCid);
                showGoodsInfo.postValue(bean);
            } else if (bean.getType() == 4) {
                showedCid = 0;
                mLiveGoodsLocal.postValue(0);
                // The pushed info's cid is zeroed before posting, so observers of showGoodsInfo
                // also read "nothing shown"; this needs getInfo to be non-null for type 4.
                bean.getInfo().setCid(0);
                showGoodsInfo.postValue(bean);
            }
        }
    };
    private LiveModel mLiveModel = new LiveModel();
    /**
     * mData holds the room info that UserSeckill reads later.
     */
    public MutableLiveData<LivePageBean> mData = new MutableLiveData();
    public MutableLiveData<MsgBean> msgData = new MutableLiveData();
    public MutableLiveData<Integer> mMemberCount = new MutableLiveData<>();
    /**
     * Carries the cid of a commodity whose seckill request succeeded.
     */
    public MutableLiveData<Integer> rushSuccess = new MutableLiveData<>();
    public MutableLiveData<List<String>> headList = new MutableLiveData<>();
    /**
     * mLiveGoods carries the full list for opening the goods panel, and mLiveGoodsLocal carries
     * only the shown cid for refreshing in place.
     */
    public MutableLiveData<LiveCommodityListBean> mLiveGoods = new MutableLiveData<>();
    public MutableLiveData<Integer> mLiveGoodsLocal = new MutableLiveData<>();
    public MutableLiveData<GroupPushInfoBean> showGoodsInfo = new MutableLiveData<>();
    /**
     * Kept across reloads: the first response is stored whole, and later responses replace only
     * its commodity list, so its other fields stay as first loaded.
     */
    private LiveCommodityListBean mLiveCommodityListBean;


    public LiveViewModel(@NonNull Application application) {
        super(application);

        // Listeners are attached before getLiveData starts the join chain, so events from the
        // group are caught once joined.
        mLiveModel.addMsgListener(mV2TIMSimpleMsgListener);
        mLiveModel.setGroupListener(mV2TIMGroupListener);

        getLiveData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The message listener is removed directly on the SDK, while the group listener is cleared
        // through LiveModel by setting it to null.
        V2TIMManager.getInstance().removeSimpleMsgListener(mV2TIMSimpleMsgListener);
        mLiveModel.setGroupListener(null);
    }


    /**
     * 获取直播基本信息
     */
    public void getLiveData() {
        //获取直播基本信息
        mLiveModel.LiveView(new AbsObserver<LivePageBean>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(LivePageBean livePageBean) {


                //秒杀的ID
                showedCid = livePageBean.getLivecommodity().getSeckillinfo().getCommodityid();
                groupId = livePageBean.getLivecommodity().getGroupid();
                memberCount = livePageBean.getLivecommodity().getNumber();
                mMemberCount.postValue(memberCount);
                mData.postValue(livePageBean);
                // Leaves the group first and calls login whether the quit fails or succeeds, so
                // the join chain always continues.
                mLiveModel.quitGroup(groupId, new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        login();
                    }

                    @Override
                    public void onSuccess() {
                        login();
                    }
                });


            }

            @Override
            protected void onErrorRequest(Throwable throwable) {
            }
        });
    }

    /**
     * 商品列表
     */
    public void LiveCommodity(boolean showGoods) {
        mLiveModel.CommodityList(new AbsObserver<LiveCommodityListBean>(this, UIState.NONE) {
            @Override
            protected void onSuccessBean(LiveCommodityListBean bean) {
                if (mLiveCommodityListBean == null) {
                    mLiveCommodityListBean = bean;
                } else {
                    mLiveCommodityListBean.setCommoditylist(bean.getCommoditylist());
                }

                mList.clear();
                mList.addAll(mLiveCommodityListBean.getCommoditylist());
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getCid() == showedCid) {
                        mList.add(0, mList.get(i));
                        mList.remove(i + 1);
                        break;
                    }
                }
                // Records the front item's cid on the bean so that observers of mLiveGoods know
                // which item is shown.
                mLiveCommodityListBean.setNowGoodsId(showedCid);
                if (showGoods) {
                    mLiveGoods.postValue(mLiveCommodityListBean);
                } else {
                    mLiveGoodsLocal.postValue(showedCid);
                }

            }

            @Override
            protected void onErrorRequest(Throwable throwable) {
            }
        });
    }

    public void UserSeckill(LiveCommodityListBean.CommoditylistBean bean) {
        Map<String, Object> map = new HashMap<>();
        // mData must already hold a value from getLiveData; otherwise getValue returns null here.
        map.put("liveId", mData.getValue().getLivecommodity().getLid());
        map.put("commodityId", bean.getCid());
        mLiveModel.UserSeckill(map, new AbsObserver<String>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(String s) {
                rushSuccess.postValue(bean.getCid());
            }

            @Override
            protected boolean onBaseBean(@NonNull BaseBean bean) {
                // Every base response's server message is shown as a toast before the default
                // handling runs.
                pageChange(UIState.TOAST, bean.getMsg());
                return super.onBaseBean(bean);
            }

            @Override
            protected void onErrorRequest(Throwable throwable) {
            }
        });
    }

    /**
     * 创建秒杀订单
     */
    public void SeckillOrder(int commodityId) {
        mLiveModel.SeckillOrder(commodityId, new AbsObserver<String>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(String s) {
                // The success string is passed on as the "ordernumber" extra of the order
                // confirmation screen, opened with FLAG_ACTIVITY_SINGLE_TOP.
                HashMap<String, String> hashMap = new HashMap<String, String>();

                hashMap.put("ordernumber", s);
                List<Integer> flags = new ArrayList<>();
                flags.add(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pageChange(UIState.PRESENT, new PagePresentEntity(SureOrderActivity.class, hashMap, flags, false));

            }

            @Override
            protected void onErrorRequest(Throwable throwable) {

            }
        });
    }

    /**
     * 登录腾讯服务器
     */
    public void login() {
        UserData mBaseInfo = MainUtil.getUserModel();
        // Logs into IM with the stored user's IM id and signature; joinGroup runs whether login
        // fails or succeeds.
        mLiveModel.loginIm(mBaseInfo.userim, mBaseInfo.usersign, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                joinGroup(groupId);

            }

            @Override
            public void onSuccess() {
                joinGroup(groupId);
            }
        });
    }

    /**
     * 加入群
     */
    private void joinGroup(String groupId) {
        mLiveModel.joinGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                // A failed join shows a toast, and the member list is fetched only after a
                // successful join.
                pageChange(UIState.TOAST, "加入聊天室失败");
            }

            @Override
            public void onSuccess() {

                getGroupMember();
            }

        });
    }


    /**
     * 发送文字信息
     */
    public void sendTextMsg(int type, String msg) {
        // An empty or null message is rejected with a toast and never sent.
        if (TextUtils.isEmpty(msg)) {
            pageChange(UIState.TOAST, "请输入内容");
            return;
        }
        mLiveModel.sendMsg(getJson(type, msg), groupId, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                // On success, the sent text is echoed into msgData, built from the returned
                // message's id, group, nickname and sender with the local type and text.
                MsgBean.Msg data = new MsgBean.Msg(type, msg);
                msgData.postValue(new MsgBean(message.getMsgID(), message.getGroupID(), message.getNickName(), message.getSender(), data));
            }

            @Override
            public void onError(int i, String s) {
                pageChange(UIState.TOAST, "发送失败");
            }
        });
    }

    /**
     * 获取群成员  返回头像获取
     */
    public void getGroupMember() {
        mLiveModel.getMembers(groupId, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult bean) {

                // A new local list shadows the mList field, and it replaces headList as a whole
                // with one URL per member returned.
                List<String> mList = new ArrayList<>();

                for (V2TIMGroupMemberFullInfo info : bean.getMemberInfoList()) {
                    mList.add(info.getFaceUrl());
                }
                headList.postValue(mList);
            }
        });

    }

    /**
     * 退群 退出房间
     */
    public void quitGroup() {
        // The quit request is made from a new thread, and the page closes with "离开" on either
        // outcome.
        new Thread(() -> mLiveModel.quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                pageChange(UIState.FINISH, "离开");
            }

            @Override
            public void onSuccess() {
                pageChange(UIState.FINISH, "离开");
            }
        })).start();
    }

    /**
     * Builds the chat payload that the message listener parses; for example, type 1 with "hi"
     * gives an object whose type is 1 and whose text is "hi".
     */
    private String getJson(int type, String msg) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("text", msg);
        return jsonObject.toJSONString();
    }

}
