/*
 * Pairs a Presenter that lists vcreators through getMyVcreatorList and cancels one subscription by
 * vcreatorId with a View, extending NewBaseView, that has a success and a failure callback for
 * each request.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface SubscribeManageContract {

    interface View extends NewBaseView{
        void getMyVcreatorListSuccess(List<CreatorModel> models);
        void getMyVcreatorListFail(String msg);
        void cancelSuccess(String userId);
        void cancelFail(String msg);
    }

    interface Presenter{
        void getMyVcreatorList();
        void cancelSubVcreator(String vcreatorId);
    }

}
