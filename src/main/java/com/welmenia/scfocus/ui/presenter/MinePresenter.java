/*
 * Loads account-related data for the view behind MineContract through the RemoteTokenRepository
 * singleton: config, social info, sign-in state, messages, ads and an integer from getGcCoin. It
 * also performs the sign action and third-party login. Each method starts one request and hands
 * its subscription to addDisposable from BasePresenter. Most methods subscribe on the io scheduler
 * and observe on the Android main thread, so view callbacks run on the UI thread; getSignInfo
 * leaves threading to RxUtil.rxSchedulerHelper. The presenter keeps no fields, so calls can happen
 * in any order and each result goes straight to one mView callback.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.MessageStateBean;
import com.welmenia.scfocus.beans.PunchBean;
import com.welmenia.scfocus.beans.SignInfo;
import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.request.LoginRequest;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.server.CommonSubscriber;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MineContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.RxUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Fetches the server config and passes its data payload to getAuthModeSuccess; any error
     * becomes getAuthModeFail, which carries no detail about the failure.
     */
    @Override
    public void getAuthMode() {
        RemoteTokenRepository.getInstance().getConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<ConfigResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<ConfigResponse> response) {
                mView.getAuthModeSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                mView.getAuthModeFail();
            }
        });
    }

    /**
     * Requests the user's social info and forwards the payload to getUserIntegralSuccess, but only
     * while mView is non-null.
     */
    @Override
    public void getUserSocial() {
        RemoteTokenRepository.getInstance().getUserSocial().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<UserInfoBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@NonNull CommonResponse<UserInfoBean> dataCommonResponse) {
                if (mView != null) {
                    mView.getUserIntegralSuccess(dataCommonResponse.getData());
                }
            }

            // Only errors that ErrorUtil.isOn401 recognizes reach the view, as on401; any other
            // failure produces no view callback.
            @Override
            public void onError(@NonNull Throwable e) {
                if (mView != null && ErrorUtil.isOn401(e)) {
                    mView.on401();
                }
            }
        });
    }

    /**
     * Reads the current sign-day record as a PunchBean and forwards its data to getSignDaySuccess
     * when mView is non-null.
     */
    @Override
    public void getSignDay() {
        RemoteTokenRepository.getInstance().getSignDay().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<PunchBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<PunchBean> response) {
                if (mView != null) {
                    mView.getSignDaySuccess(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Performs the sign action; the returned PunchBean, the same type getSignDay yields, is passed
     * to signSuccess.
     */
    @Override
    public void sign() {
        RemoteTokenRepository.getInstance().signInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<PunchBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@NonNull CommonResponse<PunchBean> url) {
                if (mView != null) {
                    mView.signSuccess(url.getData());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    /**
     * This chain composes RxUtil.rxSchedulerHelper for threading, then RxUtil.handleResult, after
     * which items are SignInfo. It then subscribes with a CommonSubscriber built from mView.
     * subscribeWith returns that subscriber, which is the Disposable addDisposable receives.
     */
    @Override
    public void getSignInfo() {
        addDisposable(RemoteTokenRepository.getInstance().getSignInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SignInfo>(mView) {

                    // This class overrides only onEvent, so errors are left to CommonSubscriber's
                    // own handling.
                    @Override
                    protected void onEvent(SignInfo signInfo) {
                        mView.getSignSuccess(signInfo);
                    }
                }));
    }

    /**
     * Fetches message state and hands the MessageStateBean payload to getMessageDataSuccess when
     * mView is non-null.
     */
    @Override
    public void getMessageData() {
        RemoteTokenRepository.getInstance().getMessageState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<MessageStateBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<MessageStateBean> response) {
                if (mView != null) {
                    mView.getMessageDataSuccess(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Issues the same getConfig request as getAuthMode. The view receives only the value of
     * getStarSkyMallActivatedStatus from the config data, not the whole ConfigResponse.
     */
    @Override
    public void startSkyConf() {
        RemoteTokenRepository.getInstance().getConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<ConfigResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<ConfigResponse> response) {
                if (mView != null) {
                    mView.getStartSkyConfSuccess(response.getData().getStarSkyMallActivatedStatus());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void getAdList() {
        RemoteTokenRepository.getInstance().getAdByType(8).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<List<AdModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // Data that ListUtils.isListValued rejects is reported through getAdListFail, the same
            // callback used for a network error. The view therefore sees one failure path for both
            // cases and gets a list only when the check passes.
            @Override
            public void onSuccess(CommonResponse<List<AdModel>> adModel) {
                if (mView != null) {
                    if (ListUtils.isListValued(adModel.getData())) {
                        mView.getAdListSuccess(adModel.getData());
                    } else {
                        mView.getAdListFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.getAdListFail();
                }
            }
        });
    }

    /**
     * Fetches a bare Integer from getGcCoin and forwards it unchanged to getCoinSuccess when mView
     * is non-null.
     */
    @Override
    public void getGcCoin() {
        RemoteTokenRepository.getInstance().getGcCoin().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<Integer> adModel) {
                if (mView != null) {
                    mView.getCoinSuccess(adModel.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Packs the five arguments into a LoginRequest. accessToken goes to setToken, while
     * openAccessToken and openId keep their own fields, so swapping the two token arguments would
     * send them under the wrong keys. On success the FUsers data goes to loginSuccess; on failure
     * the raw Throwable goes to loginFail.
     */
    @Override
    public void thirdLogin(String accountType, String code, String openAccessToken, String openId, String accessToken) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setCode(code);
        loginRequest.setAccountType(accountType);
        loginRequest.setOpenId(openId);
        loginRequest.setOpenAccessToken(openAccessToken);
        loginRequest.setToken(accessToken);
        RemoteTokenRepository.getInstance().thirdLogin(loginRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<FUsers>>() {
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
