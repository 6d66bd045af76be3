package com.tordenix.rum.android.sdk.resource;

/**
 * Decides, per request URL, whether it is captured and which trace header it carries.
 */
public interface ResourceUrlHandler {
    boolean isIgnored(String url);

    ResourceUrlResult match(String url);
}
