// Stand-in for okhttputils (not served): only the members this app calls; responses are okhttp3's.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Turns an OkHttp response into a T; progress is reported through inProgress. */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** progress goes from 0 to 1 of total bytes; called on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }
}
