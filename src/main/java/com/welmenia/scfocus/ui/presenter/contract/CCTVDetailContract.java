/*
 * Requests a special's children by id and one special's detail; the View gets a list or a single
 * model, and a single failure callback carries an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.SpecialModel;

import java.util.List;

public interface CCTVDetailContract {
    interface View {
        void getCCTVListSuccess(List<SpecialModel> specialModels);

        void getSpecialListFail(String errorMsg);

        void getSpecialDetailListSuccess(SpecialModel specialModel);
    }

    interface Presenter {
        void getSpecialChild(String id);

        void getSpecialDetail(String specialId);
    }
}
