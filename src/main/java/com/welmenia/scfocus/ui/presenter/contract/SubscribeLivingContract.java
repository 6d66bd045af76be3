/*
 * Pairs a parameterless Presenter request for live details with a View, extending BaseView, that
 * has only a success callback.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface SubscribeLivingContract {

    interface View extends BaseView{
        void getLivingSuccess(List<LiveDetailModel> models);
    }

    interface Presenter{
        void getLiving();
    }

}
