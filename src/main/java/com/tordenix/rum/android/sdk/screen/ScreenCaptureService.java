package com.tordenix.rum.android.sdk.screen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.capture.view.ViewManager;

/**
 * The resumed activity is the current screen (the view every event names); the time spent on it
 * becomes a "view" event when it pauses.
 */
public class ScreenCaptureService extends BaseCaptureService implements Application.ActivityLifecycleCallbacks {

    public ScreenCaptureService(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }

    public static ScreenCaptureService create(RumConfig config, TracingManager spanUtils) {
        return new ScreenCaptureService(config, spanUtils);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ViewManager.Holder.INSTANCE.enter(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ViewManager.Holder.INSTANCE.leave(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
        return "screen";
    }

    @Override
    public String getTypeName() {
        return "view";
    }
}
