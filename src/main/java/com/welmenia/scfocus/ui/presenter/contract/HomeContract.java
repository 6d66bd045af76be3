/*
 * Requests a page of selected content by page, spType and special, and fetches an ad.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.model.AdModel;

public interface HomeContract {
    interface View {
        void getSelectedSuccess(SelectedBean selectedBean);

        void getSelectedFail(String errorMsg);

        void getBottomAdSuccess(AdModel adModel);

    }

    interface Presenter {
        void getSelected(int pageNum, String spType, String special);

        /**
         * The ad request has only a success callback, getBottomAdSuccess, and no failure.
         */
        void getSlideAd();
    }
}
