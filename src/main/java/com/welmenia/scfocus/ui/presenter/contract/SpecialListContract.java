/*
 * Pairs a Presenter that loads one SpecialModel by special id with a View receiving it or a
 * failure message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.SpecialModel;

public interface SpecialListContract {

    interface View{
        void getSpecialDetailListSuccess(SpecialModel data);
        void getSpecialListFail(String msg);
    }

    interface Presenter{
        void getSpecialDetail(String specialId);
    }
}
