package com.welmenia.scfocus.utils.task;

import com.welmenia.scfocus.utils.ResultAsyncTask;

/**
 * Refreshes the given data in the background (dataFresh), then hands the same data to
 * onPostExecute on the main thread.
 */
public abstract class DataFreshAsyncTask<T> extends ResultAsyncTask<T> {

    protected T data;

    public DataFreshAsyncTask(T data) {
        this.data = data;
    }

    protected abstract void dataFresh();

    @Override
    protected T doInBackground(Void... voids) {
        dataFresh();
        return data;
    }
}
