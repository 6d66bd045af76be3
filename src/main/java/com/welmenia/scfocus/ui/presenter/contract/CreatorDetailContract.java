/*
 * Shows one creator: their details, paged news, and subscribe or unsubscribe actions. The View
 * extends NewBaseView and gets success or failure for each.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface CreatorDetailContract {
    interface View extends NewBaseView {
        void subSuccess();

        void subFail(String errorMsg);

        void cancelSuccess(String id);

        void cancelFail(String errorMsg);

        /**
         * Returns the page number with the items, so the View can tell a first page from later
         * ones.
         */
        void getNewsSuccess(List<NewsItemModel> newsItemModels, int page);

        void getNewsFail(String errorMsg);
        void getCreatorDetailsSuccess(CreatorModel creatorModel);
        void getCreatorDetailsFail();
    }

    interface Presenter {
        void getNews(int page, int limit, String vcreatorId);
        void getCreatorDetails(String vcreatorId);
        void subVcreator(String vcreatorId);

        void cancelSubVcreator(String vcreatorId);
    }
}
