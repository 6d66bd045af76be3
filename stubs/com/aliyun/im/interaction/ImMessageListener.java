// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): receives messages.
package com.aliyun.im.interaction;

public interface ImMessageListener {
    void onRecvC2cMessage(ImMessage message);

    void onRecvGroupMessage(ImMessage message, String groupId);

    void onDeleteGroupMessage(String messageId, String groupId);
}
