/*
 * Defines a single short-play item screen. The Presenter subscribes to a vcreator, adds and
 * deletes collections, loads news, creator, read-content, social and related-video data, comments,
 * votes and logs views. The View, which extends BaseView, receives their results. subVcreator,
 * collectionAdd, collectionDelete and addView have no matching callback on this View.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import android.util.ArrayMap;

import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface ShortPlayItemContract {

    interface View extends BaseView{

        void getNewsDetailSuccess(NewsDetailBean mNewsDetailBean);
        void getCreatorDetailsSuccess(CreatorModel data);
        void getH5StringSuccess(String string);
        void getSocialSuccess(SocialBean social);
        void commentFail(String msg);
        void commentSuccess();
        void getRelatedVideosSuccess(List<NewsItemModel> list);
        void getRelatedVideoFail(String msg);

        void getVoteSuccess(VoteResponse voteResponse);
        void getVoteFail();
    }

    interface Presenter{
        void subVcreator(String vcreatorId);
        void collectionAdd(String itemId, int itemType);
        void collectionDelete(String itemId, int itemType);
        void getCreatorDetails(String vcreatorId);
        void getNewsDetail(String itemId);
        void getReadContent(String url);
        void getSocialNum(String itemId, int itemType);
        /**
         * This five-argument overload adds parentId and replyId to the three-argument form below,
         * and the View has a single commentSuccess and commentFail pair for comment outcomes.
         */
        void sendComment(String parentId,String replyId,String itemId,int itemType,String content);
        void sendComment(String itemId,int itemType,String content);
        void getVoteInfo(String postId);
        /**
         * selectData maps Integer keys to Boolean flags next to the voteOptions list, and
         * android.util.ArrayMap is an Android platform class, so this contract needs the Android
         * runtime.
         */
        void doVote(String postId, List<VoteOption> voteOptions, ArrayMap<Integer,Boolean> selectData);
        void getRelatedVideos(String id, String tag);
        void addView(TrackLogRequest request);
    }


}
