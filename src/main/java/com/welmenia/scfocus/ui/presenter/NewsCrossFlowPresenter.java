/*
 * Loads cross-flow pages for an id and keeps a counter, oldPageNum, that is sent with every
 * request. The counter advances after responses that report an old page number other than -1.
 * Results are observed on the Android main thread, so the counter is only changed there.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.NewsCrossFlowContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewsCrossFlowPresenter extends BasePresenter<NewsCrossFlowContract.View> implements NewsCrossFlowContract.Presenter {

    /**
     * Starts at Java's default of 0 and is not reset anywhere in this class, so it keeps growing
     * across calls on the same presenter.
     */
    private int oldPageNum;

    @Override
    public void getNewsList(String id, int requestPageNum, int pageSize) {
        RemoteTokenRepository.getInstance().getCrossFlow(id, requestPageNum,pageSize,oldPageNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<SelectedBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<SelectedBean> response) {
                // With null data the method reports "data null" and returns before the counter
                // check, so oldPageNum stays unchanged.
                if (response.getData() == null) {
                    mView.getNewsPageFail("data null");
                    return;
                }
                mView.getHotspotSuccess(response.getData());
                // Example: the first call sends oldPageNum 0, and the response reports
                // getOldPageNum 5, so the next call sends 1. A later response reporting -1 leaves
                // it at 1.
                if(response.getData().getOldPageNum() != -1){
                    oldPageNum ++;
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getNewsPageFail(e.getMessage());
            }
        });
    }

}
