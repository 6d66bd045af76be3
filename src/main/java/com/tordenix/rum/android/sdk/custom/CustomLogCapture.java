/*
 * Flips a class-wide flag for custom log capture when BaseCaptureService runs its install or
 * uninstall hook. State checks, setting validation and deferred uninstalls all happen in the base
 * class, so these hooks just set the flag under a lock.
 */
package com.tordenix.rum.android.sdk.custom;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

import java.util.concurrent.locks.ReentrantLock;

public class CustomLogCapture extends BaseCaptureService {
    public static final String LOG_TAG = "CustomLogCapture";
    /**
     * Static and shared by every instance; it starts true, so getEnabledState() reads true before
     * any install.
     */
    public static Boolean enabledState = true;
    public final ReentrantLock stateLock = new ReentrantLock();

    public CustomLogCapture(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }


    public static CustomLogCapture create(RumConfig config, TracingManager spanUtils) {
        return new CustomLogCapture(config, spanUtils);
    }

    public static Boolean getEnabledState() {
        return enabledState;
    }

    @Override
    public void onUninstall(CaptureSetting setting) {
        stateLock.lock();
        try {
            enabledState = false;
        } finally {
            stateLock.unlock();
        }
    }

    @Override
    public void onInstall(CaptureSetting setting) {
        stateLock.lock();
        try {
            enabledState = true;

        } finally {
            stateLock.unlock();
        }
    }


    @Override
    public String getName() {
        // The base class matches this name without regard to case against CaptureSetting names to
        // find the setting for a deferred uninstall.
        return "customlog";
    }

    @Override
    public String getTypeName() {
        return "customlog";
    }
}
