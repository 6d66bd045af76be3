/*
 * Shows a creator's profile and article list and lets the user subscribe to the creator or cancel.
 * getCreatorDetails chains into getNews when it succeeds, so the article list loads only after the
 * profile arrives and not at all if the profile fails. Each request runs on the io scheduler,
 * reports on the main thread, and registers its Disposable with addDisposable. The subscribe and
 * cancel calls send a 401 to on401 and pass any other error to their fail callback as a readable
 * message.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CreatorDetailContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CreatorDetailPresenter extends BasePresenter<CreatorDetailContract.View> implements CreatorDetailContract.Presenter {

    @Override
    public void getCreatorDetails(String vcId) {
        RemoteTokenRepository.getInstance().getVcDetail(vcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<CreatorModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<CreatorModel> creatorModelCommonResponse) {
                        mView.getCreatorDetailsSuccess(creatorModelCommonResponse.getData());
                        // The first page is requested with index 0 and size 20. Later pages come
                        // from the view calling getNews directly with its own page values.
                        getNews(0, 20, vcId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getCreatorDetailsFail();
                    }
                });
    }

    @Override
    public void getNews(int page, int pageSize, String vcId) {
        RemoteTokenRepository.getInstance().getVcArticlesLst(page, pageSize, vcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<NewsItemModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<NewsItemModel>> pageModelCommonResponse) {
                        // Null page data counts as a failure with the message "data null", which
                        // avoids calling getRecords on null.
                        if (pageModelCommonResponse.getData()==null){
                            mView.getNewsFail("data null");
                            return;
                        }
                        // Records fill the current page, and the total count lets the view tell
                        // when there is nothing more to load.
                        mView.getNewsSuccess(pageModelCommonResponse.getData().getRecords(), pageModelCommonResponse.getData().getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getNewsFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void subVcreator(String vcId) {
        RemoteTokenRepository.getInstance().subVcreator(vcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // The Boolean in the response is not checked; any successful response
                        // counts as subscribed.
                        mView.subSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.subFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

    @Override
    public void cancelSubVcreator(String vcId) {
        RemoteTokenRepository.getInstance().cancelSubVcreator(vcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // The creator id is passed back so the view knows which subscription was
                        // removed.
                        mView.cancelSuccess(vcId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            // Errors other than 401 become a message through ErrorUtil.getError.
                            mView.cancelFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

}
