package com.tordenix.rum.android.sdk.executor;

/**
 * Messages from the page: a config request and batches of events (JSON text).
 */
public interface MessageHandler {
    void handleGetConfig(String callbackId);

    void onEventMessage(String data);
}
