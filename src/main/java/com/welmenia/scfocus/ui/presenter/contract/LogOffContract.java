/*
 * Pairs a no-argument logOff request with view callbacks for success and for failure with an error
 * message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.ui.base.NewBaseView;

public interface LogOffContract {


    interface Presenter {
        void logOff();
    }

    interface View extends NewBaseView {
        void logOffSuccess();
        void logOffFail(String errorMessage);
    }

}
