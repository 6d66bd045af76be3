/*
 * Loads pages of fan messages by type and follows or unfollows a user. The View extends BaseView
 * and has success and failure callbacks for each.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewMsgLikeModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface FansMsgContract {
    interface View extends BaseView {
        void getMessageDataSuccess(List<NewMsgLikeModel> newMsgLikeModelList);

        void getMessageDataFail();

        /**
         * A follow success carries both the FollowResult and the user id, while a cancel success
         * carries only the id.
         */
        void followSuccess(FollowResult followResult, String userId);

        void followFail(String errorMsg);

        void cancelFollowSuccess(String userId);

        void cancelFollowFail(String errorMsg);

    }

    interface Presenter {
        void getMessageData(int pageNum, int pageSize,int type);

        void followUser(String userId);

        void cancelFollowUser(String userId);
    }
}
