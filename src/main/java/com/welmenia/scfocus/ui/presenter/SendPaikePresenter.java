/*
 * Drives a post-composing screen. It turns coordinates into a city and district, uploads the
 * chosen images or one video as multipart form data, builds and submits the post from the returned
 * URLs, and loads the topic list. Each network call runs on the io scheduler and reports to mView
 * on the Android main thread. Single-based calls register their Disposable through addDisposable.
 * The two upload methods share the mChapterSub subscription, so starting either upload cancels the
 * one still in flight.
 */
package com.welmenia.scfocus.ui.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.CommonGpsResponse;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.MediaModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.beans.request.FeedRequest;
import com.welmenia.scfocus.beans.response.GpsResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SendPaikeContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SendPaikePresenter extends BasePresenter<SendPaikeContract.View> implements SendPaikeContract.Presenter {

    @Override
    public void getLocationString(double latitude, double longitude) {
        // Reverse-geocodes the coordinates; because results are observed on the main thread, the
        // callbacks can touch mView directly.
        RemoteTokenRepository.getInstance().getLocation(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonGpsResponse<GpsResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonGpsResponse<GpsResponse> response) {
                        // Only a response code of 0 updates the view; other codes and errors are
                        // dropped silently, so the view keeps whatever location it already shows.
                        if(response.getCode()==0){
                            // Passes the city first and then the district, both read from the
                            // address component of the response data.
                            mView.located(response.getData().getAddress_component().getCity(), response.getData().getAddress_component().getDistrict());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Subscription of the current upload, set in onSubscribe by both uploadImage and uploadVideo;
     * cancelling it when a new upload begins stops the replaced upload from delivering further
     * callbacks to the view.
     */
    private Subscription mChapterSub;

    @Override
    public void uploadImage(List<LocalMedia> list, boolean isCover) {
        if(mChapterSub!=null){
            mChapterSub.cancel();
        }
        // Holds a single upload Single, because every file goes into one multipart body, so one
        // request and one response cover the whole selection.
        List<Single<CommonResponse<List<String>>>> list1 = new ArrayList<>(list.size());
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = list.get(i);
            // Prefers the compressed file and falls back to the real path; media with neither path
            // is left out of the body rather than failing the loop.
            String compressPath = localMedia.getCompressPath();
            if(TextUtils.isEmpty(compressPath)){
                compressPath = localMedia.getRealPath();
            }
            if(!TextUtils.isEmpty(compressPath)){
                File file = new File(compressPath);
                // A null media type leaves the part without a declared content type, unlike the
                // video upload, which declares video/mp4.
                RequestBody requestFile = RequestBody.Companion.create(file,null);
                multipartBuilder.addFormDataPart("files", file.getName(), requestFile);
            }
        }
        // Image uploads are tagged IMAGE_USER, while uploadVideo passes VIDEO_USER to the same
        // repository call.
        list1.add(RemoteTokenRepository.getInstance().uploading("IMAGE_USER", multipartBuilder));

        // Single.concat turns the list into a Flowable, which is why a Reactive Streams Subscriber
        // is used here instead of a SingleObserver, and why its Subscription, not a Disposable, is
        // kept.
        Single.concat(list1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse<List<String>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Without a request no item would be emitted; Integer.MAX_VALUE asks for
                        // more than the single response this list can produce.
                        s.request(Integer.MAX_VALUE);
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(CommonResponse<List<String>> response) {
                        // isCover is passed back unchanged, so the view receives the same flag it
                        // sent with the uploaded URL list.
                        mView.successUploadImg(response.getData(), isCover);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Upload failures go only to getErrorUpload; unlike postRebellion, there
                        // is no separate 401 path here.
                        mView.getErrorUpload(ErrorUtil.getError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadVideo(String path) {
        if(mChapterSub!=null){
            mChapterSub.cancel();
        }
        List<Single<CommonResponse<List<String>>>> list1 = new ArrayList<>(1);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Wraps exactly the one file at path, sent with type video/mp4 under the same files form
        // field as images.
        File file = new File(path);
        MediaType MEDIA_TYPE = MediaType.Companion.parse("video/mp4");
        RequestBody requestFile = RequestBody.Companion.create(file, MEDIA_TYPE);
        multipartBuilder.addFormDataPart("files", file.getName(), requestFile);
        list1.add(RemoteTokenRepository.getInstance().uploading("VIDEO_USER", multipartBuilder));

        Single.concat(list1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse<List<String>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Integer.MAX_VALUE);
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(CommonResponse<List<String>> response) {
                        // Hands the view the URL list from the response data, with no cover flag.
                        mView.successUploadVideo(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getErrorUpload(ErrorUtil.getError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a FeedRequest, with devoid passed to setIncludeAi, and submits it. A given topic
     * becomes a one-element topic id list. A non-empty videoCover selects the video form and
     * ignores any further images. Otherwise a non-empty imgList becomes image entries. With
     * neither, the post carries only text and location.
     */
    @Override
    public void postRebellion(String content, TopicModel topicModel, String location, List<String> imgList, String videoCover, int devoid) {
        FeedRequest feedRequest = new FeedRequest();
        feedRequest.setContent(content);
        feedRequest.setLocation(location);
        feedRequest.setIncludeAi(devoid);
        if(topicModel!=null){
            List<String> strings = new ArrayList<>();
            strings.add(topicModel.getId());
            feedRequest.setTopicList(strings);
        }
        if(!TextUtils.isEmpty(videoCover)){
            MediaModel mediaModel = new MediaModel();
            // Whenever videoCover is set, imgList must hold at least one entry; a null or empty
            // list throws here before any request is sent.
            mediaModel.setMediaUrl(imgList.get(0));
            mediaModel.setMediaType(1);

            MediaModel mediaModel1 = new MediaModel();
            mediaModel1.setMediaType(2);
            mediaModel1.setMediaUrl(videoCover);
            // The type-1 entry holding imgList.get(0) becomes the cover of the type-2 entry
            // holding videoCover, and only that outer entry is attached to the request.
            mediaModel1.setCover(mediaModel);
            feedRequest.setVideo(mediaModel1);
        }else if(ListUtils.isListValued(imgList)){
            List<MediaModel> mediaModels = new ArrayList<>();
            // Example: three URLs give three type-1 entries in the same order.
            for (int i = 0; i < imgList.size(); i++) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(1);
                mediaModel.setMediaUrl(imgList.get(i));
                mediaModels.add(mediaModel);
            }
            feedRequest.setImages(mediaModels);
        }


        RemoteTokenRepository.getInstance().postFeeds(feedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<DynamicModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<DynamicModel> model) {
                        mView.postRebellionSuccess();

                        // Logs the publish event after the view is told. The post-type label is
                        // the video one when videoCover is set, the image one when imgList has
                        // entries, and the text one otherwise. For example, no cover and 4 images
                        // log PHOTO_COUNT 4 and VIDEO_COUNT 0, while a video post logs PHOTO_COUNT
                        // 0 and VIDEO_COUNT 1.
                        AppLogUtils.builder().event("CommunityPostPublishSuccess",
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(),
                                Tracking.ATTRIBUTE.FEEDID, model.getData().getId(),
                                Tracking.ATTRIBUTE.CONTENT_POST_TYPE,
                                TextUtils.isEmpty(videoCover)
                                        ? ListUtils.isListValued(imgList) ? "图片" : "文字" : "视频",
                                Tracking.ATTRIBUTE.TOPICNAME,
                                topicModel == null ? "" : topicModel.getName(),
                                Tracking.ATTRIBUTE.LOCATION, feedRequest.getLocation(),
                                Tracking.ATTRIBUTE.PHOTO_COUNT,
                                TextUtils.isEmpty(videoCover) && ListUtils.isListValued(imgList) ? imgList.size() : 0,
                                Tracking.ATTRIBUTE.VIDEO_COUNT, TextUtils.isEmpty(videoCover) ? 0 : 1,
                                Tracking.ATTRIBUTE.TEXT_BODY, feedRequest.getContent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 goes to on401 instead of a failure message, so the view can handle
                        // the expired session separately.
                        if (ErrorUtil.isOn401(e))
                            mView.on401();
                        else
                            mView.postRebellionFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void getTopic() {
        // Requests topics with a null argument; a missing or empty list leaves the view untouched,
        // just as an error does.
        RemoteTokenRepository.getInstance().getTopicList(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<TopicModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<TopicModel>> models) {
                        if(ListUtils.isListValued(models.getData())){
                            mView.getTopicSuccess(models.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
