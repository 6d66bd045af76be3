/*
 * Requests messages by an int type; the BaseView-derived view gets a MessageListVo or a failure
 * call with no arguments.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.MessageListVo;
import com.welmenia.scfocus.ui.base.BaseView;

public interface MessageCenterContract {

    interface Presenter {
        void getMessageData(int type);
    }

    interface View extends BaseView {
        void getMessageDataSuccess(MessageListVo messageListVo);

        void getMessageDataFail();
    }
}
