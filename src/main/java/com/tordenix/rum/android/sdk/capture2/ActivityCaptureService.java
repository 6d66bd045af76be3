/*
 * Ties a capture service to the activity lifecycle. onInstall registers it with the Application,
 * so the lifecycle callbacks of every activity reach it, and onUninstall removes it, so they stop.
 * Each callback here is empty, so a subclass overrides only those it needs.
 */
package com.tordenix.rum.android.sdk.capture2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

/**
 * A capture service fed by the activities' lifecycle: installed, it listens to every activity of
 * the application; subclasses override the callbacks they use.
 */
public abstract class ActivityCaptureService extends BaseCaptureService implements Application.ActivityLifecycleCallbacks {

    /**
     * Passes the config and tracing manager up to the base service; the config's context is later
     * used to register the callbacks.
     */
    public ActivityCaptureService(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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

    /**
     * Casts the config's context to Application, so that context must be the Application itself or
     * this throws ClassCastException.
     */
    @Override
    public void onInstall(CaptureSetting setting) {
        ((Application) config.getContext()).registerActivityLifecycleCallbacks(this);
    }

    /**
     * Unregisters from the same application context; after this, no activity callbacks reach the
     * service.
     */
    @Override
    public void onUninstall(CaptureSetting setting) {
        ((Application) config.getContext()).unregisterActivityLifecycleCallbacks(this);
    }
}
