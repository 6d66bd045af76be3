/*
 * Defines a short-video item screen with the same requests and callbacks as ShortPlayItemContract,
 * except that getSocialNum takes an ItemTypeEnum. The View extends BaseView. subVcreator,
 * collectionAdd, collectionDelete and addView have no matching callback on it.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import android.util.ArrayMap;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface ShortVideoNewItemContract {

    interface View extends BaseView{

        void getNewsDetailSuccess(NewsDetailBean mNewsDetailBean);
        void getCreatorDetailsSuccess(CreatorModel data);
        void getH5StringSuccess(String string);
        void getSocialSuccess(SocialBean social);
        void commentFail(String msg);
        void commentSuccess();

        void getVoteSuccess(VoteResponse voteResponse);
        void getVoteFail();
        void getRelatedVideosSuccess(List<NewsItemModel> list);
        void getRelatedVideoFail(String msg);
    }

    interface Presenter{
        void subVcreator(String vcreatorId);
        void collectionAdd(String itemId, int itemType);
        void collectionDelete(String itemId, int itemType);
        void getCreatorDetails(String vcreatorId);
        void getNewsDetail(String itemId);
        void getReadContent(String url);
        /**
         * The other item-type parameters in this contract are plain ints, but this one is an
         * ItemTypeEnum, so an int item type has to be mapped to the enum before this call.
         */
        void getSocialNum(String itemId, ItemTypeEnum itemType);
        void sendComment(String parentId,String replyId,String itemId,int itemType,String content);
        void sendComment(String itemId,int itemType,String content);
        void getVoteInfo(String postId);
        /**
         * voteOptions and selectData travel together, and selectData is an android.util.ArrayMap
         * with Integer keys and Boolean values.
         */
        void doVote(String postId, List<VoteOption> voteOptions, ArrayMap<Integer,Boolean> selectData);
        void getRelatedVideos(String id, String tag);
        void addView(TrackLogRequest request);
    }


}
