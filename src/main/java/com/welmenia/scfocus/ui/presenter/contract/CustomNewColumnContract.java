/*
 * Requests one page of a custom column by type id and returns a SelectedBean or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.SelectedBean;

public interface CustomNewColumnContract {
    interface View {
        void getCustomColumnSuccess(SelectedBean selectedBean);

        void getCustomColumnFail(String errorMsg);

    }

    interface Presenter {
        void getCustomColumn(int pageNum, String scTypeId);
    }
}
