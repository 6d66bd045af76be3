package com.welmenia.scfocus.utils;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work with a result delivered on the main thread. obj carries an optional argument
 * (e.g. a context) that the task may clear when it is done.
 */
public abstract class ResultAsyncTask<T> extends AsyncTask<Void, Void, T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected Object obj;
    protected String tag;

    public ResultAsyncTask() {
    }

    public ResultAsyncTask(Object obj, String tag) {
        this.obj = obj;
        this.tag = tag;
    }

    /**
     * Starts the task on the shared pool, so several tasks run at once.
     */
    public ResultAsyncTask<T> executeOnPool() {
        executeOnExecutor(EXECUTOR);
        return this;
    }

    /**
     * Runs plain background work on the shared pool.
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
