/*
 * Collects like actions on content and comments in memory and sends them to the server once 1.5
 * seconds pass with no new action. `addData` toggles the locally stored like state and queues a
 * request only for a first like, while `addLiveData` merges repeated taps on one item into a
 * count. Every add restarts the timer through `delayDoHttp`, whose Runnable runs `doHttpService`.
 * That method sends the queued requests one at a time and drops each from the list as its response
 * arrives. Failures other than 401 schedule another attempt with whatever is still queued.
 */
package com.welmenia.scfocus.utils.superlike;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.adapter.rxjava2.HttpException;

/**
 *   延迟1.5秒没有新的需要提交的属性则进行提交
 */
public class SuperLikeHttpHelper {

    /**
     * Created eagerly, so the Handler below binds to the Looper of whichever thread first uses the
     * class.
     */
    private static SuperLikeHttpHelper ourInstance = new SuperLikeHttpHelper();

    /**
     * The batch currently in flight, kept so `cancelHttp` can stop it before a new batch starts or
     * after one ends.
     */
    private Subscription mChapterSub;

    /**
     * Requests the server has not confirmed; an entry leaves only in `onNext` after its own
     * response, so entries left after an error go out again in the next batch.
     */
    private List<CommentRequest> mCommentRequests =new ArrayList<>();

    private Handler mHandler = new Handler();

    public static SuperLikeHttpHelper getInstance() {
        return ourInstance;
    }

