/*
 * Covers personal podcast lists: three paged requests for updated, collected and subscribed pods,
 * with the view getting episode lists, program lists or a failure with no arguments.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface MyPodContract {

    interface Presenter {
        /**
         * All three list requests take count before page.
         */
        void getUpdatePod(int count, int page);

        void getCollectPod(int count, int page);

        void getSubPod(int count, int page);
    }

    interface View extends BaseView {
        void getListFail();

        void getList(List<PodEpisodeModel> results);

        void getProgramList(List<PodProgramModel> results);
    }
}
