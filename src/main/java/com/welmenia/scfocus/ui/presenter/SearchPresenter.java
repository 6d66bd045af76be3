/*
 * Runs keyword searches for news, live and special results, and also loads the hot-word and
 * hot-news lists. Each search first logs a SearchResultView tracking event with the search
 * initiator from ConstantHolder, a result-category label and the query. It then requests one page
 * from RemoteTokenRepository on the io scheduler and handles the result on the main thread. Every
 * subscription is passed to addDisposable from BasePresenter. All three search categories report
 * failure through the same getSearchFail callback.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.HotWordModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SearchContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    @Override
    public void searchNews(String keyword, int page, int size) {
        // The tracking event is sent before the request, so it is logged whether or not the search
        // succeeds.
        AppLogUtils.builder().event("SearchResultView",
                Tracking.ATTRIBUTE.SEARCH_INITIATOR,
                ConstantHolder.getInstance().getSearchInitiator(),
                Tracking.ATTRIBUTE.RESULT_CATEGORY, "新闻",
                Tracking.ATTRIBUTE.QUERY, keyword);
        RemoteTokenRepository.getInstance().getSearchNews(keyword, page, size).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<PageModel<NewsItemModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<NewsItemModel>> data) {
                        // The view receives the same page value that was requested, together with
                        // that page's records. A response without data is reported through
                        // getSearchFail with an empty message.
                        if (data.getData() != null) {
                            mView.getSearchNewsSuccess(page, data.getData().getRecords());
                        } else {
                            mView.getSearchFail("");
                        }
                    }

                    // A request error passes the throwable's message, which can be null.
                    @Override
                    public void onError(Throwable e) {
                        mView.getSearchFail(e.getMessage());
                    }
                });
    }

    /**
     * Same flow as searchNews, but with the live category label and LiveModel records.
     */
    @Override
    public void searchLive(String keyword, int page, int size) {
        AppLogUtils.builder().event("SearchResultView",
                Tracking.ATTRIBUTE.SEARCH_INITIATOR,
                ConstantHolder.getInstance().getSearchInitiator(),
                Tracking.ATTRIBUTE.RESULT_CATEGORY, "直播",
                Tracking.ATTRIBUTE.QUERY, keyword);
        RemoteTokenRepository.getInstance().getSearchLive(keyword, page, size).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<PageModel<LiveModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<LiveModel>> data) {
                        if (data.getData() != null) {
                            mView.getSearchLiveSuccess(page, data.getData().getRecords());
                        } else {
                            mView.getSearchFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getSearchFail(e.getMessage());
                    }
                });
    }

    /**
     * Same flow as searchNews, but with the special-topic category label and SpecialModel records.
     */
    @Override
    public void searchSpecial(String keyword, int page, int size) {
        AppLogUtils.builder().event("SearchResultView",
                Tracking.ATTRIBUTE.SEARCH_INITIATOR,
                ConstantHolder.getInstance().getSearchInitiator(),
                Tracking.ATTRIBUTE.RESULT_CATEGORY, "专题",
                Tracking.ATTRIBUTE.QUERY, keyword);
        RemoteTokenRepository.getInstance().getSearchSpecial(keyword, page, size).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<PageModel<SpecialModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<SpecialModel>> data) {
                        if (data.getData() != null) {
                            mView.getSearchSpecialSuccess(page, data.getData().getRecords());
                        } else {
                            mView.getSearchFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getSearchFail(e.getMessage());
                    }
                });
    }

    /**
     * Reduces the hot keywords to their names. A null or empty response still gives
     * getHotWordSuccess an empty list.
     */
    @Override
    public void getHotWords(int size) {
        RemoteTokenRepository.getInstance().getHotKeyword().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<List<HotWordModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<List<HotWordModel>> data) {
                        List<String> list = new ArrayList<>();
                        if (data.getData() != null && ListUtils.isListValued(data.getData())) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                list.add(data.getData().get(i).getName());
                            }
                        }
                        mView.getHotWordSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getHotWordFail(e.getMessage());
                    }
                });
    }

    /**
     * The data list goes to the view exactly as received. Errors are reported through
     * getHotWordFail, the callback shared with getHotWords.
     */
    @Override
    public void getHotNews() {
        RemoteTokenRepository.getInstance().getHotNews().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<List<NewsItemModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<List<NewsItemModel>> data) {
                        mView.getHotNewsSuccess(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getHotWordFail(e.getMessage());
                    }
                });
    }

}
