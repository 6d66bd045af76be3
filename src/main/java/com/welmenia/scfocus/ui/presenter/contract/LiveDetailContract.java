/*
 * Backs the live detail screen. It covers products, gift counts, like and collect numbers, history
 * saving, collecting, comments, gifts, the live detail, a live token and view logging. The View
 * extends NewBaseView. Some requests have both success and failure callbacks, some only success,
 * and some none.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.ProductModel;
import com.welmenia.scfocus.beans.request.GiftRequest;
import com.welmenia.scfocus.beans.request.LiveTokenRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.LiveTokenResponse;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface LiveDetailContract {
    interface View extends NewBaseView {
        /**
         * The boolean mirrors the isSwitch argument of getProducts.
         */
        void getProductsSuccess(List<ProductModel> productModels, boolean isSwitch);

        void getSocialSuccess(NewsSocialBean newsSocialBean);

        /**
         * Has the same name as Presenter.collect but sits on the View and takes only a status int.
         */
        void collect(int status);

        void collectFail(String errorMsg);
        void getGiftCountSuccess(List<GiftRequest> giftRequestList);

        void getDetailSuccess(LiveDetailModel liveDetailModel);
        void getDetailFail(String errorMsg);
        void commentSuccess();
        void commentFail(String str);

        /**
         * The token request has a success callback only, with no failure method for it in View.
         */
        void getLiveTokenSuccess(LiveTokenResponse response);
    }

    interface Presenter {
        void getProducts(String id, boolean isSwitch);
        void getGiftCount(String id);

        void getSocialNum(String id, int type);
        void saveHistory(int itemType, LiveDetailModel detailModel);
        /**
         * Takes a collect type, a count and the article id; the outcome goes to View.collect or
         * collectFail.
         */
        void collect(int collectType, int num, String articleId);


        /**
         * Both overloads take an extra watchSecond argument that the comment contracts without live
         * content lack.
         */
        void sendComment(String itemId, int itemType, String comment, int watchSecond);
        void sendComment(String parentId, String replyId, String itemId, int itemType, String comment, int watchSecond);
        void sendGift(String id, GiftRequest giftRequest);

        /**
         * Loads the detail by a column id; success returns the LiveDetailModel used by
         * saveHistory.
         */
        void getDetail(String losColumnId);


        void getLiveToken(LiveTokenRequest liveTokenRequest);

        /**
         * addViews, saveHistory and sendGift have no matching View callback.
         */
        void addViews(TrackLogRequest request);
    }

}
