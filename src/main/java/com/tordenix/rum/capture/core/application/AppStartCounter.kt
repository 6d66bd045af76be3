package com.tordenix.rum.capture.core.application

import android.os.Build
import android.os.Process
import android.os.SystemClock
import com.tordenix.rum.android.sdk.time.ClockSync
import com.tordenix.rum.android.sdk.tracing.TracingManager

/**
 * Records app starts as "application" events: "cold" for the process's first start, "hot" for a
 * return from the background. Times and durations are passed in ClockSync nanoseconds.
 */
class AppStartCounter {
    /** When the process started; 0 once the cold start has been reported. */
    var startTime: Long = processStartNanos()
    private var coldDuration: Long = 0

    fun recordColdStart(duration: Long) {
        coldDuration = duration
    }

    fun report() {
        record("cold", coldDuration, startTime)
    }

    fun reset() {
        startTime = 0
        coldDuration = 0
    }

    fun recordStart(duration: Long, startTime: Long) {
        record("hot", duration, startTime)
    }

    private fun record(state: String, durationNanos: Long, startNanos: Long) {
        val attributes = HashMap<String, Any>()
        attributes["event_type"] = "application"
        attributes["timestamp"] = startNanos / 1_000_000
        attributes["application.start"] = state
        attributes["application.duration"] = durationNanos / 1_000_000
        TracingManager.recordEvent("application", attributes)
    }

    companion object {
        val instance: AppStartCounter by lazy { AppStartCounter() }

        private fun processStartNanos(): Long {
            val now = ClockSync.currentNanos()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return now
            return now - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()) * 1_000_000
        }
    }
}
