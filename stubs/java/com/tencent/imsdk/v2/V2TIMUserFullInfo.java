// Stand-in for the Tencent IM SDK (V2TIM): the user's own profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String faceUrl;
    String nickname;
    int gender;
    String selfSignature;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }
}
