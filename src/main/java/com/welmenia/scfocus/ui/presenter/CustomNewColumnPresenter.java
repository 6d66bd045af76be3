/*
 * Fetches the custom column data for a given type and user on the io scheduler and reports it on
 * the main thread, with null data treated as a failure.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CustomNewColumnContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomNewColumnPresenter extends BasePresenter<CustomNewColumnContract.View> implements CustomNewColumnContract.Presenter {

    @Override
    public void getCustomColumn(int type, String userId) {
        RemoteTokenRepository.getInstance().getCustomColumn(type, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SelectedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SelectedBean> selectedBeanCommonResponse) {
                        // Null data is reported as a failure with an empty message, so
                        // getCustomColumnSuccess never receives null.
                        if (selectedBeanCommonResponse.getData() == null) {
                            mView.getCustomColumnFail("");
                        } else {
                            mView.getCustomColumnSuccess(selectedBeanCommonResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message is passed on and may be null, unlike the
                        // ErrorUtil messages used elsewhere.
                        mView.getCustomColumnFail(e.getMessage());
                    }
                });
    }

}
