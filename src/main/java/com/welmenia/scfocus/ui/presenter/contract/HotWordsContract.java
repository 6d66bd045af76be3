/*
 * Requests hot news with no arguments and returns news items or a message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface HotWordsContract {
    interface View extends BaseView {
        void getHotWordSuccess(List<NewsItemModel> newsItemModels);

        void getHotWordFail(String msg);
    }

    interface Presenter {
        void getHotNews();
    }
}
