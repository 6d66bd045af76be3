/*
 * Requests one page of short videos and returns video news beans or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.VideoNewsBean;

import java.util.List;

public interface HotVideoContract {
    interface View {
        void getShortVideoSuccess(List<VideoNewsBean> videoNewsBeans);

        void getShortVideoFail(String errorMsg);
    }

    interface Presenter {
        void getShortVideo(int pageNum);
    }
}
