/*
 * Loads redemption records by page; the view has only a success callback, taking a
 * ConvertRecordList.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.ConvertRecordList;
import com.welmenia.scfocus.ui.base.BaseView;

public interface RedemptionRecordContract {

    interface Presenter {
        void getData(int page);
    }

    interface View extends BaseView {
        void getDataSuccess(ConvertRecordList convertRecordList);
    }
}
