/*
 * Requests the look-back program list with no arguments and returns the programs or an error
 * message to the View.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.program.Program;

import java.util.List;

public interface ColumnContract {
    interface View {
        void getLookBackListSuccess(List<Program> programs);

        void getLookBackListFail(String errorMsg);
    }

    interface Presenter {
        void getLookBackList();
    }
}
