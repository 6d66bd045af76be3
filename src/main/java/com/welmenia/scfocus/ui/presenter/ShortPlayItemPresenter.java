/*
 * Presenter for a short-drama episode screen. It sends requests through two repository singletons
 * and hands the results to the view given at construction. Each request runs on the io scheduler
 * and reports on the Android main thread, so every view callback, and the local database lookup in
 * getSocialNum, runs on the UI thread. The like state the server returns is overridden by the
 * locally stored like history. Voting, view logging, following and collection changes send their
 * request and ignore the outcome, apart from the 401 check in subVcreator.
 */
package com.welmenia.scfocus.ui.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.request.VoteRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.server.st.RemoteRepository;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.presenter.contract.ShortPlayItemContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.H5Util;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShortPlayItemPresenter implements ShortPlayItemContract.Presenter {

    /**
     * Receives every callback; it is set once in the constructor and used without a null check.
     */
    private ShortPlayItemContract.View mView;

    public ShortPlayItemPresenter(ShortPlayItemContract.View view) {
        mView = view;
    }

    @Override
    public void getNewsDetail(String newsId) {
        // The response data, which may be null, goes to the view unchanged; on error the stack
        // trace is printed and the view gets no callback.
        RemoteRepository.getInstance().getNewsDetail(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsDetailBean> commonResponse) {
                        mView.getNewsDetailSuccess(commonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void getSocialNum(final String itemId, int type) {
        // The view always gets exactly one getSocialSuccess call: the server bean, or an empty
        // SocialBean when the data is null or the request fails.
        RemoteTokenRepository.getInstance().getSocial(itemId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<SocialBean> response) {
                        SocialBean socialBean = response.getData();
                        if (socialBean != null) {
                            // The history lookup always uses the short-drama episode item type,
                            // whatever type was passed in, so a stored like for this id wins over
                            // the server value.
                            LikeHistoryModel historyModel = DbService.getInstance().getLikeHistoryDao().queryById(itemId, ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getValue());
                            if (historyModel != null) {
                                //以本地为准
                                socialBean.setLike(historyModel.getIsLike());
                            }
                            mView.getSocialSuccess(socialBean);
                        } else {
                            mView.getSocialSuccess(new SocialBean());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getSocialSuccess(new SocialBean());
                    }
                });
    }

    @Override
    public void doVote(String voteId, List<VoteOption> voteOptionVoList,
                       ArrayMap<Integer, Boolean> itemSelectMap) {
        // Two passes over the map are needed because the array size must be known first. The i-th
        // map entry is paired with the i-th option, so the map has to hold one entry per option in
        // list order. Example: entries {0:true, 1:false, 2:true} with options A, B, C give length
        // 2 and the array [A.id, C.id].
        int length = 0;
        for (int i = 0; i < itemSelectMap.size(); i++) {
            if (itemSelectMap.valueAt(i)) {
                length++;
            }
        }
        String[] array = new String[length];
        int index = 0;
        for (int i = 0; i < itemSelectMap.size(); i++) {
            if (itemSelectMap.valueAt(i)) {
                array[index] = voteOptionVoList.get(i).getId();
                index++;
            }
        }
        // The result is ignored, so the view learns nothing about whether the vote was accepted.
        VoteRequest request = new VoteRequest(array, voteId);
        RemoteTokenRepository.getInstance().doVote(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
    public void addView(TrackLogRequest request) {
        // Fire-and-forget view log; both success and failure are swallowed.
        RemoteTokenRepository.getInstance().addShowView(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
    public void sendComment(String itemId, int itemType, String content) {
        // A top-level comment is sent with empty parent and reply ids.
        sendComment("", "", itemId, itemType, content);
    }

    @Override
    public void sendComment(String parentId, String replyId, String itemId, int itemType, String content) {

        // Assumes a user is logged in, since getUserId is called on the result of getUser without
        // a check.
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest apiRequest = new CommentRequest(parentId, replyId, itemId, itemType, content);
        apiRequest.setUserId(userId);
        RemoteTokenRepository.getInstance().sendComment(apiRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> response) {
                        // Only an rs of 200 counts as success; any other code passes the
                        // response's error text to the view.
                        if (response.getRs() == 200) {
                            mView.commentSuccess();
                        } else {
                            mView.commentFail(response.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 failure goes to on401 instead of commentFail, so the view can
                        // handle an expired login separately.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.commentFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

    @Override
    public void getRelatedVideos(String range, String itemId) {
        RemoteTokenRepository.getInstance().relatedVideos(range, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SelectedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<SelectedBean> response) {
                        List<SelectedBean.SelectedItem> listBeans = response.getData() != null ? response.getData().getList() : null;
                        List<NewsItemModel> itemModels = new ArrayList<>();
                        // Null data, or a null or empty list, still reaches the view as an empty
                        // list.
                        if (ListUtils.isListValued(listBeans)) {
                            for (int i = 0; i < listBeans.size(); ++i) {
                                // Each selected item contributes its content news model, in the
                                // order the server sent them.
                                itemModels.add(listBeans.get(i).getContentNews());
                            }
                        }
                        mView.getRelatedVideosSuccess(itemModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the throwable's message, which can be null.
                        mView.getRelatedVideoFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getReadContent(String newsUrl) {
        // The page text is fetched on the io scheduler, since subscribeOn applies to the source
        // wherever it appears in the chain, and delivered on the main thread. The source emits one
        // value and never completes.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // If getContentFromH5 throws, the error reaches onError. A null result also ends
                // there, because RxJava 2 turns a null onNext into a NullPointerException. In both
                // cases the view is given null.
                emitter.onNext(H5Util.getContentFromH5(newsUrl));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String content) {
                        mView.getH5StringSuccess(content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getH5StringSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCreatorDetails(String creatorId) {
        // A null or empty id returns at once with no view callback.
        if (TextUtils.isEmpty(creatorId)) {
            return;
        }
        RemoteTokenRepository.getInstance().getVcDetail(creatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<CreatorModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<CreatorModel> commonResponse) {
                        // The creator data may be null and is passed on as is; errors are dropped
                        // silently.
                        mView.getCreatorDetailsSuccess(commonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void subVcreator(String creatorId) {
        // The success body is ignored; only a 401 failure is reported to the view.
        RemoteTokenRepository.getInstance().subVcreator(creatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> commonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        }
                    }
                });
    }

    @Override
    public void getVoteInfo(String itemId) {
        if (TextUtils.isEmpty(itemId)) {
            return;
        }
        RemoteTokenRepository.getInstance().getVoteInfo(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<VoteResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<VoteResponse> response) {
                        VoteResponse vote = response.getData();
                        // The view gets getVoteFail when the data is null, the vote status is 0,
                        // there are no options, or voteAvailable is "0" or "2"; any other
                        // voteAvailable value with a nonzero status and options gives
                        // getVoteSuccess.
                        if (vote == null || vote.getVoteVo().getStatus() == 0
                                || !ListUtils.isListValued(response.getData().getVoteOptionVoList())
                                || response.getData().getVoteVo().getVoteAvailable().equals("0")
                                || response.getData().getVoteVo().getVoteAvailable().equals("2")) {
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
    public void collectionAdd(String id, int type) {
        // The request carries the current user's id, read without a login check. The outcome is
        // ignored, so the view is not told whether the item was collected.
        CollectRequest request = new CollectRequest(id, type, UserManager.getInstance().getUser().getUserId());
        RemoteTokenRepository.getInstance().addCollection(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
    public void collectionDelete(String id, int type) {
        // Same request shape as collectionAdd, sent to the delete call; success and failure are
        // both ignored.
        CollectRequest request = new CollectRequest(id, type, UserManager.getInstance().getUser().getUserId());
        RemoteTokenRepository.getInstance().delCollection(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> response) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
