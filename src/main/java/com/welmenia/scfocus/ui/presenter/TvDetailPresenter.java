/*
 * Backs a TV detail screen with five kinds of request to RemoteTokenRepository: one programme's
 * details, the living channel list together with the programme list, posting a comment, a page of
 * live comments for the barrage, and the secret for a live stream. Every request subscribes on the
 * io scheduler, calls the view on the Android main thread and registers its Disposable through
 * addDisposable. getTvDetail, sendComment and getLiveSecret send a 401, as ErrorUtil.isOn401
 * judges it, to on401 and other errors to a failure callback with ErrorUtil's message.
 * getTvLivingList and getBarrageData report failures without that split.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.SecretBean;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.page.TvPageModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.TvDetailContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TvDetailPresenter extends BasePresenter<TvDetailContract.View> implements TvDetailContract.Presenter {
    @Override
    public void getTvDetail(String programmeId) {
        RemoteTokenRepository.getInstance().getTvDetail(programmeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<TvDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<TvDetailModel> response) {
                        mView.getTvDetailSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Non-401 errors here are reported through commentFail, the same view
                        // callback sendComment uses, with the message from ErrorUtil.getError.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.commentFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

    @Override
    public void getTvLivingList() {
        // The zip combiner runs only after both requests succeed. A failure in either request, or
        // any exception the combiner throws, reaches onError, which passes only the exception's
        // message to getTvLivingListFail.
        Single.zip(
                RemoteTokenRepository.getInstance().getTvLivingList(),
                RemoteTokenRepository.getInstance().getProgram(),
                (response, tvDetailResponse) -> {
                    TvPageModel pageModel = new TvPageModel();
                    if (response.getData() != null) {
                        // The data is read as a TvPlusBean for its tv list. A ClassCastException
                        // thrown inside the zip function ends up in onError.
                        pageModel.setTvDetailModels(response.getData().getTv());
                    }
                    // A null programme response leaves the programs unset, so onSuccess can hand
                    // the view null for either list.
                    if (tvDetailResponse.getData() != null) {
                        pageModel.setPrograms(tvDetailResponse.getData().getRecords());
                    }
                    return pageModel;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TvPageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(TvPageModel tvPageModel) {
                        mView.getTvLivingListSuccess(tvPageModel.getTvDetailModels(), tvPageModel.getPrograms());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getTvLivingListFail(e.getMessage());
                    }
                });
    }

    @Override
    public void sendComment(String targetId, int targetType, String content) {
        // A top-level comment is the full form with empty strings for the parent and reply ids.
        sendComment("", "", targetId, targetType, content);
    }

    @Override
    public void sendComment(String parentId, String replyId, String targetId, int targetType, String content) {
        // The user id is read synchronously on the calling thread before the request is built. The
        // request carries it alongside the five arguments.
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest request = new CommentRequest(parentId,replyId, targetId, targetType, content);
        request.setUserId(userId);
        RemoteTokenRepository
                .getInstance()
                .sendComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> response) {
                        // The NewsSocialBean returned by the server is not used; the view is only
                        // told that posting succeeded.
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

    @Override
    public void getBarrageData(String liveId, int offset, int pageSize, String lastCommentId) {
        RemoteTokenRepository.getInstance().getLiveComments(liveId, offset, pageSize, lastCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewsCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewsCommentBean>> listCommonResponse) {
                        // The comment list goes to the view as returned, so empty or null data is
                        // not treated as a failure.
                        mView.getCommentListSuccess(listCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure becomes getRoomDataFail, with no message and no 401 branch.
                        mView.getRoomDataFail();
                    }
                });
    }

    @Override
    public void getLiveSecret(String uuid,String programmeId) {
        // The repository takes programmeId first and uuid second, the reverse of this method's
        // parameter order.
        RemoteTokenRepository.getInstance().getLiveSecret(programmeId,uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SecretBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SecretBean> response) {
                        // The SecretBean data is passed on without a null check.
                        mView.getLiveSecretSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.getLiveSecretFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

}
