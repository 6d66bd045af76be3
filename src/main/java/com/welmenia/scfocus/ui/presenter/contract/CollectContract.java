/*
 * Lists or deletes collected items. getCollect is keyed by type, an extra string and itemType;
 * delCollect by type and extra. The View has typed success callbacks and string-message failures.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.PageCollectModel;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface CollectContract {
    interface View extends BaseView {
        /**
         * Each success callback takes one kind of collected item wrapped in PageCollectModel: news
         * here, then live, variety, documentary, short video and short play below.
         */
        void getCollectSuccess(List<PageCollectModel<NewsItemModel>> pageCollectModelList);

        void getCollectFail(String errorMsg);

        void getCollectLiveSuccess(List<PageCollectModel<LiveModel>> liveModelList);

        void getCollectVarietySuccess(List<PageCollectModel<VideoGroupBean>> varietyModelList);

        void getCollectDocumentSuccess(List<PageCollectModel<VideoGroupBean>> documentModelList);

        void getCollectShortVideoSuccess(List<PageCollectModel<VideoGroupBean>> short_videoGroupBeans);

        void getCollectShortPlaySuccess(List<PageCollectModel<VideoGroupBean>> short_play_videoGroupBeans);

        /**
         * Takes a string named like the extra argument of delCollect; deletion has no own failure
         * callback beside collectFail.
         */
        void delCollectSuccess(String extra);

        void collectFail(String msg);
    }

    interface Presenter {
        void getCollect(int type, String extra, int itemType);

        void delCollect(int type, String extra);
    }
}
