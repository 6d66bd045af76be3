package com.tordenix.rum.android.sdk.resource;

import android.net.Uri;
import android.text.TextUtils;

import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.ApiResponse;
import com.tordenix.rum.android.sdk.protocol.HostConfig;
import com.tordenix.rum.android.sdk.protocol.TracingUrlConfig;

import java.util.Collections;
import java.util.List;

/**
 * The SDK's own requests (its config and its uploads) are never captured. Requests to a host
 * listed in the config's host config get the trace header of that entry's type.
 */
public class ResourceCallbackAdapter implements ResourceUrlHandler {
    public final RumConfig config;

    public ResourceCallbackAdapter(RumConfig config) {
        this.config = config;
    }

    @Override
    public boolean isIgnored(String url) {
        String endpoint = config.getEndpoint();
        return url == null || (endpoint != null && (url.startsWith(endpoint + "/RUM/config") || url.startsWith(endpoint + "/rum/web/v2")));
    }

    @Override
    public ResourceUrlResult match(String url) {
        ApiResponse response = config.apiResponse;
        HostConfig hostConfig = response == null ? null : response.getHostConfig();
        String host = url == null ? null : Uri.parse(url).getHost();
        if (hostConfig == null || hostConfig.getAllowedUrls() == null || host == null) {
            return new ResourceUrlResult(false, null);
        }
        for (TracingUrlConfig urlConfig : hostConfig.getAllowedUrls()) {
            String rule = urlConfig.getRule();
            if (!TextUtils.isEmpty(rule) && (host.equalsIgnoreCase(rule) || host.endsWith("." + rule))) {
                return new ResourceUrlResult(true, urlConfig.getType() == null ? "w3c" : urlConfig.getType());
            }
        }
        return new ResourceUrlResult(false, null);
    }

    /**
     * The web SDK's name for the header type: "sw8", else "tracecontext" (W3C).
     */
    public List<String> toPropagatorTypes(String type) {
        return Collections.singletonList("sw8".equals(type) ? "sw8" : "tracecontext");
    }
}
