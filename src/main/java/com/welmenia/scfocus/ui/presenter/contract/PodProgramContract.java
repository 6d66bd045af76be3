/*
 * Covers a program screen: detail and episode list loaded by id, a subscribe toggle and view
 * recording, with separate argument-free failure callbacks for the detail and the list.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface PodProgramContract {

    interface Presenter {
        void getDetail(String id);

        void getEpisodes(String id);

        /**
         * The single boolean of subResult is the view's only callback for this toggle.
         */
        void subPod(boolean isSub, String dataId);

        void addView(String podId, String getEpisodeId);
    }

    interface View extends NewBaseView {
        void getDetailSuccess(PodProgramModel detail);
        void getListSuccess(List<PodEpisodeModel> list);

        void getDetailFail();
        void getListFail();

        void subResult(boolean b);

    }
}
