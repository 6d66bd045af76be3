/*
 * Fetches JSON for an id, handed to the NewBaseView-derived view as a String.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.ui.base.NewBaseView;

public interface ScanQrContract {

    interface Presenter {
        void getJsonById(String id);
    }

    interface View extends NewBaseView {
        void getJsonSuccess(String json);
    }
}
