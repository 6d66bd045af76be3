/*
 * Loads recommendations by an int id, like and collection state by id and ItemTypeEnum, and adds
 * or removes a collection.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.DVRecommendBean;
import com.welmenia.scfocus.beans.SocialBean;

import java.util.List;

public interface DVInfoContract {
    interface View {
        void getRecommendSuccess(List<DVRecommendBean> dvRecommendBeans);

        void getRecommendFail();

        void getLikeSuccess(SocialBean socialBean);

        void getCollectionSuccess(SocialBean socialBean);
    }

    interface Presenter {
        void getRecommend(int id);

        void getLike(String id, ItemTypeEnum itemType);

        void getCollection(String id, ItemTypeEnum itemType);

        /**
         * Add and delete take an int type, where the getters take ItemTypeEnum. Neither add nor
         * delete has its own View callback.
         */
        void collectionAdd(String id, int type);

        void collectionDelete(String id, int type);
    }
}
