/*
 * Loads an album's detail and its programs by the same id, with separate success callbacks and
 * argument-free failure callbacks for the detail and the list.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface PandaPodAlbumContract {

    interface Presenter {
        void getDetail(String id);

        void getPrograms(String id);
    }

    interface View extends NewBaseView {
        void getDetailSuccess(PandaPodModel detail);
        void getListSuccess(List<PandaPodModel> list);

        void getDetailFail();
        void getListFail();
    }
}
