/*
 * Loads news for one resource id page by page; the view gets a single SelectedBean or an error
 * message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.SelectedBean;

public interface NewsCrossFlowContract {

    interface Presenter {
        void getNewsList(String resourceId, int count, int page);
    }

    interface View {
        void getHotspotSuccess(SelectedBean message);
        void getNewsPageFail(String errorMessage);
    }
}
