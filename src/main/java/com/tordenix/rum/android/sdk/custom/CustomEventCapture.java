/*
 * Flips a class-wide flag for custom event capture as BaseCaptureService installs or uninstalls
 * it, and logs the start and end of each change. The base class handles state checks, setting
 * validation and deferred uninstalls before calling these hooks. getEnabledState() then lets other
 * code check the flag without an instance.
 */
package com.tordenix.rum.android.sdk.custom;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.log.Logger2;

import java.util.concurrent.locks.ReentrantLock;

public class CustomEventCapture extends BaseCaptureService {
    public static final String EVENT_TAG = "CustomEventCapture";
    /**
     * Static and shared by every instance; it starts true, so the flag reads enabled before the
     * first install.
     */
    public static Boolean enabledState = true;
    public final ReentrantLock stateLock = new ReentrantLock();

    public CustomEventCapture(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }


    public static CustomEventCapture create(RumConfig config, TracingManager spanUtils) {
        return new CustomEventCapture(config, spanUtils);
    }

    public static Boolean getEnabledState() {
        return enabledState;
    }

    @Override
    public void onUninstall(CaptureSetting setting) {
        // Logged around the flag change so that each install and uninstall of custom events shows
        // up in debug output.
        Logger2.d(EVENT_TAG, "start uninstall");
        stateLock.lock();
        try {
            enabledState = false;
        } finally {
            stateLock.unlock();
        }
        Logger2.d(EVENT_TAG, "end uninstall");
    }

    @Override
    public void onInstall(CaptureSetting setting) {
        Logger2.d(EVENT_TAG, "start install");
        stateLock.lock();
        try {
            enabledState = true;
        } finally {
            stateLock.unlock();
        }
        Logger2.d(EVENT_TAG, "end install");
    }

    @Override
    public String getName() {
        // Lowercase, but the base class compares it with equalsIgnoreCase, so a setting named
        // "customEvent" also matches.
        return "customevent";
    }

    @Override
    public String getTypeName() {
        return "customevent";
    }
}
