/*
 * Supports binding a phone number during login: it fetches the auth configuration, requests a
 * verification code and checks whether a mobile number can be bound. Each request goes through
 * RemoteTokenRepository, runs on the IO scheduler and reports to the view on the Android main
 * thread. The three methods share no state, and nothing in this class enforces an order between
 * them.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.response.BindAccountResponse;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.LoginBindContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginBindPresenter extends BasePresenter<LoginBindContract.View> implements LoginBindContract.Presenter {
    @Override
    public void getAuthMode() {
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
                        // The config data goes to the view unchecked, so getAuthModeSuccess may
                        // receive null; any error gives only getAuthModeFail, with no message.
                        mView.getAuthModeSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getAuthModeFail();
                    }
                });
    }

    @Override
    public void getCode(String phone, String areaCode, String credential, String authType) {
        RemoteTokenRepository.getInstance().getAuthCode(phone, areaCode, credential, authType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> response) {
                        // On success the view receives the response's error field rather than its
                        // data, so any message the server attaches reaches the view even though
                        // the call succeeded.
                        mView.getCodeSuccess(response.getError());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are turned into text by ErrorUtil.getError before reaching the
                        // view.
                        mView.getCodeFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void bindCheck(int type, String mobile) {
        // Declared final so the anonymous observer can hand this same request object back to the
        // view in bindCheckSuccess.
        final BindAccountRequest bindAccountRequest = new BindAccountRequest();
        // Only the mobile is filled into the target account, and type becomes the binding type;
        // for example bindCheck(1, phone) sends bindingType 1 with that number.
        BindAccountRequest.BindAccount bindAccount = new BindAccountRequest.BindAccount();
        bindAccount.setMobile(mobile);
        bindAccountRequest.setTargetAccount(bindAccount);
        bindAccountRequest.setBindingType(type);
        RemoteTokenRepository.getInstance().bindCheck(bindAccountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<BindAccountResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<BindAccountResponse> response) {
                        // The server's result is returned together with the request that produced
                        // it, and the data is passed without a null check.
                        mView.bindCheckSuccess(response.getData(), bindAccountRequest);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.bindCheckFail(ErrorUtil.getError(e));
                    }
                });
    }
}
