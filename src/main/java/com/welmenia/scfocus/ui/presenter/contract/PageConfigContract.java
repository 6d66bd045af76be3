/*
 * Requests the column configuration; the view gets a PageConfigBean or a failure message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.PageConfigBean;

public interface PageConfigContract {

    interface Presenter {
        void getColumn();
    }

    interface View {
        void getColumnSuccess(PageConfigBean configBean);
        void getColumnFail(String message);
    }
}
