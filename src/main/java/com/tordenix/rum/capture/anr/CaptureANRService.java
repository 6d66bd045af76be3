/*
 * Runs a daemon watchdog thread that clears a flag, posts a task that sets it to the main looper,
 * and sleeps for TIMEOUT_MS. A flag still false after the sleep means the main thread never got to
 * the task. The local reported flag makes only the first missed tick of a stall produce an event,
 * and any later tick that does arrive re-arms it. The watchdog field both starts and stops the
 * loop: install sets it to a new thread, while uninstall nulls it and interrupts the sleep.
 */
package com.tordenix.rum.capture.anr;

import android.os.Handler;
import android.os.Looper;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

import java.util.HashMap;
import java.util.Map;

/**
 * A watchdog thread posts a tick to the main thread every 5 s; a tick still waiting 5 s later
 * means the main thread is blocked, which is recorded once per block as an "exception" event of
 * type "anr" with the main thread's stack.
 */
public class CaptureANRService extends BaseCaptureService implements Runnable {
    public static final long TIMEOUT_MS = 5000;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile Thread watchdog;
    /**
     * Written by the posted task on the main thread and read by the watchdog thread, hence
     * volatile.
     */
    public volatile boolean ticked;

    public CaptureANRService(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }

    public static CaptureANRService create(RumConfig config, TracingManager spanUtils) {
        return new CaptureANRService(config, spanUtils);
    }

    @Override
    public void run() {
        boolean reported = false;
        // The loop runs only while this thread is still the current watchdog, so after uninstall
        // or a reinstall with a new thread, the old thread exits at its next check.
        while (watchdog == Thread.currentThread()) {
            ticked = false;
            mainHandler.post(() -> ticked = true);
            try {
                Thread.sleep(TIMEOUT_MS);
            } catch (InterruptedException e) {
                // The interrupt from onUninstall ends the thread in the middle of its sleep.
                return;
            }
            // Example of a 12 s block: the first check sees false and reports; the second sees
            // false again but has already reported; once the main thread is free the queued ticks
            // run, the next check sees true, and reporting is re-armed.
            if (ticked) {
                reported = false;
            } else if (!reported) {
                reported = true;
                report();
            }
        }
    }

    public final void report() {
        StringBuilder stack = new StringBuilder();
        // The stack is sampled after the stall is detected, so it shows where the main thread is
        // at report time.
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            stack.append("\tat ").append(element).append('\n');
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("event_type", "exception");
        attributes.put("timestamp", ClockSync.currentMillis());
        attributes.put("exception.type", "anr");
        attributes.put("exception.name", "ANR");
        attributes.put("exception.message", "main thread blocked for " + TIMEOUT_MS + " ms");
        attributes.put("exception.stack", stack.toString());
        TracingManager.recordEvent("exception", attributes);
    }

    @Override
    public void onInstall(CaptureSetting setting) {
        Thread thread = new Thread(this, "rum-anr-watchdog");
        // A daemon thread, so the watchdog never keeps the process alive.
        thread.setDaemon(true);
        watchdog = thread;
        thread.start();
    }

    @Override
    public void onUninstall(CaptureSetting setting) {
        Thread thread = watchdog;
        watchdog = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public String getName() {
        return "anr";
    }

    @Override
    public String getTypeName() {
        return "anr";
    }
}
