/*
 * Pairs two getNewsPage overloads, one without and one with a position, with a View that has
 * callbacks for a first-page SpecialFragmentModel and for a SpecialModel list.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.model.SpecialFragmentModel;
import com.welmenia.scfocus.beans.model.SpecialModel;

import java.util.List;

public interface SpecialContract {

    interface View{
        void getFirstPageSuccess(SpecialFragmentModel pageModel);
        void getFirstPageFail(String msg);
        void getNewsPageSuccess(List<SpecialModel> top);
        void getNewsPageFail(String msg);
    }

    interface Presenter{
        void getNewsPage();
        void getNewsPage(int position);
    }
}
