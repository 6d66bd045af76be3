/*
 * Runs a paged special search by page, count and two Strings; the view gets SpecialItemModel items
 * or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.SpecialItemModel;

import java.util.List;

public interface SearchSpecialContract {

    interface Presenter{
        void search(int page,int count,String type,String INVALID);
    }

    interface View{

        void getSearchSuccess(List<SpecialItemModel> result);
        void getListFail(String errorMessage);

    }
}
