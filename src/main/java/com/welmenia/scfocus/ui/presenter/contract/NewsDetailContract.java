/*
 * Sets out the news detail screen's contract: the presenter loads the item JSON, comments, related
 * news, social counts, special topics, adverts, votes, creator details and virtual data, and
 * handles collecting, subscribing, history saving, view tracking and status checks. Every
 * presenter method returns void, so each outcome reaches the screen only through the
 * NewBaseView-derived View, many of whose callbacks come in success and failure pairs.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import android.util.ArrayMap;

import com.welmenia.scfocus.beans.BaseItemBean;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.NewsVirtualBean;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface NewsDetailContract {

    interface Presenter {
        /**
         * Takes an int dataType beside the id, and getJsonSuccess likewise hands back an int type
         * with the JSON string.
         */
        void getJsonById(String id, int dataType);

        void getHotComment(int page, int comCode, int pageSize, String extra);

        /**
         * Reply form with the parent comment and the comment replied to. The three-argument
         * overload below sends a top-level comment on the item.
         */
        void sendComment(String parentId, String replyId, String itemId, int itemType, String comment);

        void sendComment(String itemId, int itemType, String comment);

        void getReadContent(String userId, boolean isHtml);

        void getRelatedNews(String newsId);

        void collect(int type, int id, String newsId);

        void getSocialNum(String newsId, int comCode);

        void saveHistory(int type, NewsDetailBean detailBean, String from);

        void getSpecial(String newsId);

        void getNewsAdvert(String newsId);

        void getVoteInfo(String apiUrl);

        /**
         * The selection map is an android.util.ArrayMap from Integer keys to Boolean values,
         * passed together with the full option list.
         */
        void doVote(String apiUrl, final List<VoteOption> list, final ArrayMap<Integer, Boolean> multiChoiceSelectedMap);

        void getCreatorDetails(String creatorId);

        void subVcreator(String creatorId);

        /**
         * Cancelling takes a pCreatorCode, while subscribing and loading details take a creatorId.
         */
        void cancelSubVcreator(String pCreatorCode);

        void getVirtualData(String id);

        void addView(TrackLogRequest request);

        void checkNewsStatus(String newsId);
    }

    interface View extends NewBaseView {

        void getJsonSuccess(String json, int type);

        void getRelatedNewsSuccess(List<BaseItemBean> list);

        void getSocialSuccess(NewsSocialBean newsSocialBean);

        void getSpecialSuccess(List<SpecialModel> list);

        void getHotCommentListSuccess(List<NewAllCommentsListVo> newAllCommentsListVos);

        void commentSuccess();

        void commentFail(String message);

        /**
         * The HTML comes with an isRead flag, and getReadContent takes an isHtml flag of its own.
         */
        void getH5StringSuccess(String html, boolean isRead);

        /**
         * Ads arrive split into two lists, tops and bottoms, rather than one.
         */
        void getAdSuccess(List<AdModel> tops, List<AdModel> bottoms);

        void getCreatorDetailsSuccess(CreatorModel creatorModel);

        /**
         * Collect success reports an int type rather than a boolean.
         */
        void collect(int type);

        void collectFail(String message);

        void getVoteSuccess(VoteResponse response);

        void getVoteFail();

        void newsDelete(boolean state);

        void subSuccess();

        void subFail(String message);

        void cancelSuccess();

        void cancelFail(String message);

        void getVirtualSuccess(NewsVirtualBean bean);
    }
}
