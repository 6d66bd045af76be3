/*
 * Pairs a Presenter that loads BaseItemBean items by show position, a play ids string and position
 * with a View receiving them or a failure message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.BaseItemBean;

import java.util.List;

public interface VideoCustomContract {

    interface View{
        void getListSuccess(List<BaseItemBean> list);
        void getListFail(String msg);
    }

    interface Presenter{
        void getList(int showPosition,String playIds,int position);
    }

}
