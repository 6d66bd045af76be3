/*
 * Sends four account requests through RemoteTokenRepository: asking for a verification code,
 * logging in by phone and code, binding an account, and changing the phone number. Each method
 * subscribes a Single on the io scheduler and delivers its outcome on the Android main thread to
 * mView, the view held by BasePresenter. Every subscription goes to addDisposable, so
 * BasePresenter can track it. Each outcome maps to one success or one fail callback on the view.
 * Error text comes from ErrorUtil.getError, except in login, which hands the raw Throwable to the
 * view.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.request.ChangeAccountRequest;
import com.welmenia.scfocus.beans.request.LoginMobileRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.VerificationCodeContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.View> implements VerificationCodeContract.Presenter {

    @Override
    public void getCode(String areaCode, String phone, String bizType, String captchaVerification) {
        RemoteTokenRepository.getInstance().getAuthCode(areaCode, phone,bizType,captchaVerification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with BasePresenter lets the request be
                        // tracked after this method returns; the same step appears in every method
                        // here.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // The view gets the response's error field, not its Boolean data, and the
                        // data is never checked, so any response that arrives counts as a success.
                        mView.getCodeSuccess(booleanCommonResponse.getError());
                    }

                    @Override
                    public void onError(Throwable e) {
                      // Network and parsing failures are turned into display text by ErrorUtil
                      // before they reach the view.
                      mView.getCodeFail(ErrorUtil.getError(e));

                    }
                });
    }

    @Override
    public void login(String phone, String code) {
        // The phone number and the code the user entered are the only login inputs.
        LoginMobileRequest request=new LoginMobileRequest(phone,code);
        RemoteTokenRepository.getInstance().loginMobile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<FUsers>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<FUsers> fUsersCommonResponse) {
                        // Only the FUsers payload is passed on, with no null check, so an empty
                        // data field reaches loginSuccess as null.
                        mView.loginSuccess(fUsersCommonResponse.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                       // Unlike the other three methods, the Throwable itself goes to the view,
                       // which must decide how to present it.
                       mView.loginFail(e);
                    }
                });
    }

    @Override
    public void binding(BindAccountRequest request) {
        RemoteTokenRepository.getInstance().binding(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                       // The Boolean data is ignored, so any response that reaches onSuccess
                       // triggers bindingSuccess.
                       mView.bindingSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.bindingFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void changePhone(ChangeAccountRequest request) {
        RemoteTokenRepository.getInstance().changePhone(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // As in binding, the returned Boolean is not inspected; any successful
                        // response becomes changePhoneSuccess.
                        mView.changePhoneSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.changePhoneFail(ErrorUtil.getError(e));
                    }
                });
    }
}
