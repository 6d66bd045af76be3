/*
 * Loads the city configuration list and subscribes the user to, or unsubscribes from, a vcId,
 * reporting each result to the view. Every call runs its request on the RxJava IO scheduler,
 * receives the result on the Android main thread and registers the subscription with the base
 * presenter through addDisposable. The subscribe and cancel methods share one failure path. A 401
 * error goes to on401, and any other error goes to subscribeCityFail with text from ErrorUtil.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.CityLevelModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CityStateContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CityStatePresenter extends BasePresenter<CityStateContract.View> implements CityStateContract.Presenter {
    @Override
    public void getCityConfig() {
        RemoteTokenRepository.getInstance().getCityConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<CityLevelModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<CityLevelModel>> response) {
                        // There are three outcomes. Null data fails with a fixed server-error
                        // message. A list that ListUtils.isListValued rejects fails with the
                        // server's own error text from the response. Only a list it accepts
                        // reaches getCityConfigSuccess.
                        if (response.getData() != null) {
                            if (ListUtils.isListValued(response.getData())) {
                                mView.getCityConfigSuccess(response.getData());
                            } else {
                                mView.getCityConfigFail(response.getError());
                            }
                        } else {
                            mView.getCityConfigFail("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here pass the raw exception message, not the ErrorUtil text used
                        // by the two subscription methods below.
                        mView.getCityConfigFail(e.getMessage());
                    }
                });
    }

    @Override
    public void subVcreator(String vcId) {
        RemoteTokenRepository.getInstance().subVcreator(vcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // The Boolean in the response is not inspected, so the view hears only
                        // that the subscription request succeeded.
                        mView.subSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The 401 check comes first, so an authentication failure goes to on401
                        // instead of being shown as an ordinary subscription error.
                        if (ErrorUtil.isOn401(e))
                            mView.on401();
                        else
                            mView.subscribeCityFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void cancelSubVcreator(String vcId) {
        RemoteTokenRepository.getInstance().cancelSubVcreator(vcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // The vcId captured from the method argument is handed back, so the view
                        // knows which entry was unsubscribed.
                        mView.cancelSuccess(vcId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e))
                            mView.on401();
                        else
                            mView.subscribeCityFail(ErrorUtil.getError(e));
                    }

                });
    }
}
