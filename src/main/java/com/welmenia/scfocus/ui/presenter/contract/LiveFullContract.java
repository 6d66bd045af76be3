/*
 * Backs a full-screen live view. It has the live detail requests from LiveDetailContract plus
 * bullet comments, a commenter's profile and follow or unfollow. The View extends BaseView.
 * getProducts here has no isSwitch flag and there is no token request.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.PushCommentSocketModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.ProductModel;
import com.welmenia.scfocus.beans.request.GiftRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface LiveFullContract {
    interface View extends BaseView {
        void getSocialSuccess(NewsSocialBean newsSocialBean);

        void collect(int status);

        void collectFail(String errorMsg);
        void getGiftCountSuccess(List<GiftRequest> giftRequestList);

        void getDetailSuccess(LiveDetailModel liveDetailModel);
        void getDetailFail(String errorMsg);
        void commentSuccess();
        void commentFail(String str);
        void getProductsSuccess(List<ProductModel> productModels);
        /**
         * Bullet comments come as PushCommentSocketModel items, the same type that getUserDetail
         * takes.
         */
        void getBulletSuccess(List<PushCommentSocketModel> pushCommentSocketModelList);

        void getBulletFail();

        /**
         * Returns a filled PushCommentSocketModel for the commenter asked for by getUserDetail.
         */
        void getUserSuccess(PushCommentSocketModel pushCommentSocketModel);

        /**
         * A follow success carries the result and the user id; a cancel success carries only the
         * id.
         */
        void followSuccess(FollowResult result, String userId);

        void followFail(String errorMsg);

        void cancelFollowSuccess(String userId);

        void cancelFollowFail(String errorMsg);

    }

    interface Presenter {
        void getProducts(String id);
        void getGiftCount(String id);

        void getSocialNum(String id, int type);
        void saveHistory(int itemType, LiveDetailModel detailModel);
        void collect(int collectType, int num, String articleId);

        /**
         * Comment overloads add watchSecond, as in LiveDetailContract; the longer one also takes
         * the parent and reply ids.
         */
        void sendComment(String itemId, int itemType, String content, int watchSecond);
        void sendComment(String parentId, String replyId, String itemId, int itemType, String content, int watchSecond);
        void sendGift(String id, GiftRequest giftRequest);

        void getDetail(String losColumnId);
        /**
         * Requests bullets by extra, data type and message id; a failure comes through
         * getBulletFail with no message.
         */
        void getBulletList(String extra, int dataType, String messageId);

        void getUserDetail(PushCommentSocketModel pushCommentSocketModel);


        void followUser(String userId);

        void cancelFollowUser(String userId);

        /**
         * addViews, saveHistory and sendGift have no matching View callback here either.
         */
        void addViews(TrackLogRequest request);
    }

}
