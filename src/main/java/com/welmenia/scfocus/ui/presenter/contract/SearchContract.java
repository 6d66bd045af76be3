/*
 * Sets out the search screen's contract: hot words and hot news, plus keyword searches over live,
 * special and news content, with the BaseView-derived View getting results and failure messages.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface SearchContract {

    interface Presenter{
        void getHotWords(int count);

        void getHotNews();

        /**
         * Page comes before the size in all three searches; searchLive names it count, the other
         * two size.
         */
        void searchLive(String keyword, int page, int count);

        void searchSpecial(String keyword, int page, int size);

        void searchNews(String keyword, int page, int size);
    }

    interface View extends BaseView{

        void getHotWordSuccess(List<String> list);

        void getHotWordFail(String message);

        void getHotNewsSuccess(List<NewsItemModel> models);

        void getHotNewsFail(String message);

        void getSearchFail(String errorMessage);

        /**
         * Each search success reports a totalCounts int beside the results, and all three share
         * getSearchFail.
         */
        void getSearchLiveSuccess(int totalCounts, List<LiveModel> result);

        void getSearchSpecialSuccess(int totalCounts, List<SpecialModel> result);

        void getSearchNewsSuccess(int totalCounts, List<NewsItemModel> result);
    }
}
