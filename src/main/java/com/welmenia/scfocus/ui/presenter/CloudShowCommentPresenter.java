/*
 * Loads hot comments for an item and posts new comments or replies for the current user, reporting
 * results to the view. Requests run on the RxJava IO scheduler and their results are delivered on
 * the Android main thread, with each subscription registered through addDisposable. Both
 * sendComment overloads end in the five-argument version, which is the only one that calls the
 * repository to post.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CloudShowCommentContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CloudShowCommentPresenter extends BasePresenter<CloudShowCommentContract.View>
        implements CloudShowCommentContract.Presenter {
    @Override
    public void getHotComment(int pageNum, int pageSize, int type, String pid) {
        // Paging, comment type and pid are passed straight to the repository. The response's data
        // list goes to the view as is, and any error becomes a failure with no details.
        RemoteTokenRepository.getInstance().getHotComments(pageNum, pageSize, type, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewAllCommentsListVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewAllCommentsListVo>> listCommonResponse) {
                        mView.getHotCommentListSuccess(listCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getHotCommentListFail();
                    }
                });
    }

    /**
     * A top-level comment is sent as a reply with an empty parentId and replyId. This way
     * both overloads share one request path.
     */
    @Override
    public void sendComment(String itemId, int itemType, String content) {
        String parentId = "";
        String replyId = "";
        sendComment(parentId, replyId, itemId, itemType, content);
    }

    @Override
    public void sendComment(String parentId, String replyId, String itemId, int itemType, String content) {
        // The user id is read from UserManager at send time, so this relies on a current user
        // being present. The id is set on the request after construction because the constructor
        // takes only the comment fields.
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest request = new CommentRequest(parentId, replyId, itemId, itemType, content);
        request.setUserId(userId);
        RemoteTokenRepository.getInstance().sendComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {
                        // The returned NewsSocialBean is not used, and the view is only told that
                        // posting succeeded.
                        mView.commentSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 is sent to on401 before any other handling, so authentication
                        // failures do not show up as comment errors.
                        if (ErrorUtil.isOn401(e))
                            mView.on401();
                        else
                            mView.commentFail(ErrorUtil.getError(e));
                    }
                });
    }
}
