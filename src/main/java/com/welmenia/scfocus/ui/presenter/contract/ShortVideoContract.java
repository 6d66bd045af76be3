/*
 * Pairs a Presenter that loads short videos for a position with a View receiving the
 * ShortVideoBean list or a failure message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.ShortVideoBean;

import java.util.List;

public interface ShortVideoContract {

    interface View {
        void getShortVideoSuccess(List<ShortVideoBean> dataList);
        void getShortVideoFail(String msg);
    }


    interface Presenter{
        void getShortVideo(int position);
    }

}
