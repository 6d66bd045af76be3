// Stand-in for AliVCInteractionMessage's engine (Aliyun IM, not served). Everything stays in this process: init and
// login keep their state, joined groups are kept, and a message sent to a joined group is delivered to the message
// listeners as a group message. Callbacks are answered at once, on the caller's thread.
package com.aliyun.im;

import android.content.Context;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkConfig;
import com.aliyun.im.interaction.ImSdkListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * In this stub, login checks only that init ran: it never reads the userAuth credentials, accepts
 * any user id and raises only onConnectSuccess. The real SDK authenticates with Aliyun's service
 * and can fail. No other connection event, such as disconnect or token expiry, is ever raised
 * here.
 */
public class AliVCIMEngine {
    private static AliVCIMEngine instance;

    private final List<ImSdkListener> sdkListeners = new ArrayList<>();
    final Set<String> joinedGroups = new HashSet<>();
    private final AliVCIMGroupInterface groupManager = new AliVCIMGroupInterface(this);
    private final AliVCIMMessageInterface messageManager = new AliVCIMMessageInterface(this);
    private ImSdkConfig config;
    private boolean inited;
    private boolean login;
    private String userId;

    public static synchronized AliVCIMEngine instance() {
        if (instance == null) instance = new AliVCIMEngine();
        return instance;
    }

    public synchronized int init(Context context, ImSdkConfig config) {
        this.config = config;
        inited = true;
        return 0;
    }

    public synchronized void unInit() {
        inited = false;
        login = false;
        userId = null;
        joinedGroups.clear();
    }

    public synchronized boolean isInited() {
        return inited;
    }

    public synchronized boolean isLogin() {
        return login;
    }

    public synchronized void addSdkListener(ImSdkListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public synchronized void removeSdkListener(ImSdkListener listener) {
        sdkListeners.remove(listener);
    }

    public void login(ImLoginReq req, ImSdkCallback callback) {
        List<ImSdkListener> listeners;
        synchronized (this) {
            if (!inited) {
                callback.onFailure(new Error(-1, "engine not inited"));
                return;
            }
            login = true;
            userId = req.user.userId;
            listeners = new ArrayList<>(sdkListeners);
        }
        for (ImSdkListener l : listeners) l.onConnectSuccess();
        callback.onSuccess();
    }

    public void logout(ImSdkCallback callback) {
        synchronized (this) {
            login = false;
            userId = null;
            joinedGroups.clear();
        }
        callback.onSuccess();
    }

    public AliVCIMGroupInterface getGroupManager() {
        return groupManager;
    }

    public AliVCIMMessageInterface getMessageManager() {
        return messageManager;
    }
}
