/*
 * Looks up an H5 link by short title and returns it as a string or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.ui.base.BaseView;

public interface H5FragmentContract {
    interface View extends BaseView {
        void getH5LinkSuccess(String baseResponse);

        void getH5LinkFail(String errorMsg);
    }

    interface Presenter {
        void getH5Link(String shortTitle);
    }
}
