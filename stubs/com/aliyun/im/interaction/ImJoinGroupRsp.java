// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): the answer to a join.
package com.aliyun.im.interaction;

public class ImJoinGroupRsp {
    public final String groupId;

    public ImJoinGroupRsp(String groupId) {
        this.groupId = groupId;
    }
}
