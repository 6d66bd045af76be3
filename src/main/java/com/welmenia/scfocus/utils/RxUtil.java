package com.welmenia.scfocus.utils;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.server.ApiException;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> SingleTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps the envelope: rs 200 gives its data, any other rs (or no data) an ApiException
     * carrying rs and the error text.
     */
    public static <T> SingleTransformer<CommonResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getRs() == 200 && response.getData() != null) {
                return Single.just(response.getData());
            }
            return Single.error(new ApiException(response.getRs(), response.getError()));
        });
    }
}
