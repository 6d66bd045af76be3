/*
 * Runs the login screen's network calls: one-time token login, third-party login, reading the auth
 * configuration and requesting a verification code. Each method gets a Single from the
 * RemoteTokenRepository singleton, runs the request on the io scheduler and switches to the
 * Android main thread before it calls back into mView from BasePresenter. Each subscription goes
 * to addDisposable as soon as it starts. Both login paths end in the same loginSuccess and
 * loginFail callbacks, so the view handles a token login and a third-party login the same way.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.request.LoginRequest;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.LoginContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void oneTimeLogin(String token) {
        // The token goes to accountLogin unchanged, and only the FUsers payload of the response
        // reaches the view. The wrapper's other fields are not checked here, so any response that
        // arrives without a transport error counts as a login success.
        RemoteTokenRepository.getInstance()
                .accountLogin(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<FUsers>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter's addDisposable. Every
                        // observer in this class does the same as soon as it subscribes.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<FUsers> fUsersCommonResponse) {
                        mView.loginSuccess(fUsersCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw Throwable goes to the view. getCode, by contrast, passes its
                        // error through ErrorUtil first.
                        mView.loginFail(e);
                    }
                });
    }

    @Override
    public void getAuthMode() {
        // Makes the same config request as MainPagePresenter.getAuthMode, but here a failure is
        // also reported to the view.
        RemoteTokenRepository.getInstance().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ConfigResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<ConfigResponse> fUsersCommonResponse) {
                        mView.getAuthModeSuccess(fUsersCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure callback carries no error details.
                        mView.getAuthModeFail();
                    }
                });
    }

    @Override
    public void getCode(String mobile, String route, String type, String captchaKey) {
        RemoteTokenRepository.getInstance()
                .getAuthCode(mobile, route, type, captchaKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> fUsersCommonResponse) {
                        // The view receives the response's getError value; the Boolean data is not
                        // read.
                        mView.getCodeSuccess(fUsersCommonResponse.getError());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is passed through ErrorUtil.getError before it reaches the
                        // view.
                        mView.getCodeFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void thirdLogin(String accountType, String authorizationCode, String openAccessToken, String openId, String token) {
        // Packs the five arguments into a LoginRequest, with the authorization code stored in the
        // code field.
        LoginRequest request = new LoginRequest();
        request.setCode(authorizationCode);
        request.setAccountType(accountType);
        request.setOpenId(openId);
        request.setOpenAccessToken(openAccessToken);
        request.setToken(token);
        RemoteTokenRepository.getInstance()
                .thirdLogin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<FUsers>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<FUsers> fUsersCommonResponse) {
                        mView.loginSuccess(fUsersCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loginFail(e);
                    }
                });
    }

}
