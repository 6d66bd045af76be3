// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): the answer to a send.
package com.aliyun.im.interaction;

public class ImSendMessageToGroupRsp {
    public final String messageId;

    public ImSendMessageToGroupRsp(String messageId) {
        this.messageId = messageId;
    }
}
