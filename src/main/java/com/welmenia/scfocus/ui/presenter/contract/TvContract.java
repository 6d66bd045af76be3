/*
 * Pairs a Presenter that loads TV live details with their programs, and a live secret for a model,
 * id and user id, with a View that extends NewBaseView.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.SecretBean;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface TvContract {

    interface View extends NewBaseView {
        void getTvLivingListSuccess(List<TvDetailModel> datas, List<Program> programs);
        void getTvLivingListFail(String msg);
        /**
         * Takes the TvDetailModel alongside the SecretBean, while TvDetailContract's version takes
         * only the SecretBean.
         */
        void getLiveSecretSuccess(TvDetailModel model, SecretBean secretBean);
        void getLiveSecretFail(String msg);

    }

    interface Presenter{
        void getTvLivingList();
        void getLiveSecret(TvDetailModel model, String id,String userId);
    }

}
