/*
 * Defines composing and posting a Paike. The Presenter uploads images or a video, loads topics,
 * turns coordinates into a location string and posts the item. The View, which extends BaseView,
 * receives each outcome, and upload errors of either kind arrive in getErrorUpload.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface SendPaikeContract {

    interface View extends BaseView {

        void getErrorUpload(String msg);

        void successUploadImg(List<String> netImages, boolean isEdit);

        // 视频上传成功
        void successUploadVideo(List<String> cover);

        void getTopicSuccess(List<TopicModel> data);

        void located(String city, String address);

        void postRebellionSuccess();

        void postRebellionFail(String msg);
    }

    interface Presenter{

        // 上传图片
        void uploadImage(List<LocalMedia> images,boolean isedit);

        void uploadVideo(String coverurl);

        void getTopic();

        /**
         * getLocationString takes latitude before longitude, and since both are doubles, swapping
         * the arguments still compiles, so callers must keep that order.
         */
        void getLocationString(double latitude, double longitude);

        void postRebellion(String title, TopicModel topic, String position, List<String> data, String cover, int type);
    }


}
