/*
 * Loads host comments and barrage data for a live room; the View extends BaseView.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.model.LiveRoomCommentModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface LiveRoomContract {

    interface View extends BaseView {
        void getCommentListSuccess(List<NewsCommentBean> commentModelList);

        void getRoomDataSuccess(List<LiveRoomCommentModel> livedetailcomment);

        void getRoomDataFail();
    }


    interface Presenter {
        //获取聊天室主持人评论
        void getRoomData(String s, int dataType, String dataId);

        /**
         * Takes the data id, type, page and a string; getBarrageData has no failure callback in
         * View.
         */
        void getBarrageData(String dataId, int dataType, int pageNum, String s);
    }

}
