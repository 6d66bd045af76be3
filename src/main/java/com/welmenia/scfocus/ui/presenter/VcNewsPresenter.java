/*
 * Fetches pages of news records for three feeds, all delivered to the same getNewsSuccess and
 * getNewsFail callbacks. One feed is the general square filtered by category codes, and the other
 * two are subscription feeds for the logged-in user. Requests run on the IO scheduler and report
 * on the Android main thread, with each Disposable handed to addDisposable from BasePresenter.
 * Only the records list of each page reaches the view. Both subscription methods check login with
 * UserManager before any request. For a user who is not logged in, they answer at once with an
 * empty list instead of calling the server.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.VcNewsBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.VcNewsContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class VcNewsPresenter extends BasePresenter<VcNewsContract.View> implements VcNewsContract.Presenter {

    @Override
    public void getNewsList(int pageIndex, int pageSize, String allCategoryCodes) {
        RemoteTokenRepository.getInstance().getVcSquareNews(pageIndex, pageSize, allCategoryCodes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<NewsItemModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<NewsItemModel>> response) {
                        // The callbacks in this class do nothing when mView is null by the time
                        // the response arrives.
                        if (mView != null) {
                            // A null response and null data both lead to the fixed text "data
                            // error".
                            if (response != null && response.getData() != null) {
                                mView.getNewsSuccess(response.getData().getRecords());
                            } else {
                                mView.getNewsFail("data error");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // This onError passes the exception's own message, while the
                            // subscription feeds below go through ErrorUtil.getError.
                            mView.getNewsFail(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getSubVcNews(int pageIndex, int pageSize) {
        // The user id for the request comes from UserManager's current user and is read only after
        // isLoginS returns true.
        if (UserManager.getInstance().isLoginS()) {
            RemoteTokenRepository.getInstance().getMySubArticles(pageIndex, pageSize, UserManager.getInstance().getUser().getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<VcNewsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<VcNewsBean> response) {
                            if (mView != null) {
                                if (response != null && response.getData() != null) {
                                    mView.getNewsSuccess(response.getData().getRecords());
                                } else {
                                    mView.getNewsFail("data error");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.getNewsFail(ErrorUtil.getError(e));
                            }
                        }
                    });
        } else {
            // A logged-out user gets an empty ArrayList through the success callback, so the view
            // receives an empty feed rather than a failure.
            mView.getNewsSuccess(new ArrayList<>());
        }
    }

    @Override
    public void getSubCityNews(int pageIndex, int pageSize) {
        if (UserManager.getInstance().isLoginS()) {
            // This is the same as getSubVcNews except for the extra trailing argument 1 passed to
            // getMySubArticles. The responses are handled the same way.
            RemoteTokenRepository.getInstance().getMySubArticles(pageIndex, pageSize, UserManager.getInstance().getUser().getUserId(),1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<VcNewsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<VcNewsBean> response) {
                            if (mView != null) {
                                if (response != null && response.getData() != null) {
                                    mView.getNewsSuccess(response.getData().getRecords());
                                } else {
                                    mView.getNewsFail("data error");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.getNewsFail(ErrorUtil.getError(e));
                            }
                        }
                    });
        } else {
            mView.getNewsSuccess(new ArrayList<>());
        }
    }
}
