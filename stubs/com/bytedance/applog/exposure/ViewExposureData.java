// Stand-in for the RangersAppLog analytics SDK (not served): the event a view reports when it is exposed.
package com.bytedance.applog.exposure;

import org.json.JSONObject;

public class ViewExposureData {
    private final String eventName;
    private final JSONObject properties;
    private final ViewExposureConfig config;

    public ViewExposureData(String eventName, JSONObject properties, ViewExposureConfig config) {
        this.eventName = eventName;
        this.properties = properties;
        this.config = config;
    }
}
