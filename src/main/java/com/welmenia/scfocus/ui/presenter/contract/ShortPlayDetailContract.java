/*
 * Pairs a Presenter that loads BaseContentBean items for a series id and position with a View
 * receiving that list or a failure message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.BaseContentBean;

import java.util.List;

public interface ShortPlayDetailContract {

    interface View{
        void getDataSuccess(List<BaseContentBean> list);
        void getDataFail(String msg);
    }

    interface Presenter{
        void getData(int seriesId,int position);
    }

}
