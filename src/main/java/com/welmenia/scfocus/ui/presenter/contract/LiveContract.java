/*
 * Loads a page of live replays and the current live data for a level id.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.LiveFragmentModel;

import java.util.List;

public interface LiveContract {
    interface View {
        void getLiveBackSuccess(List<LiveDetailModel> liveDetailModelList);

        void getLivingSuccess(LiveFragmentModel liveFragmentModel);

        /**
         * A single failure callback serves both requests, so the message does not say which one
         * failed.
         */
        void getDataFail(String errorMsg);
    }

    interface Presenter {
        void getLiveBack(int pageNum);
        void getLiving(String scLevelsId);
    }

}
