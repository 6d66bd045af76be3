package com.tordenix.rum.android.sdk.startup;

import android.app.Activity;

import com.tordenix.rum.android.sdk.capture2.ActivityCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.lifecycle.LifeCycleTraceCallback;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

/**
 * App starts (the first, cold one and later returns from the background) become "application"
 * events, measured by LifeCycleTraceCallback from the activities' lifecycle.
 */
public class StartupCaptureService extends ActivityCaptureService {
    public final LifeCycleTraceCallback lifeCycle = new LifeCycleTraceCallback();
    public int startedActivities;

    public StartupCaptureService(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }

    public static StartupCaptureService create(RumConfig config, TracingManager spanUtils) {
        return new StartupCaptureService(config, spanUtils);
    }

    /**
     * An activity starting while the app is in the background marks the start of a return.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        lifeCycle.onViewStart(activity, activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lifeCycle.reportStartup(activity);
        lifeCycle.onForeground(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities <= 0) {
            startedActivities = 0;
            lifeCycle.onBackground();
        }
    }

    @Override
    public String getName() {
        return "startup";
    }

    @Override
    public String getTypeName() {
        return "application";
    }
}
