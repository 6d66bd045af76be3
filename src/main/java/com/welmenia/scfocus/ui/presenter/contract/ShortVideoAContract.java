/*
 * Pairs a Presenter that fetches a ShortVideoBean for an id and episode, and saves history, with a
 * View receiving that bean or a failure message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.ShortVideoBean;

public interface ShortVideoAContract {

    interface View {
        void getVideosSuccess(ShortVideoBean dataList);
        void getVideoFail(String msg);

    }

    interface Presenter{
        void getVideoEpisode(String id, int episode);
        /**
         * The two saveHistory overloads differ in playlist id type (String or int) and bean type,
         * so the argument types pick the overload.
         */
        void saveHistory(String playlistId, NewsDetailBean videoGroupBean, int content_id);
        void saveHistory(int playlistId, ShortVideoBean videoGroupBean, int content_id);
    }

}
