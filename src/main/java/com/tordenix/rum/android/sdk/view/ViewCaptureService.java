package com.tordenix.rum.android.sdk.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.lifecycle.LifeCycleTraceCallback;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

/**
 * Each activity's load time, from its creation to its first resume, becomes a "view" event.
 */
public class ViewCaptureService extends BaseCaptureService implements Application.ActivityLifecycleCallbacks {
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
        if (lifeCycle.viewStartTimes.containsKey(name)) {
            lifeCycle.reportViewEnd(activity, name);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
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
        return "activity";
    }

    @Override
    public String getTypeName() {
        return "view";
    }
}
