/*
 * Loads a paged message list whose view gets NewMsgModel items or a failure call with no
 * arguments.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.NewMsgModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface NormalMsgContract {

    interface Presenter {
        /**
         * Order is type, pageSize, pageNo; MsgLikeContract puts page before pageSize.
         */
        void getMessageData(int type, int pageSize, int pageNo);
    }

    interface View extends BaseView {
        void getMessageDataSuccess(List<NewMsgModel> messageListVo);

        void getMessageDataFail();
    }
}
