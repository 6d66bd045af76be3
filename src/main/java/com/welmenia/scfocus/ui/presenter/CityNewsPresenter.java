/*
 * Fetches a page of articles for one vcId through the remote repository and forwards the records
 * or a failure message to the view. The Single runs on the RxJava IO scheduler and delivers on the
 * Android main thread, with its subscription registered through addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CityNewsContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CityNewsPresenter extends BasePresenter<CityNewsContract.View> implements CityNewsContract.Presenter {
    @Override
    public void getNews(int pageNum, int pageSize, String vcId) {
        RemoteTokenRepository.getInstance().getVcArticlesLst(pageNum, pageSize, vcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<NewsItemModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<NewsItemModel>> listCommonResponse) {
                        // A response whose data is null becomes a failure with the text "data
                        // null". The return keeps getRecords from being called on that null data.
                        if (listCommonResponse.getData() == null) {
                            mView.getNewsFail("data null");
                            return;
                        }
                        mView.getNewsSuccess(listCommonResponse.getData().getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are turned into text by ErrorUtil.getError rather than read
                        // directly from the exception message.
                        mView.getNewsFail(ErrorUtil.getError(e));
                    }
                });
    }
}
