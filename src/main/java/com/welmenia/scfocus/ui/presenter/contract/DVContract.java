/*
 * Loads dv program data by a string and a type, logs a view and saves watch progress as history.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.VideoProgramBean;
import com.welmenia.scfocus.beans.request.TrackLogRequest;

public interface DVContract {
    interface View {
        void getDVDataSuccess(VideoProgramBean dvBean);

        void getDVDataFail(String errorMsg);
    }

    interface Presenter {
        void getDVData(String str, int type);

        /**
         * addView and saveHistory have no matching callback in View.
         */
        void addView(TrackLogRequest request);

        //保存观看进度为历史
        void saveHistory(int type, VideoProgramBean dvBean, int position);
    }
}
