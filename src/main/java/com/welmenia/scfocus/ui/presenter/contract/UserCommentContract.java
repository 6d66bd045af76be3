/*
 * Pairs a Presenter that lists dynamics and user comments and deletes either with a View in which
 * both list failures share getDataFail and both deletes share deleteSuccess and deleteFail.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.UserMsgModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface UserCommentContract {

    interface Presenter{
        void getDynamicList(int timestamp, int page, String user_id);
        void getUserComments(int page,int size,String userId);
        void deleteComment(int postId,String type);
        void deleteDynamic(int postId,String type);
    }

    interface View  extends BaseView {
        void getDynamicListSuccess(List<DynamicModel> data);
        void getCommentSuccess(List<UserMsgModel> data);
        void getDataFail(String msg);
        /**
         * Receives an int position and a String commentId, though the delete requests take an int
         * postId.
         */
        void deleteSuccess(int position,String commentId);
        void deleteFail(String msg);
    }


}
