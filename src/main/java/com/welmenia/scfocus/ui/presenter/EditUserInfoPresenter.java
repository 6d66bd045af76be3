/*
 * Uploads images picked for the user profile and submits edited user details. uploadImage packs
 * every usable file into one multipart form, sends it as a single upload tagged "IMAGE_USER", and
 * keeps a loading indicator visible until the response or error arrives. changeMsg sends the
 * edited details and passes back either the returned data or an error text. Both register their
 * subscriptions with addDisposable so they can be disposed with the presenter.
 */
package com.welmenia.scfocus.ui.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.request.UserMsgRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.EditContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class EditUserInfoPresenter extends BasePresenter<EditContract.View> implements EditContract.Presenter {
    @Override
    public void uploadImage(List<LocalMedia> lists) {
        // The loading indicator is shown before anything is checked. Only onNext and onError hide
        // it.
        mView.showLoading();
        List<Single<CommonResponse<List<String>>>> singles = new ArrayList<>(lists.size());

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < lists.size(); i++) {
            LocalMedia localMedia = lists.get(i);
            // The compressed copy is preferred, and the real path is the fallback. An item with
            // neither path is silently left out of the form.
            String filePath = localMedia.getCompressPath();
            if (TextUtils.isEmpty(filePath)) {
                filePath = localMedia.getRealPath();
            }
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                RequestBody requestFile =
                        RequestBody.Companion.create(file, null);
                // Every file goes under the same "files" field, so the server receives them as one
                // multi-valued field.
                builder.addFormDataPart("files", file.getName(), requestFile);
            }
        }
        // All files travel in this single request, so the singles list only ever holds one source
        // and concat emits at most one response.
        singles.add(RemoteTokenRepository.getInstance().uploading("IMAGE_USER", builder));
        // concat yields a Flowable read through a reactive-streams Subscriber. Its Subscription
        // is wrapped and passed to addDisposable, so this upload is tied to the presenter's disposables.
        Single.concat(singles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse<List<String>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        addDisposable(Disposables.fromSubscription(s));
                        // Requesting Integer.MAX_VALUE items removes any backpressure limit.
                        // Without a request call, the upload result would never be delivered to
                        // onNext.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(CommonResponse<List<String>> listCommonResponse) {
                        // The returned list of strings is passed to the view unchecked, and its
                        // data may be null.
                        mView.successUploadImg(listCommonResponse.getData());
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An authorization failure is routed to on401 instead of being shown as an
                        // upload error message.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.getErrorUpload(ErrorUtil.getError(e));
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void changeMsg(UserMsgRequest request) {
        RemoteTokenRepository.getInstance().updateUserMsg(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<UserMsgRequest>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<UserMsgRequest> userMsgRequestCommonResponse) {
                        // The data echoed back by the server is handed to the view as is.
                        mView.changeSuccess(userMsgRequestCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorUtil turns the throwable into the text shown to the user.
                        mView.changeFail(ErrorUtil.getError(e));
                    }
                });
    }
}
