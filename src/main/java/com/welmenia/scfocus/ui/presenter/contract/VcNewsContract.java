/*
 * Pairs three Presenter news loaders with one View success and failure pair. getNewsList takes its
 * position as a String, while the other two take an int.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.NewsItemModel;

import java.util.List;

public interface VcNewsContract {

    interface View{
        void getNewsSuccess(List<NewsItemModel> data);
        void getNewsFail(String msg);
    }

    interface Presenter{
        void getSubVcNews(int vcreatorId,int position);
        void getSubCityNews(int vcreatorId,int position);
        void getNewsList(int categoryId,int vcreatorId,String position);
    }

}
