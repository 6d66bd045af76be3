/*
 * Requests one page of news for a city id, given a page number and size, and returns the items or
 * an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.NewsItemModel;

import java.util.List;

public interface CityNewsContract {
    interface View {
        void getNewsSuccess(List<NewsItemModel> newsItemModelList);

        void getNewsFail(String errorMsg);
    }

    interface Presenter {
        void getNews(int pageNum, int pageSize, String cityId);
    }
}
