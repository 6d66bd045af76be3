/*
 * Covers the radio detail screen: the presenter loads the live list and barrage comments and sends
 * comments in reply or top-level form, and the NewBaseView-derived View gets lists, comment
 * outcomes and failures.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.TvPlusBean;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface RadioDetailContract {

    interface Presenter {
        void getTvLivingList();

        /**
         * Paging here uses a count and a String lastid rather than a page number, plus an int
         * sortType.
         */
        void getBarrageData(String channelCode, int sortType, int count, String lastid);

        void sendComment(String parentCommentId, String replyId, String itemId, int itemType, String content);

        void sendComment(String itemId, int itemType, String content);
    }

    interface View extends NewBaseView {
        void getTvLivingListSuccess(TvPlusBean result);
        void getTvLivingListFail(String errorMessage);

        void getRoomDataFail();

        void getCommentListSuccess(List<NewsCommentBean> newsCommentBeans);

        void commentSuccess();
        void commentFail(String message);

    }
}
