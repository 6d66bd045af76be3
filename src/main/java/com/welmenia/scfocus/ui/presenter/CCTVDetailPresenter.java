/*
 * Presenter for a special-topic detail screen. One method fetches the child topics under a parent
 * id, and the other fetches the details of a single topic. Both run their request on the io
 * scheduler, answer on the main thread and register the subscription through addDisposable.
 * Request errors from both methods, and a detail response without data, all go to the same
 * getSpecialListFail callback.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CCTVDetailContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CCTVDetailPresenter extends BasePresenter<CCTVDetailContract.View> implements CCTVDetailContract.Presenter {

    @Override
    public void getSpecialChild(String parentId) {
        RemoteTokenRepository.getInstance().getSpecialChild(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<SpecialModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<List<SpecialModel>> listCommonResponse) {
                        // The list is handed over exactly as returned, with no null or empty
                        // check, unlike getSpecialDetail; a response without data reaches
                        // getCCTVListSuccess as null.
                        mView.getCCTVListSuccess(listCommonResponse.getData());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getSpecialListFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getSpecialDetail(String id) {
        RemoteTokenRepository.getInstance().getSpecialDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SpecialModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<SpecialModel> specialModelCommonResponse) {
                        if (specialModelCommonResponse.getData() == null) {
                            // A response with no data is reported as the fixed message "data
                            // error" instead of as a success.
                            mView.getSpecialListFail("data error");
                        } else {
                            mView.getSpecialDetailListSuccess(specialModelCommonResponse.getData());

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Request errors pass the exception's message.
                        mView.getSpecialListFail(e.getMessage());
                    }
                });
    }

}
