/*
 * Sets out the replay screen's contract: the presenter loads the replay list, per-date details,
 * available dates and social counts, sends comments and records views, and the NewBaseView-derived
 * View receives successes and error messages.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.beans.program.ProgramDate;
import com.welmenia.scfocus.beans.program.ProgramNews;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface PlayBackContract {

    interface Presenter {
        void getLookBackList();

        /**
         * Takes the date as a String beside the id; the per-date callbacks carry ProgramNews items
         * or an error message.
         */
        void getDetails(String id,String date);

        void getCountNum(String newsId);

        void getDateList(String newsId);

        /**
         * Reply form with parent and reply ids; the next overload comments on the target alone.
         */
        void sendComment(String parentId, String replyId, String targetId, int itemType, String commentContent);

        void sendComment(String targetId, int itemType, String commentContent);

        void addViews(TrackLogRequest request);
    }

    interface View extends NewBaseView {
        void getLookBackListSuccess(List<Program> result);

        void getTvBackByDateSuccess(List<ProgramNews> result);

        void getLookBackListFail(String errorMessage);

        void getTvBackByDateFail(String errorMessage);

        void getCountSuccess(NewsSocialBean result);

        void getDateListSuccess(List<ProgramDate> result);

        void getDateListFail(String errorMessage);

        void commentSuccess();

        void commentFail(String message);

    }
}
