/*
 * Presenter that loads the column configuration for one page and reports it to the audio container
 * view. The request runs on the io scheduler, the result arrives on the main thread, and the
 * subscription is passed to addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.AudioContainerContract;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AudioContainerPresenter extends BasePresenter<AudioContainerContract.View>
        implements AudioContainerContract.Presenter {

    /**
     * Null or empty data is reported through getColumnFail.
     */
    @Override
    public void getColumn(String pageId) {

        // The second argument is fixed at 1 for every page id.
        RemoteTokenRepository.getInstance().getNewPageConfig(pageId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<PageConfigModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onSuccess(CommonResponse<List<PageConfigModel>> listCommonResponse) {
                        if (ListUtils.isListValued(listCommonResponse.getData())) {
                            mView.getColumnSuccess(listCommonResponse.getData());
                        } else {
                            // When the data is empty, the view receives the error text carried in
                            // the response rather than an exception message.
                            mView.getColumnFail(listCommonResponse.getError());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getColumnFail(e.getMessage());
                    }
                });

    }


}
