// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): a message to send to a group.
package com.aliyun.im.interaction;

public class ImSendMessageToGroupReq {
    public String groupId;
    public String data;
    public int type;
}
