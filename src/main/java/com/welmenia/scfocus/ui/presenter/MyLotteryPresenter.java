/*
 * Fetches one page of lottery entries from getLotteryWin and hands the list to the view behind
 * MyLotteryContract. The request runs on the io scheduler, results arrive on the Android main
 * thread, and the subscription is passed to addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.lottery.LotteryModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MyLotteryContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyLotteryPresenter extends BasePresenter<MyLotteryContract.View> implements MyLotteryContract.Presenter {

    /**
     * page and pageSize go to the repository unchanged. A failure reaches the view only as the
     * exception's message string, which Throwable allows to be null.
     */
    @Override
    public void getLotteryWin(int page, int pageSize) {
        RemoteTokenRepository.getInstance().getLotteryWin(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<List<LotteryModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<List<LotteryModel>> listCommonResponse) {
                mView.getListSuccess(listCommonResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                mView.getListFail(e.getMessage());
            }
        });
    }

}
