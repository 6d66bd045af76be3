/*
 * Counts currentValue up by one on each tick of a main-looper Handler, interval milliseconds
 * apart, until it reaches targetValue, and then stop runs the callback. start builds one
 * self-reposting Runnable and keeps it in timerTask so that pause and stop can remove the pending
 * tick. pause and reset keep or zero the count without firing the callback. changeSpeed swaps the
 * interval by pausing and restarting, so the next tick waits a full new interval.
 */
package com.welmenia.scfocus.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 带有进度跟踪& 可以动态修改速度的定时器
 * 基于Handler非精确计时
 */
public class TrackingTimer {
    private int currentValue = 0;
    private int targetValue;
    private long interval;  //ms 默认1000ms
    private double currentSpeed = 1.0;
    private final Handler handler;
    private final Runnable callback;
    private boolean isRunning = false;
    private Runnable timerTask;

    /**
     * 构造函数
     * @param targetValue 可以是时间或者距离的总值
     * @param interval 可以理解成时间增量间隔(ms)
     * @param callback 回调函数
     */
    public TrackingTimer(int targetValue, Runnable callback, long interval) {
        this.targetValue = targetValue;
        this.callback = callback;
        this.interval = interval;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public TrackingTimer(int current, double range, double imgDurationSeconds, double baseSpeed,
                         Runnable callback) {
        this.currentValue = current;
        // Example: range 3 and imgDurationSeconds 10.5 give a target of floor(31.5) = 31 ticks,
        // and baseSpeed 2 gives a 500 ms interval.
        this.targetValue = (int) Math.floor(range * imgDurationSeconds);
        this.interval = (long) Math.floor(1000.0 / baseSpeed);
        this.currentSpeed = baseSpeed;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public TrackingTimer(int targetValue, Runnable callback) {
        this(targetValue, callback, 1000);
    }

    /**
     * 动态修改滚动速度
     * @param speed 新的速度值（比如比例）
     */
    public void changeSpeed(double speed) {
        // Only a timer that was running is restarted, so a paused timer stays paused and keeps the
        // new interval for its next start.
        boolean wasRunning = isRunning;
        if (wasRunning) {
            pause();  //停掉，进行重新的start
        }
        this.currentSpeed = speed;
        // Speed 3 gives floor(1000/3) = 333 ms; speed 0 makes 1000/0.0 infinite, which casts to
        // Long.MAX_VALUE.
        this.interval = (long) Math.floor(1000.0 / speed);
        if (wasRunning) {
            start();
        }
    }

    public void start() {
        if(isRunning) {
            return;
        }
        // A finished count never starts again, and the callback is not run from here.
        if (currentValue >= targetValue) {
            return;
        }
        isRunning = true;
        timerTask = new Runnable() {
            @Override
            public void run() {
                // The count rises before the check, so the callback fires on the tick that reaches
                // targetValue; a target of 3 from zero takes three ticks.
                currentValue ++;
                if (currentValue >= targetValue) {
                    stop();
                } else {
                    schedule(this);
                }
            }
        };
        schedule(timerTask);
    }

    private void schedule(Runnable task) {
        // A delay too large to add to the uptime is never posted, so the timer holds.
        if (interval < Long.MAX_VALUE - SystemClock.uptimeMillis()) {
            handler.postDelayed(task, interval);
        }
    }

    /**
     * Removes the pending tick but keeps currentValue, so a later start or resume continues from
     * that count.
     */
    public void pause() {
        if (!isRunning) {
            return;
        }
        isRunning = false;
        if (timerTask != null) {
            handler.removeCallbacks(timerTask);
        }
    }

    // 恢复计时器
    public void resume() {
        if (isRunning || currentValue >= targetValue) {
            return;
        }
        start();
    }

    /**
     * Runs the callback on every call, including a direct call while the timer is not running.
     */
    public void stop() {
        if (timerTask != null) {
            handler.removeCallbacks(timerTask);
        }
        isRunning = false;
        callback.run();
    }

    // 重置计时器
    public void reset() {
        // The callback is not run, and the timer stays stopped until start is called again.
        pause();
        currentValue = 0;
    }

    // 获取当前状态
    public TimerStatus getStatus() {
        return new TimerStatus(
                currentValue,
                isRunning,
                currentValue >= targetValue
        );
    }

    // 获取当前速度
    public double getCurrentSpeed() {
        return currentSpeed;
    }

    // 计时器状态类
    public static class TimerStatus {
         public final int currentValue;
         public final boolean isRunning;
         public final boolean isFinished;

        public TimerStatus(int currentValue, boolean isRunning, boolean isFinished) {
            this.currentValue = currentValue;
            this.isRunning = isRunning;
            this.isFinished = isFinished;
        }
    }

}
