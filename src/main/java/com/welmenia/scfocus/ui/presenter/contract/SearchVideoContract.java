/*
 * Pairs a Presenter that requests videos by range type, search key, category and position with a
 * View that receives a total count plus the models, or a failure message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.SearchVideoModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface SearchVideoContract {

    interface View extends BaseView{
        void getSearchSuccess(int total, List<SearchVideoModel> models);
        void getSearchFail(String msg);
    }

    interface Presenter{
        void getVideoList(int rangeType,String searchKey,int categoryId,int position);
    }

}
