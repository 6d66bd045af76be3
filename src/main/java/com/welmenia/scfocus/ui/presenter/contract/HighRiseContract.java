/*
 * Requests the high-rise list with no arguments and returns beans or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.HighRiseBean;

import java.util.List;

public interface HighRiseContract {
    interface View {
        void getHighRiseSuccess(List<HighRiseBean> highRiseBeans);

        void getHighRiseFail(String errorMsg);

    }

    interface Presenter {
        void getHighRise();
    }
}
