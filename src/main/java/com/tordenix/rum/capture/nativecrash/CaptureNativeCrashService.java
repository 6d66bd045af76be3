/*
 * Installs itself as the JVM's default uncaught exception handler and remembers the handler it
 * replaced. On a crash it records one exception event with the throwable's class, message, stack
 * and thread id, then blocks for up to 3 s while the tracer provider flushes. In every case it
 * then passes the crash on to the previous handler, so the platform's own crash handling still
 * runs.
 */
package com.tordenix.rum.capture.nativecrash;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.util.ErrorUtil2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Crashes become "exception" events of type "crash", flushed before the process dies and uploaded
 * from disk on a later start. This build has no native library, so the crashes caught are the
 * uncaught exceptions of the JVM; the handler found at install runs after recording.
 */
public class CaptureNativeCrashService extends BaseCaptureService implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler previous;

    public CaptureNativeCrashService(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The finally block makes the previous handler run even if recording or flushing throws.
        try {
            // After uninstall this handler can stay in the chain when another handler was set on
            // top of it, so recording is gated on the installed state.
            if (isInstalled()) {
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("event_type", "exception");
                attributes.put("timestamp", ClockSync.currentMillis());
                attributes.put("exception.type", "crash");
                attributes.put("exception.subtype", "java");
                attributes.put("exception.name", throwable.getClass().getName());
                attributes.put("exception.message", ErrorUtil2.getMessage(throwable));
                attributes.put("exception.stack", ErrorUtil2.getStackTrace(throwable));
                attributes.put("exception.thread_id", thread.getId());
                attributes.put("exception.escaped", true);
                TracingManager.recordEvent("exception", attributes);
                // The wait is capped at 3 seconds, so a slow export cannot hold the dying process
                // indefinitely.
                TracingManager.getSdkTracerProvider().forceFlush().join(3, TimeUnit.SECONDS);
            }
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }

    @Override
    public void onInstall(CaptureSetting setting) {
        // Skipping a repeat install keeps previous from pointing at this handler, which would make
        // it call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void onUninstall(CaptureSetting setting) {
        // The previous handler is restored only while this one is still the default; if another
        // handler was set later, it is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Override
    public String getName() {
        return "nativecrash";
    }

    @Override
    public String getTypeName() {
        return "crash";
    }
}
