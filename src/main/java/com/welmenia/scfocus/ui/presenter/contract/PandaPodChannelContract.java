/*
 * Loads items for one channel id, count before page; the view gets PandaPodChannelItem items or a
 * failure with no arguments.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.pod.PandaPodChannelItem;

import java.util.List;

public interface PandaPodChannelContract {

    interface Presenter {
        void getPandaChannelItems(String id, int count, int page);
    }

    interface View {
        void getItemSuccess(List<PandaPodChannelItem> list);
        void getItemFail();
    }
}
