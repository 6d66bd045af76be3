/*
 * Fetches a schedule and subscribes to or unsubscribes from one live item; each has success and
 * failure callbacks.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.CcScheduleModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;

import java.util.List;

public interface CcScheduleContract {
    interface View {
        void getScheduleSuccess(List<CcScheduleModel> list);

        /**
         * None of the failure callbacks here takes a message, so the View is not handed a reason
         * for the failure.
         */
        void getScheduleFail();

        void subSuccess();

        void subFail();

        void cancelSubSuccess();

        void cancelSubFail();
    }

    interface Presenter {
        void getSchedule();

        void subLive(LiveDetailModel liveDetailModel);

        void cancelSubLive(LiveDetailModel liveDetailModel);
    }
}
