/*
 * Presenter for a topic page that builds its top section from three chained requests and also
 * loads plain pages of news. getCctvTop fetches the child topics of parentId, then the news of the
 * first child, then the news of tagParentId, and calls getCCTVTopSuccess only after each step has
 * returned data. An error or missing data at any step ends the chain with getCCTVTopFail. Every
 * request runs on the io scheduler, answers on the main thread and registers its subscription
 * through addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CCTVContract;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CCTVPresenter extends BasePresenter<CCTVContract.View> implements CCTVContract.Presenter {

    @Override
    public void getCctvTop(String parentId, String tagParentId) {
        RemoteTokenRepository.getInstance().getSpecialChild(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<SpecialModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<List<SpecialModel>> listCommonResponse) {
                        List<SpecialModel> list = listCommonResponse.getData();
                        // A null or empty child list stops the chain here with an empty message.
                        if (ListUtils.isListValued(list)) {
                            getCctvNews(list, tagParentId);
                        } else {
                            mView.getCCTVTopFail("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures of the later steps report through this same callback.
                        mView.getCCTVTopFail(e.getMessage());

                    }
                });
    }

    private void getCctvNews(List<SpecialModel> list, String tagParentId) {
        List<SpecialModel> list_;
        // At most the first 14 children are used as tags. With 20 children the tag list holds
        // items 0 to 13; with 5 children it holds all 5. subList gives a view of the original
        // list, not a copy.
        if (list.size() > 14) {
            list_ = list.subList(0, 14);
        } else {
            list_ = list;
        }
        // getCctvTop has already checked that the list is non-empty, so index 0 exists. The first
        // child's news, fetched as page 0 with 20 items, become dateList.
        SpecialModel dateNews = list_.get(0);
        List<SpecialModel> tagList = list_;
        RemoteTokenRepository.getInstance().getSpecialNews(dateNews.getId(), 0, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<SpecialItemModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<SpecialItemModel>> response0) {
                        if (response0.getData() == null) {
                            mView.getCCTVTopFail("");
                            return;
                        }
                        // Passes on the full, untruncated child list together with the truncated
                        // tag list and the first child's records. The requests run one after
                        // another, never in parallel.
                        getBottomNews(tagParentId, list, tagList, response0.getData().getRecords());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getCCTVTopFail(e.getMessage());

                    }
                });
    }

    private void getBottomNews(String tagParentId, List<SpecialModel> list, List<SpecialModel> tagList, List<SpecialItemModel> dateList) {
        // The bottom section uses tagParentId itself rather than a child id, again as page 0 with
        // 20 items.
        RemoteTokenRepository.getInstance().getSpecialNews(tagParentId, 0, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<SpecialItemModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<SpecialItemModel>> specialItemModelCommonResponse) {
                        if (specialItemModelCommonResponse.getData() == null) {
                            mView.getCCTVTopFail("");
                            return;
                        }
                        // Argument order: the bottom news records, all children, the first 14
                        // children as tags, then the first child's news.
                        mView.getCCTVTopSuccess(specialItemModelCommonResponse.getData().getRecords(), list,
                                tagList, dateList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getCCTVTopFail(e.getMessage());

                    }
                });
    }

    /**
     * A single request for a fixed first page of 20 items; getNews makes the same call with paging
     * chosen by the caller.
     */
    @Override
    public void getCctvNews(String id) {
        RemoteTokenRepository.getInstance().getSpecialNews(id, 0, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<SpecialItemModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<SpecialItemModel>> specialItemModelCommonResponse) {
                        if (specialItemModelCommonResponse.getData() == null) {
                            // Missing data reports an empty message, while request errors report
                            // the exception message.
                            mView.getCctvNewsFail("");
                            return;
                        }
                        mView.getCctvNewsSuccess(specialItemModelCommonResponse.getData().getRecords());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getCctvNewsFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getNews(String id, int pageNo, int pageSize) {
        RemoteTokenRepository.getInstance().getSpecialNews(id, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<SpecialItemModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<SpecialItemModel>> response) {
                        if (response.getData() == null) {
                            mView.getNewsListFail("");
                            return;
                        }
                        // Only the page's records reach the view; the paging fields are dropped.
                        mView.getNewsSuccess(response.getData().getRecords());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getNewsListFail(e.getMessage());

                    }
                });
    }

}
