/*
 * Fetches the full news list one page at a time. The View extends NewBaseView and gets that page's
 * items or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface CityHotNewsContract {
    interface View extends NewBaseView {
        void getAllNewsListSuccess(List<NewsItemModel> newsItemModelList);

        void getAllNewsListFail(String errorMsg);

    }

    interface Presenter {
        void getAllNewsList(int pageNum);
    }
}
