/*
 * Runs every backend call behind the news detail screen, and reports each result to the inherited
 * mView. Remote calls go through the RemoteTokenRepository singleton. Each is subscribed on the io
 * scheduler and observed on the Android main thread, so view callbacks run on the UI thread. Every
 * subscription passes its Disposable to addDisposable from BasePresenter. saveHistory and the like
 * lookup in getSocialNum use DbService synchronously on the calling thread. getReadContent fetches
 * page text through H5Util on a background thread. Several calls ignore errors entirely, so the
 * view only hears about successes for those.
 */
package com.welmenia.scfocus.ui.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.NewsVirtualBean;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.request.VoteRequest;
import com.welmenia.scfocus.beans.response.RecommendNewsResponse;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.server.ParamsEditor;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.NewsDetailContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.H5Util;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.View> implements NewsDetailContract.Presenter {

    @Override
    public void checkNewsStatus(String newsId) {
        // Calls the same endpoint as getJsonById but only as a status probe: the returned body is
        // ignored.
        RemoteTokenRepository.getInstance().getJsonById(newsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<String> baseResponse) {

            }

            @Override
            public void onError(Throwable e) {
                // Only an error that ErrorUtil.isOn500 accepts marks the news as deleted. Every
                // other failure, and every success, leaves the view untouched.
                if (ErrorUtil.isOn500(e)){
                    mView.newsDelete(true);
                }
            }
        });
    }

    @Override
    public void getJsonById(String newsId, int type) {
        RemoteTokenRepository.getInstance().getJsonById(newsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<String> response) {
                // The caller's type is handed back unchanged, so the view can tell which request
                // this JSON answers. On error the view gets no callback at all.
                mView.getJsonSuccess(response.getData(), type);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 收藏
     *
     * @param id
     */
    @Override
    public void collect(int operate, int type, String id) {
        ParamsEditor paramsEditor = new ParamsEditor();
        paramsEditor.put("userId", UserManager.getInstance().getUser().getUserId());

        // The same user id from UserManager goes into the request, read at the moment of the call.
        CollectRequest collectRequest = new CollectRequest(id, type, UserManager.getInstance().getUser().getUserId());

        // Only operate == 1 adds a collection. Any other value, for example 0 or 2, removes it.
        if (operate == 1) {
            RemoteTokenRepository.getInstance().addCollection(collectRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(CommonResponse<Boolean> response) {
                    // The original operate is echoed back so the view can set the collected state
                    // it asked for, without reading the Boolean in the response.
                    mView.collect(operate);
                }

                @Override
                public void onError(Throwable e) {
                    // A 401 goes to on401 instead of collectFail, so an expired login is handled
                    // apart from ordinary failures.
                    if (ErrorUtil.isOn401(e)) {
                        mView.on401();
                    } else {
                        mView.collectFail(ErrorUtil.getError(e));
                    }
                }
            });
        } else {
            RemoteTokenRepository.getInstance().delCollection(collectRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<Boolean>>() {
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
    public void doVote(String newsId, List<VoteOption> options, ArrayMap<Integer, Boolean> hashMap) {
        // The first pass only counts the selected entries so the id array can be sized exactly.
        int booleanCount = 0;
        for (int i = 0; i < hashMap.size(); i++) {
            if (hashMap.valueAt(i)) {
                booleanCount++;
            }
        }
        String[] voteOptions = new String[booleanCount];
        int voteOptionIndex = 0;
        // Map position i is paired with options.get(i), so the map must list its entries in the
        // same order as options. ArrayMap keeps Integer keys in ascending order. For example, with
        // {0:true, 1:false, 2:true} and options [a, b, c], voteOptions becomes [a.id, c.id].
        for (int i = 0; i < hashMap.size(); i++) {
            if (hashMap.valueAt(i)) {
                voteOptions[voteOptionIndex] = options.get(i).getId();
                voteOptionIndex++;
            }
        }

        VoteRequest voteRequest = new VoteRequest(voteOptions, newsId);
        // The vote is sent without any feedback: neither success nor error reaches the view.
        RemoteTokenRepository.getInstance().doVote(voteRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<Boolean>>() {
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
    public void getVoteInfo(String newVoteId) {
        // A null or empty vote id sends no request, and the view gets no callback.
        if (TextUtils.isEmpty(newVoteId)) {
            return;
        }
        RemoteTokenRepository.getInstance().getVoteInfo(newVoteId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<VoteResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<VoteResponse> response) {
                VoteResponse voteResponse = response.getData();
                // The vote counts as unavailable if the data is null, the status is 0, the option
                // list is null or empty, or voteAvailable is "0". The null check runs first, so
                // the other getters are reached only when data exists.
                if (voteResponse == null || voteResponse.getVoteVo().getStatus() == 0 || !ListUtils.isListValued(voteResponse.getVoteOptionVoList()) || voteResponse.getVoteVo().getVoteAvailable().equals("0")) {
                    mView.getVoteFail();
                } else {
                    mView.getVoteSuccess(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getVoteFail();
            }
        });
    }

    @Override
    public void subVcreator(String vid) {
        RemoteTokenRepository.getInstance().subVcreator(vid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<Boolean> response) {
                mView.subSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // A 401 is sent to on401. Any other error goes to subFail with the text from
                // ErrorUtil.
                if (ErrorUtil.isOn401(e)) {
                    mView.on401();
                } else {
                    mView.subFail(ErrorUtil.getError(e));
                }
            }
        });

    }

    @Override
    public void cancelSubVcreator(String vid) {
        RemoteTokenRepository.getInstance().cancelSubVcreator(vid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);

            }

            @Override
            public void onSuccess(CommonResponse<Boolean> response) {
                mView.cancelSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Error routing matches subVcreator: a 401 goes to on401, anything else to
                // cancelFail.
                if (ErrorUtil.isOn401(e)) {
                    mView.on401();
                } else {
                    mView.cancelFail(ErrorUtil.getError(e));
                }
            }
        });

    }

    @Override
    public void getNewsAdvert(String adId) {
        // The request always asks for ad type 6, whatever adId is passed.
        RemoteTokenRepository.getInstance().getAdByType(6).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<List<AdModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<List<AdModel>> response) {
                List<AdModel> list = response.getData();
                // A null or empty ad list produces no view callback, and neither does an error.
                if (ListUtils.isListValued(list)){
                    List<AdModel> headList = new ArrayList<>();
                    List<AdModel> footerList = new ArrayList<>();
                    // Ads are split by position. Position 3 goes to both lists, 1 to the head
                    // only, 2 to the footer only, and any other value is dropped. For example,
                    // positions [1, 3, 2, 5] give head [ad1, ad3] and footer [ad3, ad2].
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getPosition() == 3){
                            headList.add(list.get(i));
                            footerList.add(list.get(i));
                        }else if (list.get(i).getPosition() == 1){
                            headList.add(list.get(i));
                        }else if (list.get(i).getPosition() == 2){
                            footerList.add(list.get(i));
                        }
                    }
                    mView.getAdSuccess(headList, footerList);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getSocialNum(String newsId, int type) {
        // The local like record is read before the request starts, on the calling thread. It
        // always uses the NEWS item type, whatever type is passed in.
        LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(newsId, ItemTypeEnum.NEWS.getValue());

        RemoteTokenRepository.getInstance().getSocialNum(newsId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<NewsSocialBean> response) {
                NewsSocialBean newsSocialBean = response.getData();
                if (newsSocialBean != null) {
                    newsSocialBean.setNewsId(newsId);
                    // A locally stored like state overrides the like flag the server returned.
                    if (likeHistoryModel != null) {
                        newsSocialBean.setLike(likeHistoryModel.getIsLike());
                    }
                    mView.getSocialSuccess(newsSocialBean);
                } else {
                    // Null data and errors both produce a default NewsSocialBean for this id, so
                    // the view is always called back.
                    mView.getSocialSuccess(new NewsSocialBean(newsId));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getSocialSuccess(new NewsSocialBean(newsId));
            }
        });
    }

    @Override
    public void getHotComment(int page, int pageSize, int type, String newsId) {
        RemoteTokenRepository.getInstance().getHotComments(page, pageSize, type, newsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<List<NewAllCommentsListVo>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<List<NewAllCommentsListVo>> response) {
                mView.getHotCommentListSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                // A failure is reported as a success with a null list. The success path may also
                // pass null data, so getHotCommentListSuccess must accept null.
                mView.getHotCommentListSuccess(null);
            }
        });
    }

    @Override
    public void addView(TrackLogRequest trackLogRequest) {
        // Fire-and-forget view tracking: both outcomes are ignored.
        RemoteTokenRepository.getInstance().addShowView(trackLogRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<Boolean>>() {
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
    public void getCreatorDetails(String vid) {
        // A null or empty creator id sends no request. When the request does go out, a failure is
        // silent and null data is passed on as it is.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        RemoteTokenRepository.getInstance().getVcDetail(vid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<CreatorModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<CreatorModel> response) {
                mView.getCreatorDetailsSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getRelatedNews(String newsId) {
        RemoteTokenRepository.getInstance().getRelatedNews(newsId, ItemTypeEnum.NEWS.getValue()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<RecommendNewsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<RecommendNewsResponse> response) {
                // The view is called only when data is present. Errors and null data both leave it
                // untouched.
                if (response.getData() != null) {
                    mView.getRelatedNewsSuccess(response.getData().getContentNews());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void saveHistory(int commentNum, NewsDetailBean dataBean, String url) {
        // With no detail bean nothing is recorded.
        if (dataBean == null) {
            return;
        }
        // The lookup uses the news id and the NEWS type. For a record that already exists, only
        // commentNum is refreshed, so title, image, type and url keep their first saved values.
        ScanHistoryModel scanHistoryModel = DbService.getInstance().getScanHistoryDao().queryRecordsById(dataBean.getNewsId(), ItemTypeEnum.NEWS.getValue());
        if (scanHistoryModel != null) {
            scanHistoryModel.setCommentNum(commentNum);
        } else {
            scanHistoryModel = new ScanHistoryModel();
            scanHistoryModel.setNewsId((dataBean.getNewsId()));
            scanHistoryModel.setNewsImage(dataBean.getNewsImage());
            scanHistoryModel.setNewsTitle(dataBean.getNewsTitle());
            scanHistoryModel.setCommentNum(commentNum);
            scanHistoryModel.setNewsType(dataBean.getNewsType());
            scanHistoryModel.setNewsUrl(url);
            scanHistoryModel.setType(ItemTypeEnum.NEWS.getValue());
        }

        try {
            // addOrUpdate writes either the new or the refreshed record. A SQLException is printed
            // and swallowed, so the caller never learns the save failed.
            DbService.getInstance().getScanHistoryDao().addOrUpdate(scanHistoryModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVirtualData(String id) {
        RemoteTokenRepository.getInstance().getVirtual(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<NewsVirtualBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<NewsVirtualBean> response) {
                NewsVirtualBean newsVirtualBean = response.getData();
                // Virtual content reaches the view only when it has a non-empty video url.
                // Otherwise, and on error, nothing is shown.
                if (newsVirtualBean != null && !TextUtils.isEmpty(newsVirtualBean.getVideoUrl())) {
                    mView.getVirtualSuccess(newsVirtualBean);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getSpecial(String newsId) {
        RemoteTokenRepository.getInstance().getRelatedSpecial(newsId, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<List<SpecialModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<List<SpecialModel>> response) {
                // The list is forwarded as returned, including null. Errors are ignored.
                mView.getSpecialSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getReadContent(String url, boolean isCanShare) {
        // subscribeOn acts on the subscription wherever it sits in the chain, so getContentFromH5
        // runs on io while results still arrive on the main thread. The emitter sends one value
        // and never completes. Observable.create routes an exception thrown inside it to onError.
        Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(H5Util.getContentFromH5(url))).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                mView.getH5StringSuccess(s, isCanShare);
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch is reported as a successful empty string, so the view always gets
                // exactly one callback.
                mView.getH5StringSuccess("", isCanShare);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 发表评论
     *
     * @param itemId
     * @param itemType
     * @param comment
     */
    @Override
    public void sendComment(String itemId, int itemType, String comment) {
        // A top-level comment is the reply form with empty parentId and replyId.
        sendComment("", "", itemId, itemType, comment);

    }

    @Override
    public void sendComment(String parentId, String replyId, String itemId, int itemType, String comment) {
        String userId = UserManager.getInstance().getUser().getUserId();
        // The user id is set on the request afterwards, through the setter, because the
        // constructor does not take it.
        CommentRequest commentRequest = new CommentRequest(parentId, replyId, itemId, itemType, comment);
        commentRequest.setUserId(userId);
        RemoteTokenRepository.getInstance().sendComment(commentRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<NewsSocialBean> response) {
                // A delivered response still counts as a failure unless its rs code is 200. For
                // example, a body with rs 500 goes to commentFail with the body's own error text.
                if (response.getRs() == 200) {
                    mView.commentSuccess();
                } else {
                    mView.commentFail(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A 401 goes to on401. Other errors reach commentFail with the message from
                // ErrorUtil.
                if (ErrorUtil.isOn401(e)) {
                    mView.on401();
                } else {
                    mView.commentFail(ErrorUtil.getError(e));
                }
            }
        });
    }
}
