package com.tordenix.rum.android.sdk.session;

import android.text.TextUtils;

import java.util.UUID;

/**
 * The current session id, shared by every event.
 */
public final class SessionInfo {
    public static volatile String sessionId;

    /**
     * Takes the given id, or starts a new session when it is empty.
     */
    public static void initSessionId(String id) {
        sessionId = TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
    }

    public static void updateSessionId(String id) {
        sessionId = id;
    }

    public static String getSessionId() {
        return sessionId;
    }
}
