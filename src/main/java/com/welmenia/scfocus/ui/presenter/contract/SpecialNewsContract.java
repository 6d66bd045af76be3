/*
 * Pairs a Presenter that loads special item models by special id, category and position with a
 * View receiving that list or a failure message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.SpecialItemModel;

import java.util.List;

public interface SpecialNewsContract {

    interface View{
        void getSpecialListSuccess(List<SpecialItemModel> data);
        void getSpecialListFail(String msg);
    }

    interface Presenter{
        void getSpecialNews(String specialId,int categoryId,int position);
    }
}
