/*
 * Pairs a Presenter that loads a short play page by String id, saves history and fetches social
 * counts with a View receiving a VideoGroupBean, a failure message or a SocialBean.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.VideoGroupBean;

public interface ShortPlayAContract {

    interface View{
        void getShortPlaySuccess(VideoGroupBean bean);
        void getShortPlayFail(String msg);
        void getSocialSuccess(SocialBean bean);
    }

    interface Presenter{
        void getShortPlay(String id, int page, boolean isLoadMore);
        void saveHistory(int playlistId, VideoGroupBean videoGroupBean, int content_id);
        void getSocialNum(String groupId,int ItemType);
    }
}
