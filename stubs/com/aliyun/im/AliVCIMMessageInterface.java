// Stand-in for AliVCInteractionMessage's message manager (Aliyun IM, not served): a message sent to a joined group
// is delivered in this process to the message listeners as that group's message.
package com.aliyun.im;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.ImMessage;
import com.aliyun.im.interaction.ImMessageListener;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImSendMessageToGroupReq;
import com.aliyun.im.interaction.ImSendMessageToGroupRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * No message leaves the process. Each send reaches only the listeners registered here,
 * synchronously and before the send callback, under a random UUID id, whereas the real SDK
 * delivers through Aliyun's service.
 */
public class AliVCIMMessageInterface {
    private final AliVCIMEngine engine;
    private final List<ImMessageListener> listeners = new ArrayList<>();

    AliVCIMMessageInterface(AliVCIMEngine engine) {
        this.engine = engine;
    }

    public synchronized void addMessageListener(ImMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeMessageListener(ImMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback) {
        synchronized (engine) {
            if (!engine.joinedGroups.contains(req.groupId)) {
                callback.onFailure(new Error(-1, "not in group " + req.groupId));
                return;
            }
        }
        String messageId = UUID.randomUUID().toString();
        ImMessage message = new ImMessage(messageId, req.type, req.data);
        List<ImMessageListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (ImMessageListener l : targets) l.onRecvGroupMessage(message, req.groupId);
        callback.onSuccess(new ImSendMessageToGroupRsp(messageId));
    }
}
