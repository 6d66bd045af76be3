package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface CloudShowCommentContract {
    interface View extends NewBaseView {
        void getHotCommentListSuccess(List<NewAllCommentsListVo> newAllCommentsListVos);

        void getHotCommentListFail();

        void commentSuccess();

        void commentFail(String str);
    }

    interface Presenter {

        void getHotComment(int dataType, int pageNum, int pageSize, String dataId);

        /**
         * The short overload sends a plain comment. The long one also carries a reply target and a
         * barrage colour.
         */
        void sendComment(String content, int type, String id);

        void sendComment(String content, String replyId, String id, int type, String barrageColor);
    }
}
