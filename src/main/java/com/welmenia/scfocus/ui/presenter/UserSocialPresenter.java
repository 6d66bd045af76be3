/*
 * Loads another user's profile and follow lists and follows or unfollows that user, each through
 * one RemoteTokenRepository call. The call runs on the IO scheduler and its results arrive on the
 * Android main thread. Each Disposable goes to addDisposable from BasePresenter when the
 * subscription starts. The choice between success and failure is made inside onSuccess from the
 * response itself: the data field decides it, and for the follow actions the rs code does too. So
 * a response that arrives without a transport error can still end as a failure. The target user id
 * is taken from the method argument and passed back to the view with follow results.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.SocialFollowUserBean;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.UserSocialContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserSocialPresenter extends BasePresenter<UserSocialContract.View> implements UserSocialContract.Presenter {
    @Override
    public void getUserDetail(String userId) {
        RemoteTokenRepository.getInstance()
                .getUserDetail(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewUserBean> data) {
                        // Null data and a transport error both end in getUserFail, which takes no
                        // message, so the view receives the same signal for both.
                        if (data.getData() != null) {
                            mView.getUserSuccess(data.getData());
                        } else {
                            mView.getUserFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getUserFail();
                    }
                });
    }

    @Override
    public void getUserList(String userId, String listType, int page, int pageSize) {
        // listType and the paging arguments are forwarded unchanged to getSocialFollow, and this
        // presenter does not check them.
        RemoteTokenRepository.getInstance()
                .getSocialFollow(userId, listType, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<SocialFollowUserBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<SocialFollowUserBean>> data) {
                        // Only the records of the page go to the view, and the paging fields are
                        // dropped. Null data is reported to the view as a failure.
                        if(data.getData() != null) {
                            mView.getUserListSuccess(data.getData().getRecords());
                        } else {
                            // Here the failure text comes from the response's own error field,
                            // while in onError it comes from ErrorUtil.
                            mView.getUserListFail(data.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getUserListFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void followUser(String targetUserId) {
        RemoteTokenRepository.getInstance()
                .follow(targetUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<FollowResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<FollowResult> result) {
                        // rs 50003 is checked first, so it is a failure carrying the server's
                        // error text even when data is present. Any other code succeeds only with
                        // non-null data.
                        if(result.getRs() == 50003){
                            mView.followFail(result.getError());
                        }else if(result.getData() != null) {
                            // targetUserId comes from the enclosing call, so the view learns which
                            // user the FollowResult belongs to.
                            mView.followSuccess(result.getData(),targetUserId);
                        }else {
                            mView.followFail(result.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.followFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void cancelFollowUser(String targetUserId) {
        // Unlike followUser, the success callback here carries only the target id and not the
        // response data.
        RemoteTokenRepository.getInstance()
                .cancelFollow(targetUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> result) {
                        // Both branches report success to the view. rs 40001 counts as success
                        // even when data is null, while other codes need non-null data and are
                        // otherwise reported as a failure.
                        if(result.getRs() == 40001){
                            mView.cancelFollowSuccess(targetUserId);
                        }else if(result.getData() != null) {
                            mView.cancelFollowSuccess(targetUserId);
                        }else {
                            mView.cancelFollowFail(result.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors pass ErrorUtil's text to cancelFollowFail.
                        mView.cancelFollowFail(ErrorUtil.getError(e));
                    }
                });
    }
}
