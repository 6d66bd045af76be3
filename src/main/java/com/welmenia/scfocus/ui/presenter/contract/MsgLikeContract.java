/*
 * Loads a paged message list whose view gets NewMsgLikeModel items or a failure call with no
 * arguments.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewMsgLikeModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface MsgLikeContract {

    interface Presenter {
        /**
         * Order is type, page, pageSize; NormalMsgContract puts pageSize before pageNo.
         */
        void getMessageData(int type, int page, int pageSize);
    }

    interface View extends BaseView {
        void getMessageDataSuccess(List<NewMsgLikeModel> messageListVo);

        void getMessageDataFail();
    }
}
