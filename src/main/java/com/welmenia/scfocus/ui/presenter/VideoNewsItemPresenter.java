/*
 * Serves one short-video or news item screen: social counts, votes, comments, related videos, page
 * text, creator details, follows and collections. It does not extend BasePresenter and keeps the
 * view given to its constructor; each onSubscribe here is empty, so nothing in this class keeps or
 * disposes a subscription. Most calls go through RemoteTokenRepository, getNewsDetail uses
 * RemoteRepository, and getReadContent runs H5Util on the io scheduler. doVote, addView,
 * collectionAdd and collectionDelete ignore their results, and subVcreator reports only a 401.
 * Several reads report failure through their success callback with empty or null data, so the view
 * must handle those values.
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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoNewsItemPresenter implements ShortVideoNewItemContract.Presenter {

    /**
     * Set once in the constructor and used without null checks by every callback.
     */
    private ShortVideoNewItemContract.View mView;
    public VideoNewsItemPresenter(ShortVideoNewItemContract.View view ){
        this.mView=view;
    }

    @Override
    public void getSocialNum(String itemId, ItemTypeEnum itemType) {
        // The server's social counts are merged with local database state before the view sees
        // them.
        RemoteTokenRepository.getInstance().getSocial(itemId, itemType.getValue()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<SocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<SocialBean> socialBeanCommonResponse) {
                        SocialBean socialBean=socialBeanCommonResponse.getData();
                        if (socialBean!=null){
                            // A local like record for this id and type value overrides the
                            // server's like flag.
                            LikeHistoryModel likeHistoryModel =
                                    DbService.getInstance().getLikeHistoryDao().queryById(itemId,itemType.getValue());
                            if (null!=likeHistoryModel)
                                socialBean.setLike(likeHistoryModel.getIsLike());
                          // A local collection record can only force the flag to true; with no
                          // record, the server's value stays.
                          if (null!=DbService.getInstance().getNewCollectionDao().queryRecordsById(itemId,itemType))  socialBean.setCollection(true);
                            mView.getSocialSuccess(socialBean);
                        }else{
                         // Null data still produces a callback, using a SocialBean with default
                         // field values.
                         SocialBean bean=new SocialBean();
                            mView.getSocialSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are also answered through getSocialSuccess with a default bean,
                        // so the view is never told the request failed.
                        SocialBean bean=new SocialBean();
                        mView.getSocialSuccess(bean);
                    }
                });

    }

    @Override
    public void doVote(String voteId, List<VoteOption> option2Bean, ArrayMap<Integer, Boolean> selectMap) {
        // The first pass counts the selected entries so the id array can be sized exactly.
        int trueNum = 0;
        for (int i = 0; i < selectMap.size(); i++) {
            if (selectMap.valueAt(i)) trueNum++;
        }

        String[] options = new String[trueNum];
        int trueIndex = 0;
        // Position i in selectMap is matched with option2Bean at index i, so both must list
        // options in the same order. Example: selections false, true, true with options A, B, C
        // give trueNum 2 and options [B id, C id].
        for (int i = 0; i < selectMap.size(); i++) {
            if (selectMap.valueAt(i)) {
                options[trueIndex] = option2Bean.get(i).getId();
                trueIndex++;
            }
        }
        // The vote result is ignored; the view gets no callback either way.
        VoteRequest request=new VoteRequest(options,voteId);
        RemoteTokenRepository.getInstance().doVote(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


    }

    @Override
    public void addView(TrackLogRequest request) {
        // The view-tracking call sends its request and discards both outcomes.
        RemoteTokenRepository.getInstance().addShowView(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void sendComment(String itemId, int itemType, String content) {
        // A top-level comment is sent with an empty parent id and an empty reply id.
        sendComment("","",itemId,itemType,content);
    }

    @Override
    public void sendComment(String parentId, String replyId, String itemId, int itemType, String content) {
        // The current user's id is read from UserManager when the comment is sent and set on the
        // request.
        String user = UserManager.getInstance().getUser().getUserId();

        CommentRequest request = new CommentRequest(parentId, replyId, itemId, itemType, content);
        request.setUserId(user);

        RemoteTokenRepository.getInstance().sendComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> socialBeanCommonResponse) {
                        // A response can arrive yet fail: only rs 200 counts as success, and any
                        // other code sends the server's error text to commentFail.
                        if(socialBeanCommonResponse.getRs() == 200){
                            mView.commentSuccess();
                        }else {
                            mView.commentFail(socialBeanCommonResponse.getError());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An unauthorised error is routed to on401 instead of commentFail, so the
                        // view can react to the expired session rather than show an error.
                        if (ErrorUtil.isOn401(e)){
                            mView.on401();
                        }else {
                            mView.commentFail(ErrorUtil.getError(e));
                        }

                    }
                });



    }

    @Override
    public void getRelatedVideos(String id, String channeName) {
        RemoteTokenRepository.getInstance().relatedVideos(id , channeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SelectedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<SelectedBean> selectedBeanCommonResponse) {
                        // Null data, or a null or empty list, yields an empty result rather than
                        // a failure.
                        SelectedBean selectedBean = selectedBeanCommonResponse.getData();
                        // Null data, or a null or empty list, skips the loop and sends an empty
                        // list.
                        List<SelectedBean.SelectedItem> selectedItems = selectedBean != null ? selectedBean.getList() : null;
                        List<NewsItemModel> relatedNews = new ArrayList<>();
                        if (ListUtils.isListValued(selectedItems)){
                            for (int i = 0; i < selectedItems.size(); i++) {
                                // Each item's news model is added as returned, with no null
                                // filtering.
                                relatedNews.add(selectedItems.get(i).getContentNews());
                            }
                        }
                        mView.getRelatedVideosSuccess(relatedNews);
                    }

                    @Override
                    public void onError(Throwable e) {
                       mView.getRelatedVideoFail(e.getMessage());
                    }
                });

    }

    @Override
    public void getReadContent(String url) {
         // Observable.create emits one value, the page text read by H5Util, and never calls
         // onComplete. Anything getContentFromH5 throws is routed to onError. subscribeOn puts
         // that work on the io scheduler no matter where it sits in the chain, and observeOn
         // delivers on the main thread.
         Observable.create((ObservableOnSubscribe<String>) emitter ->
            emitter.onNext(H5Util.getContentFromH5(url)))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                              // A failure reaches the view as a success call with null, so null
                              // means the text could not be read.
                              mView.getH5StringSuccess(null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }

    @Override
    public void subVcreator(String id) {
        RemoteTokenRepository.getInstance().subVcreator(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an unauthorised error is surfaced; other errors and the success
                        // result are dropped.
                        if(ErrorUtil.isOn401(e)){
                            mView.on401();
                        }
                    }
                });

    }

    @Override
    public void getVoteInfo(String voteId) {
        // A null or empty vote id sends no request and produces no callback.
        if (TextUtils.isEmpty(voteId)){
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
                    public void onSuccess(CommonResponse<VoteResponse> response) {
                        if(response.getData()!=null){
                            VoteResponse responses=response.getData();
                            // The vote is reported as unavailable when its status is 0, its option
                            // list is null or empty, or voteAvailable is "0" or "2". Example:
                            // status 1, two options and voteAvailable "1" reach getVoteSuccess.
                            if(responses.getVoteVo().getStatus()==0||!ListUtils.isListValued(responses.getVoteOptionVoList())||responses.getVoteVo().getVoteAvailable().equals("0")
                                    ||responses.getVoteVo().getVoteAvailable().equals("2")){
                                mView.getVoteFail();
                            }else {
                                mView.getVoteSuccess(response.getData());
                            }
                        }else {
                            // Null data and network errors end in the same getVoteFail call, so
                            // the view cannot tell them apart.
                            mView.getVoteFail();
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
        // The request carries the item id, its type and the current user's id; the result is
        // discarded.
        CollectRequest request=new CollectRequest(id,type,UserManager.getInstance().getUser().getUserId());
        RemoteTokenRepository.getInstance().addCollection(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void collectionDelete(String id, int type) {
        // Built the same way as collectionAdd; success and failure are both ignored.
        CollectRequest request=new CollectRequest(id,type,UserManager.getInstance().getUser().getUserId());
        RemoteTokenRepository.getInstance().delCollection(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void getNewsDetail(String contentId) {
        // Uses RemoteRepository rather than RemoteTokenRepository. On error the stack trace is
        // printed and the view gets getNewsDetailSuccess(null).
        RemoteRepository.getInstance().getNewsDetail(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsDetailBean> newsDetailBeanCommonResponse) {
                        // Null data is passed through unchanged, the same value an error produces.
                        mView.getNewsDetailSuccess(newsDetailBeanCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.getNewsDetailSuccess(null);
                    }
                });

    }

    @Override
    public void getCreatorDetails(String id) {
        // An empty or null creator id sends no request and produces no callback.
        if(TextUtils.isEmpty(id)){
            return;
        }
        RemoteTokenRepository.getInstance().getVcDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<CreatorModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<CreatorModel> creatorModelCommonResponse) {
                        mView.getCreatorDetailsSuccess(creatorModelCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is reported as success with null, so the view must treat null
                        // as no creator details.
                        mView.getCreatorDetailsSuccess(null);
                    }
                });

    }
}
