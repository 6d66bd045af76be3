/*
 * Reads a page of browsing history for an item type and deletes an entry by an extra string.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.PageHistoryModel;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface HistoryContract {
    interface View extends BaseView {
        void getHistorySuccess(List<PageHistoryModel<ScanHistoryModel>> scanHistoryModels);

        void getHistoryFail(String errorMsg);

        /**
         * delHistory has a success callback but no failure callback of its own; HistoryFail is the
         * only other failure entry.
         */
        void HistoryFail(String s);

        void delHistorySuccess(String extra);
    }

    interface Presenter {
        void getHistory(ItemTypeEnum itemType, int pageNum, int pageSize);

        void delHistory(ItemTypeEnum itemType, String extra);
    }
}
