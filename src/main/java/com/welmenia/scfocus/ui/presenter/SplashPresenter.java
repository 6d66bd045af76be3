/*
 * Fetches two things for a splash screen from RemoteTokenRepository: a list of ads of type 1 and
 * the app configuration. Both requests subscribe on the io scheduler, report on the Android main
 * thread and register their Disposable through addDisposable. Every callback checks mView for null
 * before using it, so a result that arrives while mView is null is dropped without any view call.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SplashContract;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    @Override
    public void getAdList() {
        RemoteTokenRepository.getInstance().getAdByType(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<AdModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<AdModel>> response) {
                        if (mView != null) {
                            // Data that ListUtils.isListValued rejects takes the same
                            // getAdListFail path as a network error. As a result the view cannot
                            // tell a rejected ad list from a failed request.
                            if (ListUtils.isListValued(response.getData())) {
                                mView.getAdListSuccess(response.getData());
                            } else {
                                mView.getAdListFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // getAdListFail takes no argument, so the error itself is not passed
                            // on to the view.
                            mView.getAdListFail();
                        }
                    }
                });
    }

    @Override
    public void getAppConfig() {
        RemoteTokenRepository.getInstance().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ConfigResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<ConfigResponse> response) {
                        if (mView != null) {
                            // The config data goes to the view without a null check, so the view
                            // receives null if the response carries no data.
                            mView.getAppConfigSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.getAppConfigFail(e.getMessage());
                        }
                    }
                });
    }
}
