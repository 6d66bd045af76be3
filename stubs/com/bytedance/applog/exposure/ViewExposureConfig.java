// Stand-in for the RangersAppLog analytics SDK (not served): when a view counts as exposed (visible share, how long)
// and the callback that may edit or drop an exposure.
package com.bytedance.applog.exposure;

public class ViewExposureConfig {
    public interface ExposureCallback {
        /** Returns whether the exposure is reported. */
        boolean onExposure(ViewExposureParam param);
    }

    private final float areaRatio;
    private final boolean visualDiagnosis;
    private final long stayTriggerTime;
    private final ExposureCallback callback;

    public ViewExposureConfig(float areaRatio, boolean visualDiagnosis, long stayTriggerTime, ExposureCallback callback) {
        this.areaRatio = areaRatio;
        this.visualDiagnosis = visualDiagnosis;
        this.stayTriggerTime = stayTriggerTime;
        this.callback = callback;
    }
}
