/*
 * Pairs a Presenter that loads a recommended VcFragmentModel by position with a View receiving it
 * or a bare failure.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.VcFragmentModel;

public interface VcContract {

    interface View{
        void getVcSuccess(VcFragmentModel pageModel);
        void getVcFail();
    }

    interface Presenter{
        void getRecommendVc(int position);
    }

}
