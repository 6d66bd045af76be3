/*
 * Fetches one special by id and passes its model to the list view, or a failure message. The
 * request runs on the io scheduler, returns on the main thread, and is registered through
 * addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SpecialListContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SpecialListPresenter extends BasePresenter<SpecialListContract.View> implements SpecialListContract.Presenter {
    @Override
    public void getSpecialDetail(String specialId) {
        RemoteTokenRepository.getInstance().getSpecialDetail(specialId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SpecialModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SpecialModel> specialModelCommonResponse) {
                        if (mView != null) {
                            if (specialModelCommonResponse != null && specialModelCommonResponse.getData() != null) {
                                mView.getSpecialDetailListSuccess(specialModelCommonResponse.getData());
                            } else {
                                mView.getSpecialListFail("data error");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message is passed as is and may be null.
                        mView.getSpecialListFail(e.getMessage());
                    }
                });
    }
}
