/*
 * Sets out the main screen's contract: its presenter methods take no arguments and return nothing,
 * and the BaseView-derived View gets callbacks for a refreshed user, live detail and message
 * state.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.MessageStateBean;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.ui.base.BaseView;

public interface MainContract {

    interface Presenter {
        void refreshToken();

        void getAiLive();
    }

    interface View extends BaseView {
        void refreshToken(FUsers response);

        void getAiLive(LiveDetailModel bean);

        void showBottomPoint(MessageStateBean messageStateBean);
    }
}
