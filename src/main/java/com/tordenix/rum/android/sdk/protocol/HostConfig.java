/*
 * Bound by fastjson: the short key "uwl" holds the traced-host entries, which
 * ResourceCallbackAdapter.match scans in order, taking the first one that matches.
 */
package com.tordenix.rum.android.sdk.protocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The hosts whose requests carry trace headers.
 */
public class HostConfig {
    @JSONField(name = "uwl")
    public List<TracingUrlConfig> allowedUrls;

    /**
     * Null when the config has no "uwl" key.
     */
    public List<TracingUrlConfig> getAllowedUrls() {
        return allowedUrls;
    }

    public void setAllowedUrls(List<TracingUrlConfig> allowedUrls) {
        this.allowedUrls = allowedUrls;
    }
}
