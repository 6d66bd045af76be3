/*
 * Pairs a Presenter that requests the app config and the ad list with a View receiving a
 * ConfigResponse or a message, and ad models or a bare failure.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.response.ConfigResponse;

import java.util.List;

public interface SplashContract {

    interface View{

        void getAppConfigSuccess(ConfigResponse configResponse);
        void getAppConfigFail(String msg);

        void getAdListSuccess(List<AdModel> modelList);
        void getAdListFail();
    }

    interface Presenter{
        void getAppConfig();
        void getAdList();
    }

}
