/*
 * Drives the full-screen live page by sending network requests through the RemoteTokenRepository
 * singleton and passing results to the view held in mView. Each network method builds one Single,
 * subscribes on the IO scheduler and observes on the Android main thread, so every view callback
 * runs on the main thread. Each subscription is handed to addDisposable as it starts. Collect,
 * comment, follow and cancel-follow report failures to the view, and collect and comment first
 * split out 401 errors. Gift sending and view logging report nothing back. saveHistory is the one
 * local step: it writes a scan-history row to the database on the caller's thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.PushCommentSocketModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.ProductModel;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.GiftRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.server.ParamsEditor;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveFullContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.List;

/**
 * Declares no fields of its own; mView and addDisposable come from BasePresenter, and each method
 * reads the current user or its arguments afresh.
 */
public class LiveFullPresenter extends BasePresenter<LiveFullContract.View> implements LiveFullContract.Presenter {

    @Override
    public void getProducts(String liveId) {
        // The view hears back only when the page exists and its records pass
        // ListUtils.isListValued, so a missing page, an empty list or a failed request gives no
        // callback at all.
        RemoteTokenRepository.getInstance().getLiveProducts(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<ProductModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs when the subscription starts, before any result can arrive, so the
                        // request is registered with the base presenter while it is still in
                        // flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<ProductModel>> response) {
                        // getData() is tested first because getRecords() is called on it and would
                        // throw on a null page.
                        if (response.getData() != null && ListUtils.isListValued(response.getData().getRecords())) {
                            mView.getProductsSuccess(response.getData().getRecords());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void collect(int operate, int type, String newsId) {
        ParamsEditor params = new ParamsEditor();
        params.put("userId", UserManager.getInstance().getUser().getUserId());
        // One request built from the news id, type and current user id serves both endpoints;
        // operate only chooses which endpoint receives it.
        CollectRequest request = new CollectRequest(newsId, type, UserManager.getInstance().getUser().getUserId());
        // Only an operate of 1 adds a collection; every other value, including 0 or a negative
        // number, removes it.
        if (operate == 1) {
            RemoteTokenRepository.getInstance().addCollection(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<Boolean> response) {
                            // The view gets back the operate value it passed in, e.g. 1 after an
                            // add, so it can set its collected state; the Boolean in the response
                            // is not read.
                            mView.collect(operate);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A 401 goes only to on401; every other error becomes a message from
                            // ErrorUtil.getError for collectFail.
                            if (ErrorUtil.isOn401(e)) {
                                mView.on401();
                            } else {
                                mView.collectFail(ErrorUtil.getError(e));
                            }
                        }
                    });
        } else {
            RemoteTokenRepository.getInstance().delCollection(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<Boolean> response) {
                            mView.collect(operate);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (ErrorUtil.isOn401(e)) {
                                mView.on401();
                            } else {
                                mView.collectFail(ErrorUtil.getError(e));
                            }
                        }
                    });
        }
    }

    @Override
    public void getDetail(String liveId) {
        // A success with null data and a failed request both end in getDetailFail: the first
        // passes an empty string, the second the throwable's own message rather than ErrorUtil's
        // text.
        RemoteTokenRepository.getInstance().getLiveDetail(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<LiveDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<LiveDetailModel> response) {
                        if (response.getData() != null) {
                            mView.getDetailSuccess(response.getData());
                        } else {
                            mView.getDetailFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDetailFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getGiftCount(String liveId) {
        // The data list reaches getGiftCountSuccess without a null check, so the view may receive
        // null; errors produce no callback.
        RemoteTokenRepository.getInstance().getGiftCount(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<GiftRequest>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<GiftRequest>> response) {
                        mView.getGiftCountSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void sendGift(String liveId, GiftRequest request) {
        // The gift request is sent, but neither a result nor an error reaches the view.
        RemoteTokenRepository.getInstance().sendGift(liveId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getSocialNum(String newsId, int newsType) {
        // Counts reach the view only when data is non-null; a null payload or an error leaves the
        // view unchanged.
        RemoteTokenRepository.getInstance().getSocialNum(newsId, newsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> response) {
                        if (response.getData() != null) {
                            mView.getSocialSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void sendComment(String itemId, int itemType, String content, int watchSecond) {
        // Sends the same request as the full overload, with parentId and replyId fixed to empty
        // strings.
        sendComment("", "", itemId, itemType, content, watchSecond);
    }

    //发送评论
    @Override
    public void sendComment(String parentId, String replyId, String itemId, int itemType, String content, int watchSecond) {
        // The current user's id is read at call time, so both overloads tag the comment with
        // whoever is signed in when it is sent.
        String userId = UserManager.getInstance().getUser().getUserId();
        // The constructor takes no user or watch time, so both are set on the request afterwards.
        CommentRequest request = new CommentRequest(parentId, replyId, itemId, itemType, content);
        request.setUserId(userId);
        request.setWatchSecond(watchSecond);
        RemoteTokenRepository.getInstance().sendComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> response) {
                        // commentSuccess carries no data; the NewsSocialBean in the response is
                        // not read.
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
    public void addViews(TrackLogRequest entity) {
        // Sends a track-log entry; both the result and any error are ignored.
        RemoteTokenRepository.getInstance().addShowView(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    //获取用户详情
    @Override
    public void getUserDetail(PushCommentSocketModel newsCommentBean) {
        // The id to look up comes from the pushed comment itself, so getData() and getUser() on it
        // must be non-null when this is called.
        RemoteTokenRepository.getInstance().getUserDetail(newsCommentBean.getData().getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewUserBean> response) {
                        if (response.getData() != null) {
                            // The fetched user replaces the one inside the same comment object,
                            // and that object is handed back, so the view receives its own model
                            // updated in place.
                            newsCommentBean.getData().setUser(response.getData());
                            mView.getUserSuccess(newsCommentBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    //获取弹幕列表
    @Override
    public void getBulletList(String newsId, int pageSize, String watchSecond) {
        // watchSecond is passed as a String here, unlike the int that sendComment takes.
        RemoteTokenRepository.getInstance().getBulletList(newsId, pageSize, watchSecond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<PushCommentSocketModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<PushCommentSocketModel>> response) {
                        // The list goes to the view unchecked, so a null list can arrive; only a
                        // request error calls getBulletFail.
                        mView.getBulletSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getBulletFail();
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
                    public void onSuccess(CommonResponse<FollowResult> stringCommonResponse) {
                        // An rs of 50003 is treated as a successful follow and reported with new
                        // FollowResult(1), even without data. Otherwise only non-null data counts.
                        // A response that matches neither case is reported as a failure.
                        if(stringCommonResponse.getRs()== 50003){
                            mView.followSuccess(new FollowResult(1),targetUserId);
                        }else if(stringCommonResponse.getData()!=null){
                            mView.followSuccess(stringCommonResponse.getData(),targetUserId);
                        }else {
                            mView.followFail(stringCommonResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors are turned into text by ErrorUtil.getError, while a
                        // refusal seen in onSuccess uses the response's own getError().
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
                    public void onSuccess(CommonResponse<Boolean> stringCommonResponse) {
                        // Both branches give the same callback, so an rs of 40001 counts as
                        // success even when data is null. A response that matches neither case is
                        // reported as a failure.
                        if(stringCommonResponse.getRs()== 40001){
                            mView.cancelFollowSuccess(targetUserId);
                        }else if(stringCommonResponse.getData()!=null ){
                            mView.cancelFollowSuccess(targetUserId);

                        }else {
                            mView.cancelFollowFail(stringCommonResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with following, a thrown error is converted by ErrorUtil.getError,
                        // while a refusal inside a response uses its getError().
                        mView.cancelFollowFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void saveHistory(int barrageNumber, LiveDetailModel detailModel) {
        // Without a detail there is no id to key the record on, so nothing is written.
        if (detailModel == null) {
            return;
        }
        ScanHistoryModel model;
        // The lookup is by live id together with the LIVE item type, so the same id stored under
        // another type is a separate record.
        model = DbService.getInstance().getScanHistoryDao().queryRecordsById(detailModel.getId(), ItemTypeEnum.LIVE.getValue());
        if (model != null) {
            // For an existing record only the comment count is refreshed; its title, cover and
            // style keep the values from when it was first saved.
            model.setCommentNum(barrageNumber);
        } else {
            // A new record copies id, cover, title and style from the detail, and its type is set
            // to LIVE to match the lookup above.
            model = new ScanHistoryModel();
            model.setNewsId(detailModel.getId());
            model.setNewsImage(detailModel.getCover());
            model.setNewsTitle(detailModel.getTitle());
            model.setCommentNum(barrageNumber);
            model.setNewsType(detailModel.getStyle());
            model.setType(ItemTypeEnum.LIVE.getValue());
        }
        try {
            // addOrUpdate handles both the new and the existing case; a SQLException is printed
            // and swallowed, so the caller is never told the write failed.
            DbService.getInstance().getScanHistoryDao().addOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
