// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): a received message.
package com.aliyun.im.interaction;

public class ImMessage {
    public final String messageId;
    public final int type;
    public final String data;

    public ImMessage(String messageId, int type, String data) {
        this.messageId = messageId;
        this.type = type;
        this.data = data;
    }
}
