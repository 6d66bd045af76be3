/*
 * Fetches the hot news list with no arguments, running the request on the io scheduler and
 * delivering results on the Android main thread. The subscription is registered through
 * addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.HotWordsContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HotWordsPresenter extends BasePresenter<HotWordsContract.View> implements HotWordsContract.Presenter {
    @Override
    public void getHotNews() {
        RemoteTokenRepository.getInstance().getHotNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewsItemModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewsItemModel>> commonResponse) {
                        // The news list is forwarded unchanged to getHotWordSuccess, with no null
                        // or empty check.
                        mView.getHotWordSuccess(commonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text reaches the view, and Throwable.getMessage may be
                        // null.
                        mView.getHotWordFail(e.getMessage());

                    }
                });
    }
}
