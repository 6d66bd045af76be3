/*
 * Loads one page of city news through the remote repository and hands the page's records, or a
 * failure message, to the view. The request runs on the RxJava IO scheduler and its result comes
 * back on the Android main thread. The subscription is registered with the base presenter through
 * addDisposable. Every view call here is guarded by a null check on mView.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CityHotNewsContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CityHotNewsPresenter extends BasePresenter<CityHotNewsContract.View> implements CityHotNewsContract.Presenter {
    @Override
    public void getAllNewsList(int page) {
        // The page size is fixed at 20, so callers choose only the page number. For page 3 the
        // repository is asked for getCityDynamicList(3, 20).
        RemoteTokenRepository.getInstance().getCityDynamicList(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<NewsItemModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<NewsItemModel>> listCommonResponse) {
                        // By the time the response reaches the main thread, the view may already
                        // be gone. In that case the records are dropped. A response without data
                        // is reported as a failure.
                        if (mView != null && listCommonResponse.getData() != null)
                            mView.getAllNewsListSuccess(listCommonResponse.getData().getRecords());
                        else if (mView != null)
                            mView.getAllNewsListFail("data null");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message is passed on, and Throwable.getMessage can
                        // itself be null.
                        if (mView != null)
                            mView.getAllNewsListFail(e.getMessage());
                    }
                });
    }
}
