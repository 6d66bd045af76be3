/*
 * Makes one argument-free pod load; the success callback also gets an isRefresh flag, and failure
 * carries nothing.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.pod.PodFragmentModel;

public interface PodContract {

    interface Presenter {
        void getPod();
    }

    interface View {
        void getPodSuccess(PodFragmentModel podBean, boolean isRefresh);
        void getPodFail();
    }
}
