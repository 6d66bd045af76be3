/*
 * Covers playing an episode: the presenter loads its detail, content and comments, posts comments,
 * toggles like and collect, saves progress history and records views, with results reaching the
 * BaseView-derived view.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.pod.PodCommentModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface PodPlayContract {

    interface Presenter {
        void getEpisodeDetail(String id);

        void getContent(String id);

        void getComment(String id);

        void sendComment(String episodeId, String text);

        /**
         * Takes the wanted state as a boolean; likeResult takes two booleans, the second named
         * isLike, while collectResult takes one.
         */
        void likePod(boolean isLike, String dataId);

        void collectPod(boolean isCollect, String dataId);

        void saveHistory(int progress, PodEpisodeModel detail);

        void addView(String podId, String episodeId);
    }

    interface View extends BaseView {
        void getEpisodeDetailSuccess(PodEpisodeModel detail);
        void getContentSuccess(String content);
        void getEpisodeFail();

        void getCommentSuccess(List<PodCommentModel> response);
        void getCommentFail();

        void commentSuccess(String content);

        void likeResult(boolean b, boolean isLike);

        void collectResult(boolean b);

    }
}
