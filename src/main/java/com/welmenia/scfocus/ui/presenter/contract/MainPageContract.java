/*
 * Sets out the main page's contract: the presenter turns coordinates into a location string and
 * loads ads, columns, the city model, the auth mode and hot words, while the plain View receives
 * each result.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.PageConfigBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.response.ConfigResponse;

import java.util.List;

public interface MainPageContract {

    interface Presenter {
        /**
         * Longitude comes before latitude in this parameter list.
         */
        void getLocationString(double longitude, double latitude);

        void getInnerAd();

        void getCircleAd();

        void getColumn();

        void getMyCity(String verCode, String city);

        void getAuthMode();

        void getHotWords(int showWay);
    }

    /**
     * Only the column load has a failure callback here; every other result has a success callback
     * alone.
     */
    interface View {
        void getColumnSuccess(PageConfigBean configBean);

        void getColumnFail(String message);

        void getCityModelSuccess(CreatorModel response);

        void getLocationSuccess(String string);

        void getInnerAdSuccess(AdModel response);

        void getCircleAdSuccess(List<AdModel> response);

        void getAuthModeSuccess(ConfigResponse response);

        void getHotWordSuccess(List<String> result);
    }
}
