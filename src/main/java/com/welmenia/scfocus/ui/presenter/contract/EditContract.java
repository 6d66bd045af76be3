/*
 * Changes user profile fields and uploads selected images; the View extends BaseView.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.welmenia.scfocus.beans.request.UserMsgRequest;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface EditContract {
    interface View extends BaseView {
        void changeSuccess(UserMsgRequest request);

        void changeFail(String errorMsg);

        void successUploadImg(List<String> paths);

        void getErrorUpload(String errorMsg);
    }

    interface Presenter {
        void changeMsg(UserMsgRequest request);

        /**
         * Takes LocalMedia items from the picture-selector library, and success reports plain path
         * strings.
         */
        void uploadImage(List<LocalMedia> selectList);
    }
}
