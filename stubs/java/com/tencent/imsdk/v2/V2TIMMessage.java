// Stand-in for the Tencent IM SDK (V2TIM): a sent message.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    String msgID;
    String groupID;
    String sender;
    String nickName;

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }
}
