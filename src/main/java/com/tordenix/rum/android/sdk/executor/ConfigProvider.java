package com.tordenix.rum.android.sdk.executor;

/**
 * Builds the JavaScript that hands the config to the page.
 */
public interface ConfigProvider {
    String getConfig(String callbackId);

    String getUpdateConfig();
}
