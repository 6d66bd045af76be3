/*
 * Defines a TV detail screen. The Presenter loads the live list with programs, one detail by id, a
 * live secret and barrage data, and it sends comments or replies. The View, which extends
 * NewBaseView, receives the results.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.SecretBean;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface TvDetailContract {

    interface View extends NewBaseView {
        void getTvLivingListSuccess(List<TvDetailModel> datas, List<Program> programs);
        void getTvLivingListFail(String msg);
        void getTvDetailSuccess(TvDetailModel data);
        void getCommentListSuccess(List<NewsCommentBean> datas);

        void getRoomDataFail();
        void getLiveSecretSuccess(SecretBean secretBean);
        void getLiveSecretFail(String msg);
        void commentFail(String msg);
        void commentSuccess();

    }

    interface Presenter{
        void getTvLivingList();
        void getTvDetail(String id);
        void getLiveSecret(String id,String userId);
        /**
         * Takes position, number and sort, and the View has getCommentListSuccess with
         * NewsCommentBean items but no callback named for barrage data.
         */
        void getBarrageData(String groupId,int position,int number,String sort);
        void sendComment(String parentId,String replyId,String targetId,int targetType,String content);
        void sendComment(String targetId,int targetType,String content);

    }

}
