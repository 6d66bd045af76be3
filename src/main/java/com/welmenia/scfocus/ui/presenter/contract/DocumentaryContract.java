/*
 * Requests one page of documentary content, given a page number and size, and returns the items or
 * an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.BaseContentBean;

import java.util.List;

public interface DocumentaryContract {
    interface View {
        void getListSuccess(List<BaseContentBean> documentaryContentBeans);

        void getListFail(String errorMsg);
    }

    interface Presenter {
        void getList(int pageNum, int pageSize);
    }
}
