/*
 * Flips a class-wide flag for custom crash capture as BaseCaptureService installs or uninstalls
 * it, so other code can read getEnabledState() without holding an instance. The base class decides
 * when the hooks run, handling state checks, setting validation and deferred uninstalls. This
 * class supplies only the hooks and the name that is matched against a CaptureSetting.
 */
package com.tordenix.rum.android.sdk.custom;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

import java.util.concurrent.locks.ReentrantLock;

public class CustomCrashCapture extends BaseCaptureService {
    public static final String CRASH_TAG = "CustomCrashCapture";
    /**
     * Static, so every instance shares it; it starts true, so getEnabledState() reports true even
     * before any install.
     */
    public static Boolean enabledState = true;
    public final ReentrantLock stateLock = new ReentrantLock();

    public CustomCrashCapture(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }


    /**
     * Each call builds a new capture, and the two-argument constructor gives it a new
     * CapturePipeline of its own.
     */
    public static CustomCrashCapture create(RumConfig config, TracingManager spanUtils) {
        return new CustomCrashCapture(config, spanUtils);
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
        // Matched case-insensitively against CaptureSetting names when the base class finishes a
        // deferred uninstall.
        return "customCrash";
    }

    /**
     * Also compared with setting names when a deferred uninstall completes. It equals the name, so
     * a setting named "crash" (the native crash capture's type) never matches this capture.
     */
    @Override
    public String getTypeName() {
        return "customCrash";
    }
}
