/*
 * Tracks foreground and background transitions to measure app start durations and per-view load
 * times, and reports them through AppStartCounter and ViewManager. A cold-start flag begins true
 * and is cleared on the first onForeground. It is set again only after the app has stayed in the
 * background for BACKGROUND_DELAY_MS: onBackground posts a delayed message to a main-looper
 * handler, and the handler re-arms the flag if ForegroundChecker still reports background. View
 * timings pair onViewStart with reportViewEnd by view name, with start times kept in a concurrent
 * map.
 */
package com.tordenix.rum.android.sdk.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tordenix.rum.android.sdk.app.ForegroundChecker;
import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.capture.core.application.AppStartCounter;
import com.tordenix.rum.capture.view.ViewManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class LifeCycleTraceCallback {
    public final static String TAG = "LifeCircleTraceCallback";
    public final static int MSG_CHECK_BACKGROUND = 1;
    public final static int BACKGROUND_DELAY_MS = 10000;
    /**
     * Bound to the main looper, so the delayed background check runs on the UI thread.
     */
    public final Handler handler;

    public AtomicBoolean coldStart = new AtomicBoolean(true);

    public AtomicBoolean inForeground = new AtomicBoolean(false);

    public long lastActivityTime = 0;

    public final ConcurrentHashMap<String, Long> viewStartTimes = new ConcurrentHashMap<>();

    public LifeCycleTraceCallback() {
        // Main looper handler
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_CHECK_BACKGROUND) {
                    LifeCycleTraceCallback.this.enableColdStart();
                }
            }
        };
    }

    public static void resetColdStart(LifeCycleTraceCallback callback) {
        callback.enableColdStart();
    }

    public void reportStartup(Context context) {
        AppStartCounter appStartCounter = AppStartCounter.Companion.getInstance();
        // Measures only while inForeground is false, that is, before onForeground has run after
        // launch or after a background period.
        if (!inForeground.get()) {
            long now = ClockSync.currentNanos();
            long appStartTimeNs = appStartCounter.getStartTime();
            // A positive app start time marks a cold start: the elapsed ClockSync time is recorded
            // and reported, then the counter is reset so it is not counted twice. Otherwise the
            // time since lastActivityTime is recorded as a start.
            if (appStartTimeNs > 0) {
                long durationMs = now - appStartTimeNs;
                appStartCounter.recordColdStart(durationMs);
                appStartCounter.report();
                appStartCounter.reset();
            } else {
                long durationMs = now - lastActivityTime;
                appStartCounter.recordStart(durationMs, lastActivityTime);
            }
        }
    }

    public void onStart(Context context) {

    }

    public void onForeground(Context context) {
        if (coldStart.get()) {
            // Records a start only when already marked foreground with a known activity time. On
            // the first call after launch inForeground is still false, so nothing is recorded
            // here.
            if (inForeground.get() && lastActivityTime > 0) {
                AppStartCounter appStartCounter = AppStartCounter.Companion.getInstance();
                long now = ClockSync.currentNanos();
                appStartCounter.recordStart(now - lastActivityTime, lastActivityTime);
            }
            coldStart.getAndSet(false);
        }

        if (!inForeground.get()) {
            inForeground.getAndSet(true);
        }
    }

    public void reportViewEnd(Context context, String viewName) {
        Long viewStartTime = viewStartTimes.get(viewName);
        if (viewStartTime != null) {
            Logger2.warn(TAG, "viewStart get key:" + viewName);
            long now = ClockSync.currentNanos();
            // ms
            long duration = (now - viewStartTime) / 1000 / 1000;
            ViewManager.Holder.INSTANCE.reportViewLoadTime(viewName, duration);
            viewStartTimes.remove(viewName);
        } else {
            // With no stored start, including a second end after the entry was removed, a load
            // time of 0 is still reported.
            Logger2.warn(TAG, "viewStart get key not exist:" + viewName);
            ViewManager.Holder.INSTANCE.reportViewLoadTime(viewName, 0);
        }
    }

    public void onViewStart(Context context, String viewName) {
        // A second start for the same name overwrites the first. A null name throws, because
        // ConcurrentHashMap rejects null keys.
        viewStartTimes.put(viewName, ClockSync.currentNanos());
        Logger2.warn(TAG, "viewStart put key:" + viewName);

        if (!inForeground.get()) {
            lastActivityTime = ClockSync.currentNanos();
        }
    }

    public final void enableColdStart() {
        if (!ForegroundChecker.isForeground()) {
            coldStart.getAndSet(true);
        }
    }

    public void onBackground() {
        if (!ForegroundChecker.isForeground()) {
            // Cancelling the pending check first means only the latest background event starts the
            // 10-second wait. If the app has returned by the time it fires, enableColdStart sees
            // foreground and leaves the flag unchanged.
            handler.removeMessages(MSG_CHECK_BACKGROUND);
            handler.sendEmptyMessageDelayed(MSG_CHECK_BACKGROUND, BACKGROUND_DELAY_MS);
            inForeground.getAndSet(false);
            Logger2.warn(TAG, "Application not foreground all close");
        }
    }

    /**
     * Moves the reference point for the next start measurement forward, but only during a cold
     * start while marked foreground.
     */
    public void updateActivityTime() {
        if (coldStart.get() && inForeground.get()) {
            lastActivityTime = ClockSync.currentNanos();
        }
    }
}
