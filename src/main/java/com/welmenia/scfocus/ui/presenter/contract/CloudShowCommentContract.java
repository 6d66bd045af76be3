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
         * The short overload sends a plain comment. The long one adds the parent comment and the
         * comment replied to.
         */
        void sendComment(String itemId, int itemType, String content);

        void sendComment(String parentId, String replyId, String itemId, int itemType, String content);
    }
}
