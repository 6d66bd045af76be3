/*
 * Covers question-and-answer search: talk sends a question and getQuestion loads history and hot
 * searches, with the isSearch and isNew flags passed back in the view callbacks.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface SearchNewContract {

    interface Presenter{
        void talk(String question, boolean isSearch);

        void getQuestion(boolean isNew);
    }

    interface View extends BaseView{

        void talkSuccess(boolean isSearch, String answer, List<NewsItemModel> models);
        void talkFail(boolean isSearch);

        void getQuestionSuccess(boolean isNew, List<String> mHistoryList,List<String> mHotSearchList);
    }
}
