// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): a request to leave a group.
package com.aliyun.im.interaction;

public class ImLeaveGroupReq {
    public String groupId;
}
