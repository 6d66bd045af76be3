/*
 * Backs a message list with follow buttons: it loads a page of like messages and follows or
 * unfollows a user, each through a Single from RemoteTokenRepository. Every request runs on the
 * RxJava io scheduler and delivers its result on the Android main thread, so the view callbacks
 * run on the UI thread. Each subscription's Disposable is handed to the base presenter's
 * addDisposable as soon as it is subscribed. The follow calls pass targetUserId back to the view
 * so it can tell which user a result belongs to.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewMsgLikeModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.FansMsgContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FansMessagePresenter extends BasePresenter<FansMsgContract.View> implements FansMsgContract.Presenter {
    @Override
    public void getMessageData(int type, int page, int pageSize) {
        // type, page and pageSize are forwarded unchanged, and no paging state is kept here; the
        // list in the response's data goes to the view as-is.
        RemoteTokenRepository.getInstance().getNewLikeMsg(type,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewMsgLikeModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewMsgLikeModel>> CommonResponse) {
                        // Any exception from reading the data or from the view callback is printed
                        // and swallowed, so in that case the view gets neither the success nor the
                        // fail callback.
                        try {
                            mView.getMessageDataSuccess(CommonResponse.getData());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure callback carries no error detail, and the Throwable is
                        // dropped here.
                        mView.getMessageDataFail();
                    }
                });
    }

    @Override
    public void followUser(final String targetUserId) {
        RemoteTokenRepository.getInstance().follow(targetUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<FollowResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<FollowResult> followResultCommonResponse) {
                        // 50003: already following
                        if (followResultCommonResponse.getRs() == 50003) {
                            // For the already-following code, the view is told of success with a
                            // FollowResult built locally from the value 1, not with server data.
                            mView.followSuccess(new FollowResult(1),targetUserId);
                        } else if (followResultCommonResponse.getData()!=null){
                            mView.followSuccess(followResultCommonResponse.getData(),targetUserId);
                        } else {
                            // A reply with any other rs and no data becomes a failure whose
                            // message is "rs " plus the code. For example, rs 500 gives "rs 500",
                            // which is mapped through ErrorUtil.getError like transport errors.
                            mView.followFail(ErrorUtil.getError(new Exception("rs " + followResultCommonResponse.getRs())));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.followFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void cancelFollowUser(final String targetUserId) {
        RemoteTokenRepository.getInstance().cancelFollow(targetUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // 40001: not following
                        if (booleanCommonResponse.getRs() == 40001) {
                            mView.cancelFollowSuccess(targetUserId);
                        } else if (booleanCommonResponse.getData()!=null){
                            // Only null is checked, so any Boolean payload, false included, counts
                            // as a successful unfollow.
                            mView.cancelFollowSuccess(targetUserId);
                        } else {
                            mView.cancelFollowFail(ErrorUtil.getError(new Exception("rs " + booleanCommonResponse.getRs())));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.cancelFollowFail(ErrorUtil.getError(e));
                    }
                });
    }
}
