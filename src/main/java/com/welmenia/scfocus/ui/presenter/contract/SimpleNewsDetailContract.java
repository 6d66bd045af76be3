/*
 * Defines a news detail screen. The Presenter subscribes to a vcreator, collects, loads news,
 * creator, read-content, social and related-video data, comments, votes and logs views. The View
 * receives the outcomes. Unlike the item contracts, subscribing and collecting here have their own
 * success and failure callbacks, and social data arrives as a NewsSocialBean.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import android.util.ArrayMap;

import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface SimpleNewsDetailContract {

    interface View extends BaseView{
        void getNewsDetailSuccess(NewsDetailBean mNewsDetailBean);
        void getCreatorDetailsSuccess(CreatorModel data);
        void getH5StringSuccess(String string);
        void getSocialSuccess(NewsSocialBean bean);
        void commentFail(String msg);
        void commentSuccess();
        void subFail(String msg);
        void subSuccess();
        /**
         * Receives one int status for the collect outcome instead of separate add and delete
         * callbacks.
         */
        void collect(int status);
        void collectFail(String msg);

        void getVoteSuccess(VoteResponse voteResponse);
        void getVoteFail();
        void getRelatedVideosSuccess(List<NewsItemModel> list);
        void getRelatedVideoFail(String msg);
    }

    interface Presenter{
        void subVcreator(String vcreatorId);
        /**
         * collectType comes first and itemId last, the reverse of getSocialNum's id-first order.
         * Swapping itemId with an int fails to compile, but swapping collectType and itemType
         * compiles silently.
         */
        void collect(int collectType,int itemType,String itemId);
        void getCreatorDetails(String vcreatorId);
        void getNewsDetail(String itemId);
        void getReadContent(String url);
        void getSocialNum(String itemId, int itemType);
        void sendComment(String parentId,String replyId,String itemId,int itemType,String comment);
        void sendComment(String itemId,int itemType,String comment);
        void getVoteInfo(String postId);
        void doVote(String postId, List<VoteOption> voteOptions, ArrayMap<Integer,Boolean> selectData);
        void getRelatedVideos(String id, String tag);
        void addView(TrackLogRequest request);
    }


}
