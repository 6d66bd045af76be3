/*
 * Covers playing one program: the presenter loads its detail and social counts, collects it and
 * sends comments, and the BaseView-derived view receives each result or failure.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface PandaPodPlayContract {

    interface Presenter {
        void getProgramDetail(String id);

        void collect(int comCode, int pageSize, String data);

        void getSocialNum(String id,int type);

        /**
         * Reply form with parent and reply ids; the three-argument overload below takes only the
         * target, item type and text.
         */
        void sendComment(String parentId, String replyId, String targetId, int itemType, String commentContent);

        void sendComment(String targetId, int itemType, String commentContent);
    }

    interface View extends BaseView {
        void getProgramDetailSuccess(PandaPodModel detail);
        void getListSuccess(List<PandaPodModel> list);

        void getProgramFail();
        void getListFail();

        void collect(int type);
        void collectFail(String errorMessage);

        void getSocialSuccess(NewsSocialBean newsSocialBean);

        void commentSuccess();

        void commentFail(String message);
    }
}
