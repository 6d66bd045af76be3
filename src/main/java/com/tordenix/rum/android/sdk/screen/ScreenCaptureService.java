package com.tordenix.rum.android.sdk.screen;

import android.app.Activity;

import com.tordenix.rum.android.sdk.capture2.ActivityCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.capture.view.ViewManager;

/**
 * The resumed activity is the current screen (the view every event names); the time spent on it
 * becomes a "view" event when it pauses.
 */
public class ScreenCaptureService extends ActivityCaptureService {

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
    public String getName() {
        return "screen";
    }

    @Override
    public String getTypeName() {
        return "view";
    }
}
