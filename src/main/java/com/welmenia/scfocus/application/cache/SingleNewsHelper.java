/*
 * cacheNewsFromHome chains the detail request and the HTML fetch on the io scheduler. It delivers
 * the result on the main thread, where the article is saved to CacheNewsHelper. The formatted HTML
 * is kept for getHtml. The listener then hears cacheFinish or cacheFail. mJson and mHtml change
 * only on success.
 */
package com.welmenia.scfocus.application.cache;

import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.server.st.RemoteRepository;
import com.welmenia.scfocus.utils.UrlUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches one article opened from a list (detail JSON, then its HTML page), keeps both in
 * CacheNewsHelper and tells the listener on the main thread.
 */
public class SingleNewsHelper {

    public interface OnCacheFinishListener {
        void cacheFail();

        void cacheFinish();
    }

    private OnCacheFinishListener mListener;
    private NewsDetailBean mJson;
    private String mHtml;

    public void setOnCacheFinishListener(OnCacheFinishListener listener) {
        this.mListener = listener;
    }

    public NewsDetailBean getJson() {
        return mJson;
    }

    public String getHtml() {
        return mHtml;
    }

    public void cacheNewsFromHome(NewsItemModel item, boolean isDarkMode) {
        RemoteRepository.getInstance().getNewsDetail(UrlUtils.linkUrls(item.getNewsUrl()))
                .flatMap(response -> {
                    NewsDetailBean bean = response.getData();
                    // A status other than 200 or missing data becomes an error carrying the
                    // server's error text, and it ends in cacheFail.
                    if (response.getRs() != 200 || bean == null) {
                        return Single.error(new IllegalStateException(response.getError()));
                    }
                    String h5 = UrlUtils.linkUrls(bean.getNewsContentH5());
                    // When the linked H5 address is empty, no page is fetched and the article is
                    // saved with an empty page.
                    if (h5.isEmpty()) {
                        return Single.just(new Object[]{bean, ""});
                    }
                    return RemoteRepository.getInstance().getStringContent(h5)
                            .map(body -> new Object[]{bean, body.string()});
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mJson = (NewsDetailBean) result[0];
                    String html = (String) result[1];
                    // The list item's id is preferred, and the detail's own id is the fallback;
                    // this id names the cache files.
                    String newsId = item.getNewsId() != null ? item.getNewsId() : mJson.getNewsId();
                    // The raw page is saved, and dark-mode formatting goes only into the in-memory
                    // copy, so loadHtml can format it again for either mode.
                    CacheNewsHelper.getInstance().saveNews(newsId, mJson, html);
                    mHtml = CacheNewsHelper.formatHtml(html, isDarkMode);
                    if (mListener != null) {
                        mListener.cacheFinish();
                    }
                }, throwable -> {
                    // Any failure of either request or a bad response lands here; mJson and mHtml
                    // keep their earlier values.
                    if (mListener != null) {
                        mListener.cacheFail();
                    }
                });
    }
}
