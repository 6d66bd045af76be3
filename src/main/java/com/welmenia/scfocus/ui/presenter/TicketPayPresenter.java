/*
 * Drives a ticket payment screen: it fetches a ticket token and requests prepayment data for an
 * order through one of two routes, getPrepayId or getPrepayIdAlipay, each taking the same
 * OrderInfoResp. All three requests subscribe on the io scheduler, call the view on the Android
 * main thread and hand their Disposable to addDisposable. The two prepay methods share one error
 * split: a 401 goes to on401, and anything else goes to onError with ErrorUtil's message.
 */
package com.welmenia.scfocus.ui.presenter;

import android.text.TextUtils;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.payment.PrePaymentBean;
import com.welmenia.scfocus.beans.response.PiaojiheTokenResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.TicketPayContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.webview.cc.network.entity.resp.OrderInfoResp;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TicketPayPresenter extends BasePresenter<TicketPayContract.View> implements TicketPayContract.Presenter {

    @Override
    public void getTicketToken() {
        RemoteTokenRepository.getInstance().getTicketToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<String> response) {
                        // TextUtils.isEmpty is true for both null and an empty string, so a
                        // response without a usable token is handled like a failed request.
                        if (TextUtils.isEmpty(response.getData())) {
                            mView.getTicketTokenFail();
                        } else {
                            mView.getTicketTokenSuccess(response.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // getTicketTokenFail carries no message, so network errors and empty
                        // tokens look the same to the view.
                        mView.getTicketTokenFail();
                    }
                });
    }

    @Override
    public void getPrepayId(OrderInfoResp resp) {
        RemoteTokenRepository.getInstance().getPrepayId(resp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PrePaymentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PrePaymentBean> prePayIdResponse) {
                        // The PrePaymentBean data goes to the view as returned, including when it
                        // is null.
                        mView.getPrepayIdSuccess(prePayIdResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e))
                            mView.on401();
                        else
                            mView.onError(ErrorUtil.getError(e));
                    }
                });
    }


    @Override
    public void getPrepayIdAlipay(OrderInfoResp resp) {
        RemoteTokenRepository.getInstance().getPrepayIdAlipay(resp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PiaojiheTokenResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PiaojiheTokenResponse> prePayIdResponse) {
                        // This route returns a PiaojiheTokenResponse rather than a PrePaymentBean
                        // and reaches the view through its own getPrepayIdAliSuccess callback.
                        // Failures use the same on401 or onError split as getPrepayId.
                        mView.getPrepayIdAliSuccess(prePayIdResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e))
                            mView.on401();
                        else
                            mView.onError(ErrorUtil.getError(e));
                    }
                });
    }

}
