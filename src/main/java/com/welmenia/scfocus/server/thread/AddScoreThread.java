/*
 * Reports a points-earning action for the logged-in user. run() checks the login state, then
 * subscribes to the add-integral request with the user's id and the behavior type given at
 * construction. The request runs on the RxJava IO scheduler and its callbacks on the Android main
 * thread, so the thread itself ends right after subscribing.
 */
package com.welmenia.scfocus.server.thread;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.IntegralAddBean;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddScoreThread extends Thread {
    private final int behaviorType;

    public AddScoreThread(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    @Override
    public void run() {
        // Logged-out users send nothing, which keeps getUser() from being read when no one is
        // logged in.
        if (UserManager.getInstance().isLoginS()){
            RemoteTokenRepository.getInstance()
                    .postAddIntegral(behaviorType, UserManager.getInstance().getUser().getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<IntegralAddBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(CommonResponse<IntegralAddBean> booleanCommonResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }
}
