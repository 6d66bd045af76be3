/*
 * Loads an item's social counts and its comments, and posts new comments as the current user.
 * getSocialNum chains into getComment, so one call fills both the counts and the first comment
 * page. Each request runs on the io scheduler, reports to mView on the main thread, and is
 * registered through addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SocialContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SocialPresenter extends BasePresenter<SocialContract.View>
        implements SocialContract.Presenter {

    /**
     * Null data produces no callback and no comment load. A request error is reported as a
     * comment-list failure, because the comment load depends on this call.
     */
    @Override
    public void getSocialNum(String itemId, int type) {
        RemoteTokenRepository.getInstance()
                .getSocialNum(itemId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {
                        if (newsSocialBeanCommonResponse.getData() != null) {
                            mView.getAttitudesSuccess(newsSocialBeanCommonResponse.getData());
                            // Once counts arrive, the first page of comments is loaded: an empty
                            // cursor, 20 per page, and the item type that was passed in.
                            getComment("", 20, type, itemId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getCommentListFail();
                    }
                });
    }

    /**
     * Loads one page of parent comments: next is the cursor and pageSize the page length. The data
     * is passed to the view unchecked and may be null. Errors become getCommentListFail.
     */
    @Override
    public void getComment(String next, int pageSize, int type, String id) {
        RemoteTokenRepository.getInstance()
                .getParentComments(next, pageSize, type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewAllCommentsListVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewAllCommentsListVo>> listCommonResponse) {
                        mView.getCommentListSuccess(listCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getCommentListFail();
                    }
                });
    }

    /**
     * Top-level comment: empty parent and reply ids go to the full overload.
     */
    @Override
    public void sendComment(String itemId, int itemType, String comment) {
        sendComment("", "", itemId, itemType, comment);
    }

    /**
     * Any successful response counts as a sent comment, whatever its fields hold. Errors split
     * into on401 for a 401 and commentFail with the extracted message otherwise.
     */
    @Override
    public void sendComment(String parentId, String replyId, String itemId, int itemType, String comment) {
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest request = new CommentRequest(parentId, replyId, itemId, itemType, comment);
        request.setUserId(userId);
        RemoteTokenRepository.getInstance()
                .sendComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {
                        mView.commentSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.commentFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }
}
