/*
 * Requests the state list with no arguments; the BaseView-derived view gets CreatorModel items or
 * an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface RecommendCityStateContract {

    interface Presenter {
        void getStateList();
    }

    interface View extends BaseView {
        void getStateListSuccess(List<CreatorModel> models);
        void getStateListFail(String errorMessage);
    }
}
