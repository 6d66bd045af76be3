/*
 * Runs submitted tasks on the Android main thread by posting them to a Handler bound to the main
 * Looper.
 */
package com.tordenix.rum.android.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import com.tordenix.rum.android.sdk.executor.TaskExecutor;

/**
 * 主线程任务执行器
 * 确保任务在主线程执行
 */
public class MainThreadExecutor implements TaskExecutor {
    /**
     * 主线程Handler
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 执行任务
     *
     * @param command 待执行任务
     */
    @Override
    public void execute(Runnable command) {
        // Null tasks are ignored; other tasks run later, not inline.
        if (command != null) {
            handler.post(command);
        }
    }
}
