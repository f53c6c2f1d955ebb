// Stand-in for the Tencent IM SDK (V2TIM): group queries; a joined group's only member is the signed-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {

    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /**
     * Whatever the filter and nextSeq, the only member listed is the signed-in user. The SDK
     * returns the group's real members page by page.
     */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        manager.post(() -> {
            if (!manager.isMember(groupID)) {
                callback.onError(10007, "not a member of group " + groupID);
                return;
            }
            V2TIMGroupMemberFullInfo self = new V2TIMGroupMemberFullInfo();
            self.userID = manager.userID;
            self.nickName = manager.profile.nickname;
            self.faceUrl = manager.profile.faceUrl;
            List<V2TIMGroupMemberFullInfo> members = new ArrayList<>();
            members.add(self);
            callback.onSuccess(new V2TIMGroupMemberInfoResult(members));
        });
    }
}