    public void addData(CommentRequest c) {
        // The timer is reset before anything else, so a run of taps produces one submission 1.5 s
        // after the last tap.
        delayDoHttp();
        // Signed-in users are identified by their user id, guests by the device id.
        if (!UserManager.getInstance().isLoginS()) {
            c.setUserId(ConstantHolder.getInstance().getDeviceId());
        } else {
            c.setUserId(UserManager.getInstance().getUser().getUserId());
        }
        //查询本地是否存在 未提交，如果不存在 则添加
        LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(c.getItemId(),c.getLocalDoUpType());

        if (likeHistoryModel != null) {
                //如果有 不调接口直接取反，成功后不用操作本地数据
                likeHistoryModel.setIsLike(!likeHistoryModel.getIsLike());
                // The tracking event follows the flipped value: true now reports a like, false a
                // cancel.
                if(likeHistoryModel.getIsLike()){
                    likeTracking(c,false);
                    Log.e("swd","点赞 本地有数据 不再调接口");
                }else{
                    likeTracking(c,true);
                    Log.e("swd","取消点赞 本地有数据 不再调接口");
                }
        } else {
            //如果没有，需要在本地插入数据  调点赞接口
            likeHistoryModel = new LikeHistoryModel();
            likeHistoryModel.setDeviceId(ConstantHolder.getInstance().getDeviceId());
            likeHistoryModel.setNewsId(c.getItemId());
            likeHistoryModel.setType(c.getLocalDoUpType());
            likeHistoryModel.setIsLike(true);
            Log.e("swd","数据添加 getCommentId "+c.getItemId());
            // Score is added only on a first like of a non-comment item; later toggles of the same
            // item take the branch above.
            if(c.getLocalDoUpType()!= ItemTypeEnum.COMMENT.getValue()) {
                Log.e("swd","加积分 ");
                new AddScoreThread(9).start();
            }
            Log.e("swd","点赞 本地无数据 调接口");
            likeTracking(c,false);
            mCommentRequests.add(c);
        }
        // Both branches end here; a SQLException is only printed, and a request queued above still
        // gets sent.
        try {
            DbService.getInstance().getLikeHistoryDao().addOrUpdate(likeHistoryModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addLiveData(CommentRequest c) {
        // Live likes skip the local store; a tap on an item that is already queued adds one to
        // that request's count, e.g. three taps before the timer fires leave one request with the
        // first request's count plus 2.
        delayDoHttp();
        if (!UserManager.getInstance().isLoginS()) {
            c.setUserId(ConstantHolder.getInstance().getDeviceId());
        } else {
            c.setUserId(UserManager.getInstance().getUser().getUserId());
        }
        boolean isExits = false;
        //查询本地是否存在 未提交，如果不存在 则添加
        for (int i = 0; i < mCommentRequests.size(); i++) {
            if (c.getItemId().equals(mCommentRequests.get(i).getItemId())) {
                isExits = true;
                mCommentRequests.get(i).setCount(mCommentRequests.get(i).getCount()+1);
                break;
            }
        }
        if (!isExits) {
            mCommentRequests.add(c);
        }
    }


    private void likeTracking(CommentRequest c,boolean isCancel) {
        String type = "";
        String name = "";
        // Maps the numeric item type to a tracking attribute key and a content name; for unlisted
        // types `type` stays empty and no event is sent.
        switch (c.getItemType()) {
            case 1:
                type = Tracking.ATTRIBUTE.NEWS_ID;
                name = ItemTypeEnum.NEWS.getDescription();
                break;
            case 2:
                type = Tracking.ATTRIBUTE.LIVEID;
                name = ItemTypeEnum.LIVE.getDescription();
                break;
            case 3:
                type = Tracking.ATTRIBUTE.FEEDID;
                name = ItemTypeEnum.FEED.getDescription();
                break;
            case 4:
                type = Tracking.ATTRIBUTE.TVID;
                name = ItemTypeEnum.TV.getDescription();
                break;
            case 5:
                type = Tracking.ATTRIBUTE.CHANNELID;
                name = ItemTypeEnum.RADIO.getDescription();
                break;
            case 6:
                type = Tracking.ATTRIBUTE.NEWS_ID;
                name = ItemTypeEnum.TV_REVIEW.getDescription();
                break;
            case 10:
                type = Tracking.ATTRIBUTE.CLOUDSHOWID;
                name = ItemTypeEnum.CLOUDSHOW.getDescription();
                break;
            case 25:
                type = Tracking.ATTRIBUTE.NEWS_ID;
                name = ItemTypeEnum.VOD_SHORTVIDEO.getDescription();
                break;
            case 30:
                type = Tracking.ATTRIBUTE.EPISODEID;
                name = ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getDescription();
                break;
            case 31:
                type = Tracking.ATTRIBUTE.EPISODEID;
                name = ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getDescription();
                break;
            case 32:
                type = Tracking.ATTRIBUTE.EPISODEID;
                name = ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getDescription();
                break;
        }
        String interactType=Tracking.CHINESE.LIKE;
        String interactType2=Tracking.CHINESE.COMMENT_LIKE;
        if(isCancel){
            interactType=Tracking.CHINESE.CANCEL_LIKE;
            interactType2=Tracking.CHINESE.COMMENT_CANCEL_LIKE;
        }
        // Comment likes are reported against the main body id with the comment-specific labels;
        // all others are reported against the item's own id.
        if (c.getLocalDoUpType() == ItemTypeEnum.COMMENT.getValue()) {
            if (!TextUtils.isEmpty(type)) {
                AppLogUtils.builder().event("ContentDetailInteract",
                        Tracking.ATTRIBUTE.INTERACT_TYPE, interactType2,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, name,
                        type, c.getMainBodyId());
            }

        } else {
            if (!TextUtils.isEmpty(type)) {
                //不是评论的 统一上报赞的接口
                AppLogUtils.builder().event("ContentDetailInteract",
                        Tracking.ATTRIBUTE.INTERACT_TYPE, interactType,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, name,
                        type, c.getItemId());
            }
        }
    }

    /**
     * 延迟执行的提交任务
     */
    private Runnable mRunnable = this::doHttpService;

    /**
     *  单队列串行调接口，一条条调接口，出错时取消本次请求并延迟重试
     */
    private void doHttpService() {
        // Singles and ids are built in the same order, so the head of `commentIds` matches the
        // Single that `concat` emits next.
        List<Single<CommonResponse<Boolean>>> observableList = new ArrayList<>(mCommentRequests.size());
        Queue<String> commentIds = new ArrayDeque<>(mCommentRequests.size());
        // Cancels any earlier batch so only the newest subscription handles responses.
        cancelHttp();
        for (int i = 0; i < mCommentRequests.size(); i++) {
            String commentId = mCommentRequests.get(i).getItemId();
            Single<CommonResponse<Boolean>> singleLike = null;
            if (mCommentRequests.get(i).getLocalDoUpType() == ItemTypeEnum.COMMENT.getValue()) {
                singleLike = RemoteTokenRepository.getInstance().doLikeComment(commentId, mCommentRequests.get(i));
            } else {
                singleLike = RemoteTokenRepository.getInstance().doLike(mCommentRequests.get(i));
            }
            observableList.add(singleLike);
            commentIds.add(commentId);
        }
        // `concat` subscribes to each Single only after the previous one succeeds, so requests run
        // one by one on the io scheduler and results arrive on the main thread; an empty list
        // completes at once.
        Single.concat(observableList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse<Boolean>>() {
                    // The field initialiser takes the first id when the subscriber is built,
                    // before any response.
                    String commentId = commentIds.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Demand larger than any batch, so `concat` never waits on requests.
                        s.request(Integer.MAX_VALUE);
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(CommonResponse<Boolean> commonResponse) {
                        // Removes only the first queued request with this id, then moves on to the
                        // id of the next expected response.
                        for (int i = 0; i < mCommentRequests.size(); i++) {
                            if (mCommentRequests.get(i).getItemId().equals(commentId)) {
                                mCommentRequests.remove(i);
                                break;
                            }
                        }
                        commentId = commentIds.poll();
                    }

                    @Override public void onError(Throwable throwable) {
                        // A 401 clears the stored user and does not reschedule; unsent requests
                        // stay queued until the next add restarts the timer.
                        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                            cancelHttp();
                            UserManager.getInstance().setUser(BaseApplication.getContext(), null);
                        } else {
                            //直接  cancelHttp delayDoHttp
                            cancelHttp();
                            // Other errors retry after 1.5 s with only the requests not yet
                            // confirmed.
                            delayDoHttp();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // When nothing is left queued, drop a pending timer so nothing is
                        // submitted twice.
                        if (mCommentRequests.isEmpty()) {
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                            }
                        }
                        cancelHttp();
                    }
                });
    }

    private void cancelHttp() {
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }
    }

    /**
     * 延迟上报
     */
    private void delayDoHttp() {
        if (mHandler != null) {
            // Dropping every pending message before posting keeps only the latest timer, e.g. adds
            // at 0 ms and 1000 ms submit once, at 2500 ms.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(mRunnable, 1500);
    }
}
