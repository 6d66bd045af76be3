/*
 * Pairs one column lookup by id with a View that gets the column's page configuration list or an
 * error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.PageConfigModel;

import java.util.List;

public interface AudioContainerContract {

    interface View {
        void getColumnSuccess(List<PageConfigModel> pageConfigModelList);

        void getColumnFail(String errorMsg);
    }

    interface Presenter {
        void getColumn(String columnId);
    }
}
