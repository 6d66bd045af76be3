/*
 * Times activities through activity lifecycle callbacks: the start is handed to the shared
 * LifeCycleTraceCallback on create and the end is reported on resume, both keyed by the activity's
 * simple class name, so activities of different packages with the same simple name share one key.
 */
package com.tordenix.rum.android.sdk.view;

import android.app.Activity;
import android.os.Bundle;

import com.tordenix.rum.android.sdk.capture2.ActivityCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.lifecycle.LifeCycleTraceCallback;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

/**
 * Each activity's load time, from its creation to its first resume, becomes a "view" event.
 */
public class ViewCaptureService extends ActivityCaptureService {
    public final LifeCycleTraceCallback lifeCycle = new LifeCycleTraceCallback();

    public ViewCaptureService(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        lifeCycle.onViewStart(activity, activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String name = activity.getClass().getSimpleName();
        // A resume with no recorded start is skipped; for example, an activity created before this
        // service was registered does not produce an end report.
        if (lifeCycle.viewStartTimes.containsKey(name)) {
            lifeCycle.reportViewEnd(activity, name);
        }
    }

    @Override
    public String getName() {
        return "activity";
    }

    @Override
    public String getTypeName() {
        return "view";
    }
}
