/*
 * Offers five feed requests: a user's dynamics, a cc list, interactions, all topics and cc topics
 * with the list.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface DynamicContract {
    interface View extends NewBaseView {
        void getDynamicListSuccess(List<DynamicModel> dynamic);

        void getDynamicListFail(String errorMsg);
    }

    interface Presenter {
        void getDynamicList(int pageNum, int pageSize,String userId);


        /**
         * View declares only one success and failure pair for all five requests; getAllTopic takes
         * a flag and no paging.
         */
        void getCcList(int pageNum, int pageSize);
        void getInteract(int pageNum,int pageSize);
        void getAllTopic(boolean iscc);
        void getCcTopicAndList(int pageNum, int pageSize);
    }
}
