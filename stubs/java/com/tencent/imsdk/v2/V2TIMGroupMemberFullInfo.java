// Stand-in for the Tencent IM SDK (V2TIM): a group member as the member list gives it.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
}
