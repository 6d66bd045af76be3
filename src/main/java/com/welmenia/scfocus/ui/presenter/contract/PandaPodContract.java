/*
 * Loads selected content, count before page; the view gets PandaPodFragmentModel items or a
 * failure message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.pod.PandaPodFragmentModel;

import java.util.List;

public interface PandaPodContract {

    interface Presenter {
        void getSelected(int count, int page);
    }

    interface View {
        void getSelectedSuccess(List<PandaPodFragmentModel> models);
        void getSelectedFail(String message);
    }
}
