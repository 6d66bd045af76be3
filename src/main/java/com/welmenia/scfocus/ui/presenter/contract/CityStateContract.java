/*
 * Loads the city configuration and subscribes to or cancels a district; the View extends BaseView
 * and gets lists, status or messages.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.CityLevelModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface CityStateContract {
    interface View extends BaseView {

        void getCityConfigSuccess(List<CityLevelModel> newsItemModelList);

        void getCityConfigFail(String errorMsg);

        void subscribeCityFail(String errorMsg);
        void subSuccess();

        /**
         * Only cancellation passes an id back; subSuccess takes none, so that callback does not
         * say which district was subscribed.
         */
        void cancelSuccess(String id);
    }

    interface Presenter {
        void getCityConfig();

        void subVcreator(String scDistId);

        void cancelSubVcreator(String scDistId);
    }
}
