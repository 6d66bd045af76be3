/*
 * Loads the full program list with no arguments; the NewBaseView-derived view gets PodProgramModel
 * items or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface PodAllProgramContract {

    interface Presenter {
        void getAllProgram();
    }

    interface View extends NewBaseView {
        void getProgramSuccess(List<PodProgramModel> list);
        void getProgramFail(String errorMessage);
    }
}
