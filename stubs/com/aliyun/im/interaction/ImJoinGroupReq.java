// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): a request to join a group.
package com.aliyun.im.interaction;

public class ImJoinGroupReq {
    public String groupId;
}
