/*
 * Holds one chat-room message: sender nickname and ids plus a Msg payload. LiveMessageAdapter
 * reads Msg.type and text to decide how the line is rendered.
 */
package com.jm.livelib.entity;

import io.reactivex.annotations.Nullable;

public class MsgBean {
    /**
     * The "" default is replaced by whatever the constructor receives, including null.
     */
    public String nickName = "";
    public String msgID;
    public String userId;
    public String groupID;
    public Msg mMsg;


    public MsgBean(String msgID, String groupID, String nickName, String userId, @Nullable Msg msg) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.nickName = nickName;
        this.userId = userId;
        mMsg = msg;
    }

    public static class Msg {
        public int type = 0; // 0进入提示 1聊天消息 其他直接显示文本
        public String text;

        /**
         * Leaves type at its default 0 and text null.
         */
        public Msg() {
        }

        public Msg(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

}
