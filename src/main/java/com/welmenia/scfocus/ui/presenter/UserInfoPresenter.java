/*
 * Manages a user's third-party account links: listing linked accounts, checking a link, creating
 * it and removing it. Each action is one RemoteTokenRepository request run on the IO scheduler,
 * with its result delivered on the Android main thread. Every Disposable is handed to
 * addDisposable from BasePresenter. bindCheck builds the BindAccountRequest itself and returns
 * that same object to the view with the check result, and binding accepts a request of that type.
 * Creating and removing a link both report through the same bindingSuccess and bindingFail
 * callbacks.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.response.AccountResponse;
import com.welmenia.scfocus.beans.response.BindAccountResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.UserInfoContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Override
    public void getAccountList() {
        RemoteTokenRepository.getInstance()
                .getAccountList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<AccountResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<AccountResponse> res) {
                        // The AccountResponse from the data field goes to the view as received.
                        mView.getAccountListSuccess(res.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void bindCheck(String accountType, int bindingType, String accessToken, String openId) {
        // The target account carries the type, access token and open id. The binding type is set
        // on the outer request, not on the nested account.
        BindAccountRequest  bindAccountRequest = new BindAccountRequest();
        BindAccountRequest.BindAccount bindAccount = new BindAccountRequest.BindAccount();
        bindAccount.setAccountType(accountType);
        bindAccount.setAccessToken(accessToken);
        bindAccount.setOpenId(openId);
        bindAccountRequest.setTargetAccount(bindAccount);
        bindAccountRequest.setBindingType(bindingType);
        RemoteTokenRepository.getInstance()
                .bindCheck(bindAccountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<BindAccountResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<BindAccountResponse> bindAccountResponseCommonResponse) {
                        // The request object built above is passed back with the check result, so
                        // the view holds the exact fields that were checked.
                        mView.bindCheckSuccess(bindAccountResponseCommonResponse.getData(),bindAccountRequest);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the check fails, bindCheckFail receives ErrorUtil's text.
                        mView.bindCheckFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void binding(BindAccountRequest bindAccountRequest) {
        RemoteTokenRepository.getInstance()
                .binding(bindAccountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // The Boolean in the data field is not read, so any successful response
                        // counts as a completed binding.
                        mView.bindingSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.bindingFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void deleteBinding(AccountResponse.ThirdAccount bindAccount) {
        // Only the third-party type and the open id of the given account are sent, and the other
        // fields of the ThirdAccount are not used.
        RemoteTokenRepository.getInstance()
                .deleteBinding(bindAccount.getThirdPartyType(),bindAccount.getOpenId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // Removal reuses bindingSuccess here and bindingFail in onError, so the
                        // view gets the same signals as it does for binding. The Boolean data is
                        // not read.
                        mView.bindingSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.bindingFail(ErrorUtil.getError(e));
                    }
                });
    }


}
