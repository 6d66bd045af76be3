/*
 * Loads every album with no arguments; the NewBaseView-derived view gets PandaPodModel items or an
 * error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface PandaAllAlbumContract {

    interface Presenter {
        void getAllAlbums();
    }

    interface View extends NewBaseView {
        void getAlbumsSuccess(List<PandaPodModel> models);
        void getAlbumsFail(String errorMessage);
    }
}
