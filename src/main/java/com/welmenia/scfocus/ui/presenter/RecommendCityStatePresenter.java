/*
 * Fetches one fixed page of creator records from RemoteTokenRepository and passes the record list
 * to the view. A missing page or a list that ListUtils.isListValued rejects is reported with a
 * fixed message, and a transport error with the exception's message.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.RecommendCityStateContract;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecommendCityStatePresenter extends BasePresenter<RecommendCityStateContract.View> implements RecommendCityStateContract.Presenter {
    @Override
    public void getStateList() {
        // The four arguments are fixed literals, so every call sends the same request and no later
        // page is ever requested.
        RemoteTokenRepository.getInstance().getVcByType(0, 100, "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<CreatorModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<CreatorModel>> response) {
                        // Success requires a non-null page whose records list passes
                        // ListUtils.isListValued. An empty result is reported as a failure with
                        // the fixed message string.
                        if (response.getData()!=null&&ListUtils.isListValued(response.getData().getRecords())) {
                            mView.getStateListSuccess(response.getData().getRecords());
                        } else {
                            mView.getStateListFail("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message is passed through as-is and may be null.
                        mView.getStateListFail(e.getMessage());
                    }
                });
    }
}
