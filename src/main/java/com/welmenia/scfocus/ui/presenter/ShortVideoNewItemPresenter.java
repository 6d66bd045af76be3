/*
 * Presenter for a short-video item screen. Each method starts one request (or one H5 page read) on
 * RxJava's io scheduler, moves the result to the Android main thread, and reports it through the
 * view held in mView. getSocialNum merges the server's social counts with the local like-history
 * and collection tables before handing them on. The vote, view-log, collection and
 * creator-subscribe calls ignore their results. No Disposable is stored, so nothing here cancels a
 * request in flight.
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
import com.welmenia.scfocus.ui.presenter.contract.ShortVideoNewItemContract;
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

public class ShortVideoNewItemPresenter implements ShortVideoNewItemContract.Presenter{

    /**
     * Set once in the constructor. Every callback below calls it on the main thread without a null
     * check, so it must stay usable until each request finishes.
     */
    private ShortVideoNewItemContract.View mView;

    public ShortVideoNewItemPresenter(ShortVideoNewItemContract.View view){

        this.mView = view;
    }

    @Override
    public void getNewsDetail(String id) {

        // The view gets one callback whether the request succeeds or fails: the response data on
        // success (which may itself be null), or null on error. getNewsDetailSuccess therefore has
        // to treat null as the failure case.
        RemoteRepository.getInstance().getNewsDetail(id)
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
                        mView.getNewsDetailSuccess(null);
                    }
                });
    }


    @Override
    public void getSocialNum(final String itemId, final ItemTypeEnum type) {

        // The numeric type.getValue() is sent to the server and used for the like-history lookup.
        // The collection lookup further down takes the enum itself.
        RemoteTokenRepository.getInstance().getSocial(itemId, type.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<SocialBean> commonResponse) {

                        SocialBean socialBean = commonResponse.getData();

                        if(socialBean != null){

                            // A locally stored like record overrides the server's like flag, so a
                            // like saved on this device still shows after the counts are
                            // refreshed.
                            LikeHistoryModel model = DbService.getInstance().getLikeHistoryDao().
                                    queryById(itemId, type.getValue());

                            if(model != null){

                                socialBean.setLike(model.getIsLike());
                            }
                            // Any local collection record for this item forces collected to true.
                            // Without a record, the server's value is kept, because this only ever
                            // sets true and never clears it.
                            if (DbService.getInstance().getNewCollectionDao().queryRecordsById(itemId, type) != null){
                                socialBean.setCollection(true);
                            }

                            mView.getSocialSuccess(socialBean);
                        }else {

                            // When the response has no data, or the request fails, an empty
                            // SocialBean is sent instead. The view always receives a non-null
                            // bean.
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
    public void doVote(String voteId, List<VoteOption> options, ArrayMap<Integer, Boolean> selectMap) {

        // First pass counts the selected entries so the id array has exactly that size. For
        // example, the map {0:true, 1:false, 2:true} gives size 2.
        int size = 0;
        for (int j = 0; j < selectMap.size(); j++) {

            if (selectMap.valueAt(j)) {

                size++;
            }
        }

        int index = 0;
        String[] ids = new String[size];
        // Each selected entry's option is picked by the entry's position in the map, not by its
        // key. Position and key match when the keys are 0..n-1 with none missing, because ArrayMap
        // orders entries by hash and an Integer's hash is its value. With {0:true, 1:false,
        // 2:true}, ids becomes [options[0].id, options[2].id].
        for (int i = 0; i < selectMap.size(); i++) {

            if (selectMap.valueAt(i)) {

                ids[index++] = options.get(i).getId();
            }
        }

        VoteRequest voteRequest = new VoteRequest(ids, voteId);

        // The vote is fire-and-forget: neither success nor failure reaches the view.
        RemoteTokenRepository.getInstance().doVote(voteRequest)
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

                    }
                });
    }

    @Override
    public void addView(TrackLogRequest req) {

        // Sends the view-tracking log. Its outcome is discarded, so a failed log is silently lost.
        RemoteTokenRepository.getInstance().addShowView(req)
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

                    }
                });
    }

    @Override
    public void sendComment(String itemId,int itemType, String content) {

        // A top-level comment is the reply form with empty parent and reply ids.
        sendComment("","",itemId,itemType,content);
    }

    @Override
    public void sendComment(String parentId, String replyId, String itemId, int itemType, String content) {

        // UserManager must hold a logged-in user here, because getUser() is dereferenced without a
        // check.
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest commentRequest = new CommentRequest(parentId, replyId, itemId, itemType, content);
        commentRequest.setUserId(userId);

        RemoteTokenRepository.getInstance().sendComment(commentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> commonResponse) {

                        // A transport-level success can still carry a failure code. Only rs 200
                        // counts as posted; any other code passes the server's error text to
                        // commentFail.
                        if(commonResponse.getRs() == 200){
                            
                            mView.commentSuccess();
                        }else{

                            mView.commentFail(commonResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 goes to on401 instead of commentFail, so the view can react to the
                        // expired or missing login rather than just show an error.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.commentFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

    @Override
    public void getRelatedVideos(String columnId, String itemId) {

        RemoteTokenRepository.getInstance().relatedVideos(columnId, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SelectedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<SelectedBean> commonResponse) {

                        SelectedBean bean = commonResponse.getData();
                        // A missing body or an empty list still yields an empty model list. The
                        // view then gets the success callback with zero items rather than the
                        // failure callback.
                        List<SelectedBean.SelectedItem> selectedItemList = bean != null ? bean.getList() : null;

                        List<NewsItemModel> modelList = new ArrayList<>();
                        if(ListUtils.isListValued(selectedItemList)){

                            for(int i=0;i<selectedItemList.size();i++){

                                // Only the contentNews model of each selected item is passed on;
                                // any other data on the item is dropped.
                                modelList.add(selectedItemList.get(i).getContentNews());
                            }
                        }

                        mView.getRelatedVideosSuccess(modelList);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The exception message is passed as is and may be null.
                        mView.getRelatedVideoFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getReadContent(final String url) {

        // The page content is read on the io thread, because subscribeOn applies to the source
        // wherever it sits in the chain; results are delivered on the main thread. Only one value
        // is emitted and onComplete is never called. If the read throws, or returns null (which
        // RxJava 2 rejects in onNext), the error path sends null to the view.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                emitter.onNext(H5Util.getContentFromH5(url));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        mView.getH5StringSuccess(s);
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
        // An empty creator id returns without any view callback.
        if (TextUtils.isEmpty(creatorId))
            return;
        RemoteTokenRepository.getInstance().getVcDetail(creatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<CreatorModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<CreatorModel> creatorModelCommonResponse) {
                        mView.getCreatorDetailsSuccess(creatorModelCommonResponse.getData());
                    }

                    // Errors are swallowed, so the view gets no creator callback at all on
                    // failure.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void subVcreator(String creatorId) {
        // Subscribing to a creator reports nothing on success. Of all failures, only a 401 reaches
        // the view.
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
                        if (ErrorUtil.isOn401(e)){
                            mView.on401();
                        }
                    }
                });
    }

    @Override
    public void getVoteInfo(String voteId) {

        // Unlike a failed request, an empty vote id gives no callback at all, not even
        // getVoteFail.
        if (TextUtils.isEmpty(voteId)) {
            return;
        }

        RemoteTokenRepository.getInstance().getVoteInfo(voteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<VoteResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<VoteResponse> voteResponseCommonResponse) {

                        VoteResponse voteResponse = voteResponseCommonResponse.getData();

                        // The null check must come first; the later conditions call getVoteVo() on
                        // the response, and its own result is not null-checked. The vote is
                        // rejected when its status is 0, when there are no options, or when
                        // voteAvailable is "0" or "2". For example, status 1 with two options and
                        // voteAvailable "1" reaches getVoteSuccess.
                        if (voteResponse == null || voteResponse.getVoteVo().getStatus() == 0
                                || !ListUtils.isListValued(voteResponse.getVoteOptionVoList())
                                || voteResponse.getVoteVo().getVoteAvailable().equals("0")
                                || voteResponse.getVoteVo().getVoteAvailable().equals("2")) {

                            mView.getVoteFail();
                        } else {

                            mView.getVoteSuccess(voteResponseCommonResponse.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Request errors use the same getVoteFail path as a rejected vote, so the
                        // view cannot tell them apart.
                        mView.getVoteFail();
                    }
                });
    }

    @Override
    public void collectionAdd(String contentId, int sourceType) {
        // The request carries the current user's id, so a logged-in user is required, as in
        // sendComment. The result is ignored, and this method does not write to the local
        // collection table that getSocialNum reads.
        CollectRequest collectRequest = new CollectRequest(contentId,sourceType,UserManager.getInstance().
                getUser().getUserId());
        RemoteTokenRepository.getInstance().addCollection(collectRequest)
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

                    }
                });
    }

    @Override
    public void collectionDelete(String contentId, int sourceType) {

        // Builds the same request shape as collectionAdd, but sends it to the delete endpoint. The
        // outcome is ignored here too, and the local collection table is left untouched.
        CollectRequest collectRequest = new CollectRequest(contentId,sourceType,UserManager.getInstance().
                getUser().getUserId());
        RemoteTokenRepository.getInstance().delCollection(collectRequest)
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

                    }
                });
    }
}
