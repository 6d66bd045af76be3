/*
 * Presenter for a live radio/TV detail screen: it loads the live channel data, posts comments
 * tagged with the current user's id, and pages through live comments. It works with
 * RemoteTokenRepository and the CommonResponse wrapper rather than the podcast repository.
 * Authorization failures are detected from the thrown error through ErrorUtil.isOn401, not from a
 * response code. All view callbacks run on the main thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.TvPlusBean;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.RadioDetailContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RadioDetailPresenter extends BasePresenter<RadioDetailContract.View> implements RadioDetailContract.Presenter {
    @Override
    public void getTvLivingList() {
        // Loads the live channel data with no arguments.
        RemoteTokenRepository.getInstance().getTvLivingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<TvPlusBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<TvPlusBean> response) {
                        // A null payload is reported to the view as a failure.
                        if (response.getData() != null) {
                            mView.getTvLivingListSuccess(response.getData());
                        } else {
                            mView.getTvLivingListFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can be null for some Throwables, so the view may receive
                        // null here, whereas the null-data path above passes an empty string.
                        mView.getTvLivingListFail(e.getMessage());
                    }
                });
    }


    @Override
    public void sendComment(String itemId, int itemType, String content) {
        // Delegates to the five-argument overload with empty parent and reply ids.
        sendComment("", "", itemId, itemType, content);
    }

    /**
     * 一级评论的 parentCommentId 和 replyId 传空字符串
     */
    @Override
    public void sendComment(String parentCommentId, String replyId, String itemId, int itemType, String content) {
        // getUser() must return a non-null user. If it returns null, this line throws before any
        // request is built.
        String uid = UserManager.getInstance().getUser().getUserId();
        CommentRequest request = new CommentRequest(parentCommentId, replyId, itemId, itemType, content);
        // The user id is set after construction and is always overwritten with the current user's
        // id, whatever the caller passed in.
        request.setUserId(uid);
        RemoteTokenRepository.getInstance().sendComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<NewsSocialBean> newsCommentBeanCommonResponse) {
                        // Any successful response counts as a posted comment; the returned payload
                        // is not inspected.
                        mView.commentSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 error goes to on401. Any other error goes to commentFail with the
                        // message that ErrorUtil.getError extracts.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.commentFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

    @Override
    public void getBarrageData(String id, int pageNum, int pageSize, String type) {
        // id, pageNum, pageSize and type are forwarded unchanged, so paging is controlled entirely
        // by the caller.
        RemoteTokenRepository.getInstance().getLiveComments(id, pageNum, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewsCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<List<NewsCommentBean>> commentList) {
                        // getData() is passed through without a null or empty check, so the view
                        // must handle both.
                        mView.getCommentListSuccess(commentList.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is reported through getRoomDataFail rather than a
                        // comment-specific callback.
                        mView.getRoomDataFail();
                    }
                });
    }
}
