// Stand-in for the RangersAppLog analytics SDK (not served): its start-up settings, kept as given.
package com.bytedance.applog;

/**
 * Settings are only stored here and none is read back, whereas the SDK's init applies them.
 */
public class InitConfig {
    private final String appId;
    private final String channel;
    private UriConfig uriConfig;
    private boolean autoStart = true;
    private boolean autoTrackEnabled = true;
    private boolean logEnable;
    private boolean exposureEnabled;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setExposureEnabled(boolean exposureEnabled) {
        this.exposureEnabled = exposureEnabled;
    }
}
