/*
 * Pairs a Presenter that pages comments for an item, loads social counts and sends comments or
 * replies with a View receiving the comment list, a NewsSocialBean or a comment outcome.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface SocialContract {

    interface View extends BaseView{
        void getCommentListSuccess(List<NewAllCommentsListVo> data);
        /**
         * Takes no message, unlike commentFail, so a list failure carries no reason text to the
         * View.
         */
        void getCommentListFail();
        void getAttitudesSuccess(NewsSocialBean data);
        void commentFail(String msg);
        void commentSuccess();
    }

    interface Presenter{
        void getComment(String itemId,int position,int refreshType,String date);
        void getSocialNum(String itemId, int itemType);
        void sendComment(String parentId,String replyId,String itemId,int itemType,String comment);
        void sendComment(String itemId,int itemType,String comment);
    }

}
