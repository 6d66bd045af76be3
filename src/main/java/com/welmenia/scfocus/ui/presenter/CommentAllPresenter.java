/*
 * Loads the comment lists for a program or series and posts new comments. Each request runs its
 * repository Single on the io scheduler and hands the result to the view on the Android main
 * thread. Every subscription's Disposable goes to addDisposable, so the base presenter tracks it.
 * For a logged-in user the first load pairs the user's own comments with the hot list. Otherwise
 * only the hot list is fetched and the own-comments argument is null. Further pages come through
 * getHotComment, which reports a failure as a null list on the same callback it uses for success.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.model.CommentAllActivityModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CommentAllContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommentAllPresenter extends BasePresenter<CommentAllContract.View> implements CommentAllContract.Presenter {

    @Override
    public void getMyComment(int pageNum, int pageSize, int progId, String seriesId) {
        // Login status is read once, when the call is made, and decides whether the user's own
        // comments are requested at all.
        if (UserManager.getInstance().isLoginS()) {
            // zip subscribes to both requests and emits only after both succeed. If either one
            // fails, the whole load goes to getCommentFail, so an error on the own-comments
            // request also hides the hot list.
            Single.zip(RemoteTokenRepository.getInstance().getMyComments(progId, seriesId),
                    RemoteTokenRepository.getInstance().getHotComments(pageNum, pageSize, progId, seriesId),
                    (commonResponse, commonResponse2) -> {
                        // The zipper packs both data lists into one model because zip must emit a
                        // single value.
                        CommentAllActivityModel model = new CommentAllActivityModel();
                        model.setMyComments(commonResponse.getData());
                        model.setAllComments(commonResponse2.getData());
                        return model;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommentAllActivityModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommentAllActivityModel model) {
                            mView.getCommentSuccess(model.getMyComments(), model.getAllComments());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getCommentFail();
                        }
                    });
        } else {
            RemoteTokenRepository.getInstance().getHotComments(pageNum, pageSize, progId, seriesId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<List<NewAllCommentsListVo>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<List<NewAllCommentsListVo>> listCommonResponse) {
                            // Null stands in for the own-comments list because it was never
                            // requested for a guest.
                            mView.getCommentSuccess(null, listCommonResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getCommentFail();
                        }
                    });
        }
    }

    @Override
    public void getHotComment(int pageNum, int pageSize, int progId, String seriesId) {
        RemoteTokenRepository.getInstance().getHotComments(pageNum, pageSize, progId, seriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewAllCommentsListVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewAllCommentsListVo>> listCommonResponse) {
                        // Paging results go to getMoreComment rather than getCommentSuccess, which
                        // keeps the first load and appended pages apart in the view.
                        mView.getMoreComment(listCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page is signalled to getMoreComment with null instead of
                        // through a separate error callback.
                        mView.getMoreComment(null);
                    }
                });
    }

    /**
     * Top-level comment: an empty parent comment id and an empty reply id mark it as not
     * being a reply.
     */
    @Override
    public void sendComment( String itemId, int itemType, String content) {
        sendComment( "", "", itemId, itemType, content);
    }

    @Override
    public void sendComment(String parentCommentId, String replyId, String itemId, int itemType, String content) {
        // A current user is required here: the user id is read when sending and set on the request
        // after construction.
        String userIds = UserManager.getInstance().getUser().getUserId();
        CommentRequest commentRequest = new CommentRequest(parentCommentId, replyId, itemId, itemType, content);
        commentRequest.setUserId(userIds);
        RemoteTokenRepository.getInstance().sendComment(commentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {
                        // The returned NewsSocialBean is ignored; the view is only told that the
                        // post succeeded.
                        mView.commentSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 is routed to on401 so the view can deal with the lost login. Any
                        // other error is turned into a message by ErrorUtil.getError.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.commentFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }
}
