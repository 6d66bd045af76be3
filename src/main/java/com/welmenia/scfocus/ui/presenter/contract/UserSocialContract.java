/*
 * Pairs a Presenter that pages users by user id, type, page and rows, loads one user, and follows
 * or unfollows a vcreator with a View receiving each outcome.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.SocialFollowUserBean;

import java.util.List;

public interface UserSocialContract {

    interface View{
        void getUserListSuccess(List<SocialFollowUserBean> data);
        void getUserListFail(String msg);
        void getUserSuccess(NewUserBean data);
        void getUserFail();
        /**
         * Both follow callbacks carry the vcreatorId string, so the View learns which vcreator
         * changed without keeping its own record.
         */
        void followSuccess(FollowResult result,String vcreatorId);
        void followFail(String msg);
        void cancelFollowSuccess(String vcreatorId);
        void cancelFollowFail(String msg);

    }

    interface Presenter{
        void getUserList(String userId,String type,int page,int rows);
        void getUserDetail(String vcreatorId);
        void followUser(String vcreatorId);
        void cancelFollowUser(String vcreatorId);
    }


}
