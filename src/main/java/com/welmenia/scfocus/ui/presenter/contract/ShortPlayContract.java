/*
 * Pairs a Presenter that loads collect models by category, position and tag, plus a tag list, with
 * a View that has a success and a failure callback for each request.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.ShortPlayCollectModel;

import java.util.List;

public interface ShortPlayContract {

    interface View{
        void getListSuccess(List<ShortPlayCollectModel> data);
        void getListFail(String msg);
        void getTagListSuccess(List<String> tags);
        void getTagListFail(String msg);
    }

    interface Presenter{
        void getList(int categoryId,int position,String tag);
        void getTagList();
    }

}
