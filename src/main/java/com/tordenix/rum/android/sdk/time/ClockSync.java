/*
 * Server-aligned clock: sync pairs the server's epoch time with the device's monotonic elapsed
 * time, and each read adds the time elapsed since then to that epoch. Before any sync, or after a
 * sync with 0, reads fall back to System.currentTimeMillis.
 */
package com.tordenix.rum.android.sdk.time;

import android.os.SystemClock;

/**
 * 时间同步类
 *
 * <p>根据config请求中服务器返回的系统时间，计算单调时钟差值，后续使用系统单调时钟手动计算条目的时间戳
 *
 */
public class ClockSync {
    public static long elapsedAtSyncNanos;
    public static volatile long syncedEpochNanos;

    /**
     * 同步服务器的时间戳，该时间戳为系统时钟时间，单位为微秒。
     *
     * @param epochMicros 微秒级的系统时间戳
     */
    public static void sync(final long epochMicros) {
        // Elapsed time is written before the volatile epoch, so a reader that sees the new epoch
        // also sees the matching elapsed value.
        elapsedAtSyncNanos = SystemClock.elapsedRealtime() * 1000000L;
        syncedEpochNanos = epochMicros * 1000L;
    }

    /**
     * 返回纳秒级的系统时钟时间。
     *
     * @return 纳秒
     */
    public static long currentNanos() {
        long localEpochNanos = syncedEpochNanos;
        if (localEpochNanos == 0) {
            return System.currentTimeMillis() * 1000000L;
        }
        long localElapsed = elapsedAtSyncNanos;
        // For example, synced at elapsed 5000 ms with epochMicros 1,000,000, a read at elapsed
        // 5250 ms returns 5.25e9 − 5e9 + 1e9 = 1.25e9 ns; precision is one millisecond.
        return SystemClock.elapsedRealtime() * 1000000L - localElapsed + localEpochNanos;
    }

    /** 返回毫秒级的系统时钟时间。 */
    public static long currentMillis() {
        long localEpochNanos = syncedEpochNanos;
        if (localEpochNanos == 0) {
            return System.currentTimeMillis();
        }
        long localElapsed = elapsedAtSyncNanos;
        return (SystemClock.elapsedRealtime() * 1000000L - localElapsed + localEpochNanos) / 1000000L;
    }

    public static long nowNanos() {
        return ClockSync.currentNanos();
    }
}
