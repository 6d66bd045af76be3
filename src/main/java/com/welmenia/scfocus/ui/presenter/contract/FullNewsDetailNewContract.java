/*
 * Requests one page of hot videos for an id and type, and returns news items or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface FullNewsDetailNewContract {
    interface View extends BaseView {
        void getHotVideoListSuccess(List<NewsItemModel> commonVideoModels);

        void getHotVideoListFail(String errorMsg);
    }

    interface Presenter {

        void getHotVideoList(String id, int type, int pageNumber);
    }
}
