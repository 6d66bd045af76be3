package com.tordenix.rum.android.sdk.executor;

/**
 * 任务执行器
 */
public interface TaskExecutor {
    /**
     * 执行任务
     *
     * @param command 待执行的任务
     */
    void execute(Runnable command);

}
