// Stand-in for the RangersAppLog analytics SDK (not served): keeps which views are observed for exposure and the
// default config; reports nothing.
package com.bytedance.applog.exposure;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewExposureManager {
    private final Map<View, ViewExposureData> observed = new WeakHashMap<>();
    private ViewExposureConfig defaultConfig;

    public void updateViewExposureConfig(ViewExposureConfig config) {
        defaultConfig = config;
    }

    public synchronized void observeViewExposure(View view, ViewExposureData data) {
        observed.put(view, data);
    }

    public synchronized void disposeViewExposure(View view) {
        observed.remove(view);
    }
}
