/*
 * Backs a TV replay screen: the replay programme list, a channel's available dates, a channel's
 * programmes on one date, social counts, view tracking and posting comments. Each call is an
 * independent RxJava Single run on an IO thread, with results on the main thread and its
 * Disposable registered through addDisposable. The methods share no state besides the view. List
 * and date failures reach the view as the raw exception message and comment failures go through
 * ErrorUtil, while view-tracking and count errors are silently ignored.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.beans.program.ProgramDate;
import com.welmenia.scfocus.beans.program.ProgramNews;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PlayBackContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PlayBackPresenter extends BasePresenter<PlayBackContract.View> implements PlayBackContract.Presenter {
    @Override
    public void getLookBackList() {
        // Takes no arguments, so every call issues the same request and hands that response's
        // records to the view.
        RemoteTokenRepository.getInstance().getProgram()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<Program>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<Program>> programCommonResponse) {
                        mView.getLookBackListSuccess(programCommonResponse.getData().getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the raw exception message rather than ErrorUtil's
                        // text, and 401 errors are not treated separately here.
                        mView.getLookBackListFail(e.getMessage());
                    }
                });
    }

    @Override
    public void addViews(TrackLogRequest request) {
        // The result is never reported: neither outcome reaches the view, so the screen behaves
        // the same whether or not the view was counted.
        RemoteTokenRepository.getInstance().addShowView(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        //添加资讯播放页面访问量成功
                    }

                    @Override
                    public void onError(Throwable e) {
                        //添加资讯播放页面访问量失败
                    }
                });
    }

    @Override
    public void getCountNum(String programmeId) {
        // Counts are requested with the TV_REVIEW item type, which is fixed here rather than taken
        // from the caller.
        RemoteTokenRepository.getInstance().getSocialNum(programmeId, ItemTypeEnum.TV_REVIEW.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {
                        // Missing data and request errors are both ignored, so getCountSuccess is
                        // the only callback this method can trigger, and the view hears nothing in
                        // the other cases.
                        if (newsSocialBeanCommonResponse.getData() != null)
                            mView.getCountSuccess(newsSocialBeanCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    @Override
    public void getDetails(String channelId, String date) {
        // channelId and date are sent exactly as given, with no formatting here. The response's
        // data list is handed to the view unchanged.
        RemoteTokenRepository.getInstance().getProgramDetail(channelId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<ProgramNews>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<ProgramNews>> availableDateCommonResponse) {
                        mView.getTvBackByDateSuccess(availableDateCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getTvBackByDateFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getDateList(String channelCode) {
        // Fetches the ProgramDate list for channelCode and gives it to the view unchanged, or
        // gives the exception message on error.
        RemoteTokenRepository.getInstance().getProgramDate(channelCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<ProgramDate>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<ProgramDate>> availableDateCommonResponse) {
                        mView.getDateListSuccess(availableDateCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDateListFail(e.getMessage());
                    }
                });
    }

    @Override
    public void sendComment(String targetId, int itemType, String commentContent) {
        // Passes empty strings, not null, for parentId and replyId.
        sendComment("", "", targetId, itemType, commentContent);
    }

    /**
     * Follows the same flow as the play presenter. The current user's id is set on the request and
     * the returned NewsSocialBean is discarded. A 401 goes to on401, while other errors become a
     * message through ErrorUtil.getError.
     */
    @Override
    public void sendComment(String parentId, String replyId, String targetId, int itemType, String commentContent) {
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest commentRequest = new CommentRequest(parentId, replyId, targetId, itemType, commentContent);
        commentRequest.setUserId(userId);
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
                        mView.commentSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e)){
                            mView.on401();
                        }else{
                            mView.commentFail(ErrorUtil.getError(e));
                        }
                    }
                });

    }
}
