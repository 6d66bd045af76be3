package com.tordenix.rum.android.sdk.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.lifecycle.LifeCycleTraceCallback;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

/**
 * App starts (the first, cold one and later returns from the background) become "application"
 * events, measured by LifeCycleTraceCallback from the activities' lifecycle.
 */
public class StartupCaptureService extends BaseCaptureService implements Application.ActivityLifecycleCallbacks {
    public final LifeCycleTraceCallback lifeCycle = new LifeCycleTraceCallback();
    public int startedActivities;

    public StartupCaptureService(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }

    public static StartupCaptureService create(RumConfig config, TracingManager spanUtils) {
        return new StartupCaptureService(config, spanUtils);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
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
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onInstall(CaptureSetting setting) {
        ((Application) config.getContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onUninstall(CaptureSetting setting) {
        ((Application) config.getContext()).unregisterActivityLifecycleCallbacks(this);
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
