/*
 * Loads subscribed dynamics, count before page; the BaseView-derived view gets DynamicModel items
 * or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface MySubDynamicContract {

    interface Presenter {
        void getSubDynamicList(int count, int page);
    }

    interface View extends BaseView {
        void getDynamicListSuccess(List<DynamicModel> models);

        void getDynamicListFail(String errorMessage);
    }
}
