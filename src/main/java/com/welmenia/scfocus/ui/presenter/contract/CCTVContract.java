/*
 * Declares requests for CCTV news by column, for paged news by column and for a top section by
 * column and district. The View has a success and a failure callback for each of the three.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;

import java.util.List;

public interface CCTVContract {
    interface View {
        void getCctvNewsSuccess(List<SpecialItemModel> specialItemModels);

        void getCctvNewsFail(String errorMsg);

        void getNewsSuccess(List<SpecialItemModel> specialItemModels);

        void getNewsListFail(String errorMsg);

        /**
         * Delivers four lists in one callback, so one getCctvTop request can fill banners, topics,
         * programs and the dv list together.
         */
        void getCCTVTopSuccess(List<SpecialItemModel> bannerList, List<SpecialModel> topicList, List<SpecialModel> programList, List<SpecialItemModel> dvList);

        void getCCTVTopFail(String errorMsg);
    }

    interface Presenter {
        void getCctvNews(String columnId);

        void getNews(String columnId, int pageNum, int pageNumber);

        void getCctvTop(String columnId,String districtId);
    }
}
