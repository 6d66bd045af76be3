/*
 * Shows a single news item as a full-screen video page, with a blurred cover, a title and
 * subtitle, creator info and like, comment, share and collect controls. The item passed in the
 * launching intent is shown at once, then the presenter loads the full detail, and
 * getNewsDetailSuccess starts the player and fires the follow-up requests for social counts,
 * creator data and the readable text. Player events drive the seek bar, hide the cover and
 * schedule the analytics events. The comment and detail sheets resize the player container through
 * ValueAnimators as they open and close. Collection state is mirrored in a local database table,
 * and subscription changes are shared with other screens through an EventBus event.
 */
package com.welmenia.scfocus.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.databinding.ActivityFullDetailBinding;
import com.welmenia.scfocus.feed.CustomPlayerUtil;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.FinishVideoThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.FullNewsSettingDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.presenter.SimpleNewsDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SimpleNewsDetailContract;
import com.welmenia.scfocus.ui.sheet.DouCommentsDialog;
import com.welmenia.scfocus.ui.sheet.NewsDetailDialog;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.custom.PlayerUiConfig;
import com.tencent.liteav.demo.superplayer.custom.live.LivePlayerView;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FullNewsDetailActivity extends BaseMVPActivity<SimpleNewsDetailPresenter> implements SimpleNewsDetailContract.View, LivePlayerView.OnSuperPlayerViewCallback {


    /**
     * View binding inflated in getLayoutRes; every view access in this class goes through it.
     */
    ActivityFullDetailBinding binding;
    private NewsItemModel mNewsItemModel;

    /**
     * Null until the detail request succeeds, so the click handlers that need it check for null
     * first.
     */
    private NewsDetailBean mNewsDetailBean;
    private NewsDetailDialog mNewsDetailDialog;
    private CreatorModel mCreatorModel;
    /**
     * Holds the like state and the counts; the like click changes it in place before the UI is
     * redrawn.
     */
    private NewsSocialBean mNewsSocialBean;
    private DouCommentsDialog mFullCommentsDialog;
    private ShareModel mShareModel;
    /**
     * Makes sure the finish-video upload is sent at most once for each activity instance.
     */
    private boolean mUploadedFinishVideo;
    /**
     * Last playback position in milliseconds, passed on as "videoPos" when switching to the
     * article page.
     */
    private long mVideoPos;
    /**
     * Video length in whole seconds, from the duration carried by progress events; it stays 0
     * until the first such event.
     */
    private int mVideoLength;
    private ShareDialog mShareDialog;

    /**
     * Opens the page in its default mode, with the title-only layout and the readable-content
     * request turned on.
     */
    public static void startActivity(Context context, NewsItemModel newsItemModel) {
        startActivity(context, newsItemModel, false);
    }

    /**
     * videoOnly selects the compact title with a subtitle, makes the title open the detail sheet,
     * and skips loading the article content.
     */
    public static void startActivity(Context context, NewsItemModel newsItemModel, boolean videoOnly) {
        Intent intent = new Intent(context, FullNewsDetailActivity.class);
        intent.putExtra("data", newsItemModel);
        intent.putExtra("videoOnly", videoOnly);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityFullDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Requests the detail using the URL of the item read from the intent in initView.
     */
    @Override
    protected void initData() {
        mPresenter.getNewsDetail(StringUtils.getNormalImgPath(mNewsItemModel.getNewsUrl()));
    }

    /**
     * Start of the viewing session; elapsed whole seconds since this time go into the watch upload
     * and the exit tracking event.
     */
    private long mStartReadTime; //计时开始

    /**
     * Reacts to subscription changes posted by any screen, this one included. It adopts the new
     * creator object only when its id matches the creator shown here, then refreshes the follow
     * button.
     */
    private EventReceiver mEventReceiver = (eventName, data) -> {
        if (eventName.equals("event_vc_subscribe")) {
            CreatorModel newData = (CreatorModel) data;
            if (mCreatorModel != null && mCreatorModel.getVcId().equals(newData.getVcId())) {
                mCreatorModel = newData;
                setSubscriber();
            }
        }
    };
    private boolean videoOnly;

    /**
     * Cleared at the first playback start, so the delayed cover reveal is skipped once the video
     * is already playing.
     */
    private boolean isDelayShowRefresh = true; //是否延迟显示封面


    @Override
    protected void initView() {
        super.initView();
        // Registered before the early return, so the matching unregister in onDestroy always has a
        // receiver to remove.
        EventBus.registerReceiver(mEventReceiver);

        mNewsItemModel = (NewsItemModel) getIntent().getSerializableExtra("data");
        videoOnly = getIntent().getBooleanExtra("videoOnly", false);
        if (mNewsItemModel == null) return;
        // The transition name equals the image URL, so it can pair with a shared element of the
        // same name on the launching screen.
        binding.ivTransition.setTransitionName(mNewsItemModel.getNewsImage()); //转场过渡
        ImageUtil.blurImg(mNewsItemModel.getNewsImage(), this, binding.ivTransition);
        StateAppBar.translucentStatusBar(this);
        //修改navigationBar颜色
        mStartReadTime = System.currentTimeMillis();
        // Sets a black navigation bar to suit the dark full-screen layout.
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        binding.activityTitle.ivBack.setImageResource(R.mipmap.ic_arrow_left_white);
        binding.tvTitle.setText(mNewsItemModel.getNewsTitle());

        if (videoOnly) {
            binding.tvTitle.setMaxLines(1);
            binding.tvTitle.setTextSize(16);
            binding.tvTitle.getPaint().setFakeBoldText(true);

            binding.tvNewsSubtitle.setMaxLines(2);
            binding.tvNewsSubtitle.setVisibility(View.VISIBLE);
            binding.tvNewsSubtitle.setText(mNewsItemModel.getSubtitle());
        } else {
            binding.tvTitle.setMaxLines(2);
            binding.tvNewsSubtitle.setVisibility(View.GONE);
        }

        // After one second, shows the cover view unless playback has already begun; the filter
        // reads the flag when the timer fires, not when it is set up.
        addDisposable(Observable.timer(1000, TimeUnit.MILLISECONDS).filter((Predicate<Long>) aLong -> {
            return isDelayShowRefresh;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                binding.vp.setVisibility(View.VISIBLE);
            }
        }));
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    protected SimpleNewsDetailPresenter bindPresenter() {
        return new SimpleNewsDetailPresenter();
    }

    /**
     * type 1 means collected. The local row is added if missing; any other value deletes it. The
     * icon follows in both cases, so the local table is what later clicks use to choose between
     * collecting and uncollecting.
     */
    @Override
    public void collect(int type) {
        if (type == 1) {
            toast(getString(R.string.collect_success));
            // Checks for a local record first so that a second success does not add a duplicate
            // row.
            NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
            if (model == null) {
                NewCollectionModel tempModel = new NewCollectionModel(ItemTypeEnum.NEWS);
                tempModel.setId(mNewsDetailBean.getNewsId());
                tempModel.setUserId(UserManager.getInstance().getUser().getUserId());
                try {
                    DbService.getInstance().getNewCollectionDao().addOrUpdate(tempModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.ivCollection.setImageResource(R.mipmap.ic_sv_collection_check);
        } else {
            toast(getString(R.string.collect_cancel_success));
            NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
            if (model != null) {
                try {
                    DbService.getInstance().getNewCollectionDao().deleteById(model.getId());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.ivCollection.setImageResource(R.mipmap.ic_sv_collection);
        }
    }

    @Override
    public void collectFail(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void getNewsDetailSuccess(NewsDetailBean newsDetailBean) {
        // Order matters here: mNewsDetailBean must be set before setUpPlayer and the presenter
        // calls, because player events and later callbacks read it.
        mNewsDetailBean = newsDetailBean;

        tracking(mNewsItemModel);

        // Marks the play-start analytics event as soon as the detail is available, before the
        // player reports any event.
        TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayStart", mNewsItemModel);

        binding.tvTitle.setText(mNewsDetailBean.getNewsTitle());
        binding.tvNewsSubtitle.setText(mNewsDetailBean.getNewsSubTitle());
        ImageUtil.blurImg(mNewsDetailBean.getNewsImage(), this, binding.ivTransition);

        // The share link is the H5 news path plus the id, with isFullScreen=true added so the
        // shared page opens in the same full-screen style.
        mShareModel = new ShareModel(1, mNewsDetailBean.getNewsId(),
                mNewsDetailBean.getNewsTitle(), mNewsDetailBean.getNewsImage(), UrlUtils.addParam(Constants.NEWS_SHARE_H5_PATH + mNewsDetailBean.getNewsId(), "isFullScreen", "true"));

        setUpPlayer(newsDetailBean.getNewsImage(), UrlUtils.linkVideoUrls(newsDetailBean.getNewsMediaUrl()), newsDetailBean.getNewsTitle());


        mPresenter.addView(new TrackLogRequest(newsDetailBean.getNewsId(), ItemTypeEnum.NEWS.getValue()));
        // Social counts are keyed by refId, not newsId, and so are comments and likes further
        // down.
        mPresenter.getSocialNum(mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue());

        // The collection icon comes from the local table, not from the server response.
        NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
        if (model != null)
            binding.ivCollection.setImageResource(R.mipmap.ic_sv_collection_check);
        else
            binding.ivCollection.setImageResource(R.mipmap.ic_sv_collection);

        // A value of 1 hides the like control; any other value shows it.
        if (newsDetailBean.getAllowLike() == 1) {
            binding.llLike.setVisibility(View.GONE);
        } else {
            binding.llLike.setVisibility(View.VISIBLE);
        }

        // Only the full layout needs the article text; its result decides in getH5StringSuccess
        // whether the link to the article is shown.
        if (!videoOnly)
            mPresenter.getReadContent(UrlUtils.linkUrls(newsDetailBean.getNewsContentH5()));

        // Without a creator id there is no request, and the creator row is hidden right away.
        if (!TextUtils.isEmpty(mNewsDetailBean.getVcId())) {
            mPresenter.getCreatorDetails(mNewsDetailBean.getVcId());
        } else {
            dealNoVc();
        }
    }

    /**
     * Hides the avatar row. In video-only mode the name line still shows the news source as plain
     * text, with no "@" prefix.
     */
    private void dealNoVc() {
        binding.rlVc.setVisibility(View.GONE);
        if (videoOnly){
            binding.tvVcName.setVisibility(View.VISIBLE);
            binding.tvVcName.setText(mNewsDetailBean.getNewsSource());
        }else{
            binding.tvVcName.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSocialSuccess(NewsSocialBean newsSocialBean) {
        mNewsSocialBean = newsSocialBean;
        // false means the UI only redraws here; no like request is queued.
        setLikeUi(false);
    }

    /**
     * When isRequest is true, the current like state is handed to SuperLikeHttpHelper before
     * redrawing. Both the like and comment counts are redrawn from mNewsSocialBean, so it must be
     * non-null.
     */
    private void setLikeUi(boolean isRequest) {
        if (isRequest) {
            CommentRequest commentRequest = new CommentRequest(ItemTypeEnum.NEWS.getValue(), mNewsDetailBean.getRefId());
            SuperLikeHttpHelper.getInstance().addData(commentRequest);
        }
        // A liked state shows the checked icon and red count; otherwise the plain icon and white
        // count.
        if (mNewsSocialBean.isLike()) {
            binding.imgLike.setImageResource(R.mipmap.ic_sv_like_check);
            binding.tvLikeNum.setTextColor(getResources().getColor(R.color.red));
        } else {
            binding.imgLike.setImageResource(R.mipmap.ic_sv_like);
            binding.tvLikeNum.setTextColor(getResources().getColor(R.color.white_no_dark));
        }
        binding.tvCommentNum.setText(String.valueOf(mNewsSocialBean.getCommentCount()));
        binding.tvLikeNum.setText(String.valueOf(mNewsSocialBean.getLikeCount()));
    }

    @Override
    public void commentSuccess() {
        // Closes the comments sheet after a successful post; it may be null if no sheet has been
        // opened on this page.
        if (mFullCommentsDialog != null) {
            mFullCommentsDialog.dismiss();
        }
        toast(getString(R.string.comment_suc));
        // Starts a score update for the comment, passing action code 2.
        new AddScoreThread(2).start();
    }

    @Override
    public void commentFail(String message) {
        toast(message);
    }

    @Override
    public void subSuccess() {
        // Marks the creator as subscribed and broadcasts it; this activity's own receiver then
        // matches the same id and hides the follow button.
        mCreatorModel.setIsSubscribe(1);
        EventBus.postEvent("event_vc_subscribe", mCreatorModel);
    }

    @Override
    public void subFail(String message) {
        toast(getString(R.string.follow_fail));
    }


    @Override
    public void getH5StringSuccess(String content) {
        // An empty string, or a null, hides the article link but keeps its space in the layout.
        if (TextUtils.isEmpty(content)) {
            binding.llToDetail.setVisibility(View.INVISIBLE);
        } else {
            binding.llToDetail.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getRelatedVideosSuccess(List<NewsItemModel> newsItemModels) {

    }

    @Override
    public void getVoteSuccess(VoteResponse voteResponse) {

    }

    @Override
    public void getVoteFail() {

    }

    @Override
    public void getRelatedVideoFail(String message) {

    }


    @Override
    public void getCreatorDetailsSuccess(CreatorModel creatorModel) {
        // A null creator falls back to the no-creator layout, just as a missing creator id does.
        if (creatorModel != null) {
            binding.rlVc.setVisibility(View.VISIBLE);
            binding.tvVcName.setVisibility(View.VISIBLE);
            mCreatorModel = creatorModel;
            binding.tvVcName.setText("@" + mCreatorModel.getVcName());
            ImageUtil.circleImg(this, mCreatorModel.getVcSmallImg(), binding.ivVcAvatar);
            setSubscriber();
            // Keeps an already opened detail sheet in step with the fresh creator data.
            if (mNewsDetailDialog != null)
                mNewsDetailDialog.setVc(mCreatorModel);
        } else {
            dealNoVc();
        }
    }

    /**
     * 1 means subscribed and hides the follow button; any other value shows it.
     */
    private void setSubscriber() {
        if (mCreatorModel.getIsSubscribe() == 1) {
            binding.ivVcFollow.setVisibility(View.INVISIBLE);
        } else {
            binding.ivVcFollow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Playback rate, handed to the settings dialog as the current value and updated by its
     * callback.
     */
    private float speed = 1.0f;
    /**
     * Starts true to match the muted UI config given to the player in setUpPlayer.
     */
    private boolean mMute = true;

    /**
     * Sets up a looping, muted player with most built-in controls hidden, wires the event
     * listeners and the seek bar, then starts playback with a single quality entry.
     */
    private void setUpPlayer(String picUrl, String videoUrl, String title) {
        binding.player.setVisibility(View.VISIBLE);
        binding.player.setLoop(true);

        binding.player.setUiConfig(new PlayerUiConfig.Builder()
                .setShowBack(false)
                .setShowCast(false)
                .setMute(true)
                .setShowFull(false)
                .setShowFloat(false)
                .setShowMore(false)
                .setShowTitle(false)
                .build());

        binding.player.setPlayerViewCallback(this);
        binding.player.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                switch (i) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: {
                        // Each begin event refreshes the full-screen button, but the one-time
                        // setup below runs only for the first.
                        judgeShowFullBtn(false);
                        if (mPlayed)
                            return;
                        // Stops the one-second timer from revealing the cover, since the video has
                        // started.
                        isDelayShowRefresh = false;

                        mPlayed = true;
                        binding.vp.setVisibility(View.GONE);
                        binding.rlAll.setVisibility(View.VISIBLE);

                        // When the player does not report landscape, it fills the screen height;
                        // otherwise its height follows the video aspect ratio.
                        if (!binding.player.isLandscape()) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.player.getLayoutParams();
                            layoutParams.height = ScreenUtils.getScreenHeight(FullNewsDetailActivity.this);
                        }else{
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.player.getLayoutParams();
                            // Height = screen width × video height ÷ video width; for example 1080
                            // × 720 ÷ 1280 = 607 pixels.
                            layoutParams.height = ScreenUtils.getScreenWidth(FullNewsDetailActivity.this) * binding.player.getH() / binding.player.getW();
                        }

                        // If the page is still open 60 seconds after the first playback start, the
                        // effective-play event is sent; addDisposable ties the timer to the
                        // activity.
                        addDisposable(Observable.timer(60000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Consumer<Long>) aLong -> {
                                    TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayEffective", mNewsItemModel);
                                }));

                        // 时长（秒）的 90%，换算为毫秒
                        int timeEnd = (int) (txVodPlayer.getDuration() * 900f);

                        // The value is used as a millisecond delay: for a 120-second video, 120 ×
                        // 900 = 108000 ms, or 90% of the length.
                        addDisposable(Observable.timer(timeEnd, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Consumer<Long>) aLong -> {
                                    TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayComplete", mNewsItemModel);
                                }));
                    }
                    break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS: {
                        int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                        int max = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                        // Despite its name, this value is the playable (buffered) position in
                        // milliseconds, and it feeds the seek bar's secondary progress.
                        int progressPercentage = bundle.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);

                        // Stores whole seconds, for example 95400 ms becomes 95.
                        mVideoLength = max / 1000;
                        // A zero duration would give the seek bar a zero maximum, so progress is
                        // ignored until the duration is known.
                        if (max != 0) {
                            binding.seekBar.setMax(max);
                            binding.seekBar.setSecondaryProgress(progressPercentage);
                            binding.seekBar.setProgress(progress);
                            mVideoPos = progress;
                            // After 10 seconds of playback (10000 ms) the finish-video upload is
                            // sent, once only because the flag is set first.
                            if (progress >= 10000 && !mUploadedFinishVideo) {
                                mUploadedFinishVideo = true;
                                new FinishVideoThread(mNewsDetailBean.getNewsId(), true).start();
                            }
                        }
                    }
                    break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END: {
                        // Elapsed time on the page in seconds, counted from mStartReadTime rather
                        // than from the start of playback.
                        int contentDuration = (int) (System.currentTimeMillis() - mStartReadTime) / 1000;
                        TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayExit", mNewsItemModel, contentDuration);
                        // Keeps onDestroy from sending a second exit event.
                        lastExitTracking = true;
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onLivePlayEvent(int i, Bundle bundle) {

            }

            @Override
            public void onVodNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }

            @Override
            public void onLiveNetStatus(Bundle bundle) {

            }
        });

        // The player's own share action always makes a new dialog, unlike the bottom-bar share,
        // which reuses one.
        binding.player.setPlayerShareListener(shareType -> {
            ShareDialog shareDialog = new ShareDialog(FullNewsDetailActivity.this, true, mShareModel);
            shareDialog.show();
        });

        List<VideoQuality> list = new ArrayList<>();
        // A single quality entry at index 0 matches playDefaultIndex below.
        list.add(new VideoQuality(0, "标准", UrlUtils.linkVideoUrls(videoUrl)));
        VideoModel m = new VideoModel();
        m.playDefaultIndex = 0;
        m.videoQualityList = list;
        m.title = title;
        m.videoURL = UrlUtils.linkVideoUrls(videoUrl);

        binding.player.setQualityVisible(true);
        binding.player.playWithModelNeedLicence(CustomPlayerUtil.getVideoModel(m));

        //设置自己封装的拖动监听器
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //头标滑块变化
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the progress events set the bar through code, which
                // must not feed back into the player.
                if (fromUser) {
                    //毫秒转换为秒
                    int start = progress / 1000;
                    binding.player.seek(start);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports the end of a drag to the RUM tracker as a click on the seek bar.
                TrackInstrument.trackViewOnClick(seekBar);
            }
        });
    }

    /**
     * Applies mMute to the player and shows the matching icon; callers flip or set mMute first.
     */
    private void setMute() {
        binding.player.setMute(mMute);
        if (mMute) {
            binding.ivMute.setImageResource(R.mipmap.ic_mute_full_news);
        } else {
            binding.ivMute.setImageResource(R.mipmap.ic_unmute_full_news);
        }
    }

    /**
     * During loading the full-screen button is always hidden; otherwise it shows only when the
     * player reports landscape.
     */
    private void judgeShowFullBtn(Boolean isLoading) {
        if (isLoading) {
            binding.ivFull.setVisibility(View.GONE);
        } else {
            binding.ivFull.setVisibility(binding.player.isLandscape() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Container height = usable height − gaps × percent. The gap is the screen height minus the
     * status bar minus a 16:9 video height. Example: height 2340, status bar 80, width 1080 and
     * navigation bar 130 give a gap of 1653. The result is 2210 at 0, 1384 at 0.5 and 557 at 1.
     */
    private void setPlayerHeight(float percent) {
        int leavesHeight = ScreenUtils.getScreenHeight(FullNewsDetailActivity.this) - ScreenUtils.getStatusBarHeight(FullNewsDetailActivity.this) - ScreenUtils.getScreenWidth(FullNewsDetailActivity.this) * 9 / 16;
        int screenHeight = ScreenUtils.getScreenHeight(FullNewsDetailActivity.this) - ScreenUtils.getRealNavigationBarHeight(FullNewsDetailActivity.this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlContainer.getLayoutParams();
        layoutParams.height = screenHeight - (int) (leavesHeight * percent);
        binding.rlContainer.setLayoutParams(layoutParams);
    }

    /**
     * Same as setPlayerHeight, but the gap is half the screen. Example: height 2340 and navigation
     * bar 130 give 2210 at 0 and 2210 − 1170 = 1040 at 1.
     */
    private void setPlayerHeightForDetail(float percent) {
        int leavesHeight = ScreenUtils.getScreenHeight(FullNewsDetailActivity.this) / 2;
        int screenHeight = ScreenUtils.getScreenHeight(FullNewsDetailActivity.this) - ScreenUtils.getRealNavigationBarHeight(FullNewsDetailActivity.this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlContainer.getLayoutParams();
        layoutParams.height = screenHeight - (int) (leavesHeight * percent);
        binding.rlContainer.setLayoutParams(layoutParams);
    }

    /**
     * Set in onPause when the player was already paused, so onResume leaves a user pause in place.
     */
    private boolean mIsManualPause = false;        //手动暂停, onResume的时候不继续播放

    @Override
    protected void onPause() {
        super.onPause();
        //视频进入后台需要handle可以不一样，此处以简单的“暂停”处理为例
        if (binding.player.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            if (binding.player.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                mIsManualPause = true;
            } else {
                mIsManualPause = false;
            }
            binding.player.onPause();
            binding.player.setNeedToPause(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player that is playing or paused is resumed or switched back to window mode;
        // other states are left as they are.
        if (binding.player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                || binding.player.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {

            //需要考虑视频画面是否被VIP视频遮挡
            //若被遮挡则不需要调用“继续播放”
            if (!binding.player.isShowingVipView() && !mIsManualPause) {
                binding.player.onResume();
            }
            //悬浮窗模式下回到前台时切回窗口模式
            if (binding.player.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                binding.player.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
        // 全屏模式下重新隐藏系统栏
        if (binding.player.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            // API levels 12 to 18 get a plain value, while 19 and above use immersive sticky flags
            // that keep the bars hidden after swipes.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }

        // Lets the player resume its own playback decisions once the activity is in the foreground
        // again.
        binding.player.setNeedToPause(false);
    }

    @Override
    protected void initListener() {

        // registerForActivityResult has to be called before the activity reaches STARTED. After
        // login, the creator is fetched again so the follow state fits the signed-in user.
        loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (isLogin()) {
                    mPresenter.getCreatorDetails(mNewsDetailBean.getVcId());
                }
            }
        });

        binding.ivFull.setOnClickListener(view -> {
            binding.player.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
        });

        // Hides the overlay while the shared-element enter transition runs. The listener removes
        // itself at the end, so it acts only once.
        getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                binding.rlAll.setVisibility(View.GONE);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                binding.rlAll.setVisibility(View.VISIBLE);
                getWindow().getSharedElementEnterTransition().removeListener(this);
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });

        binding.activityTitle.ivBack.setOnClickListener(view -> finish());

        // The share behavior is uploaded on every click, even when the dialog cannot show yet
        // because mShareModel is still null.
        binding.llShare.setOnClickListener(view -> {
            if (mNewsDetailBean != null) {
                TrackLogRequest request = new TrackLogRequest(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS.getValue());
                new UploadBehaviorThread("share", request).start();
                if (mShareModel != null) {
                    if (mShareDialog == null) {
                        mShareDialog = new ShareDialog(this, true, mShareModel);
                    }
                    mShareDialog.show();
                }
            }
        });

        binding.llComment.setOnClickListener(view -> {
            if (mNewsDetailBean != null) {
                // A value of 1 means comments are closed; any other value opens the sheet.
                if (mNewsDetailBean.getAllowComment() == 1) {
                    toast(getString(R.string.comment_closed));
                } else {

                    // A new sheet is built on each click, and mFullCommentsDialog points to the
                    // latest one, so commentSuccess and the fake-comment update act on it.
                    mFullCommentsDialog = new DouCommentsDialog(this, mNewsDetailBean.getRefId(), new DouCommentsDialog.OnCommentDialogShow() {
                        @Override
                        public void onSlide(float percent) {
                            // Maps the slide value p to (p + 1) / 2, so p = 1 gives 1, p = 0 gives
                            // 0.5 and p = −1 gives 0 for the height.
                            setPlayerHeight((percent + 1f) / 2f);
                        }

                        @Override
                        public void onDismiss() {
                            // On dismiss the container grows back to full height over 200 ms.
                            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
                            animator.addUpdateListener(valueAnimator -> {
                                float progress = (float) valueAnimator.getAnimatedValue();
                                setPlayerHeight(progress);
                            });
                            animator.setDuration(200).start();
                        }

                        @Override
                        public void onDialogKeyDown(int keyCode, KeyEvent event) {
                            // Passes keys to the activity so volume keys still unmute while the
                            // sheet has focus.
                            onKeyDown(keyCode, event);
                        }

                        @Override
                        public void showDialog() {
                            CommentDialog commentDialog = new CommentDialog(FullNewsDetailActivity.this, null, content -> {
                                // Shows the new comment in the sheet at once, while the real
                                // request goes out.
                                mFullCommentsDialog.updateFakeComment(content);
                                mPresenter.sendComment(mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue(), content);
                            });
                            commentDialog.show();
                        }

                        @Override
                        public void onCommentClick(NewAllCommentsListVo listBean) {
                            CommentDialog commentDialog = new CommentDialog(FullNewsDetailActivity.this, getString(R.string.answer_to, listBean.getComment().getUser().getUserName()), content -> {
                                // A reply to a top-level comment passes that comment's id both as
                                // the target and as the thread root.
                                mPresenter.sendComment(listBean.getComment().getId(), listBean.getComment().getId(), mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue(), content);
                            });
                            commentDialog.show();
                        }

                        @Override
                        public void onCommentSonClick(String repliedToCommentId, NewsCommentBean listBean) {
                            CommentDialog commentDialog = new CommentDialog(FullNewsDetailActivity.this, getString(R.string.answer_to, listBean.getUser().getUserName()), content -> {
                                // A reply to a child comment targets the child and keeps the given
                                // id of the comment being answered as the thread id.
                                mPresenter.sendComment(listBean.getId(), repliedToCommentId, mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue(), content);
                            });
                            commentDialog.show();
                        }

                    });

                    mFullCommentsDialog.show();
                    // Shrinks the video area over 300 ms as the sheet opens, so the video stays
                    // visible above it.
                    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                    animator.addUpdateListener(valueAnimator -> {
                        float progress = (float) valueAnimator.getAnimatedValue();
                        setPlayerHeight(progress);
                    });
                    animator.setDuration(300).start();
                }
            }
        });


        binding.llLike.setOnClickListener(view -> {
            if (mNewsSocialBean != null) {
                // Optimistic toggle: the count changes locally by one (for example 10 becomes 11)
                // before the request is queued.
                if (mNewsSocialBean.isLike()) { //不喜欢
                    mNewsSocialBean.setLike(false);
                    mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() - 1);
                } else {
                    mNewsSocialBean.setLike(true);
                    mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() + 1);

                }
                setLikeUi(true);
            }
        });

        // Switches to the article page at the same position; finish() keeps two copies of the item
        // from stacking.
        binding.llToDetail.setOnClickListener(view -> {
            mNewsItemModel.setFullScreenPlay(0);
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("data", mNewsItemModel);
            intent.putExtra("videoPos", mVideoPos);
            startActivity(intent);
            finish();
        });

        binding.tvVcName.setOnClickListener(view -> {
            if (mCreatorModel != null) {
                VcDetailActivity.startActivity(this, mCreatorModel.getVcId());

            }
        });
        binding.rlVc.setOnClickListener(view -> {
            if (mCreatorModel != null) {
                VcDetailActivity.startActivity(this, mCreatorModel.getVcId());
            }
        });//点击自媒体头像

        // Only a creator that is not yet subscribed (0) sends a request; a follow button that is
        // already subscribed does nothing.
        binding.ivVcFollow.setOnClickListener(view -> {
            if (isLogin()) {
                if (mCreatorModel.getIsSubscribe() == 0) {
                    mPresenter.subVcreator(mCreatorModel.getVcId());
                }
            } else {
                toLogin();
            }
        });

        // Only video-only mode makes the title and subtitle open the detail sheet.
        binding.tvTitle.setOnClickListener(view -> {
            if (videoOnly)
                showDetailDialog();
        });

        binding.tvNewsSubtitle.setOnClickListener(view -> {
            if (videoOnly)
                showDetailDialog();
        });

        binding.llSetting.setOnClickListener(view -> {
            // The dialog starts from the current rate, and each chosen rate goes to the player at
            // once.
            new FullNewsSettingDialog(FullNewsDetailActivity.this, speed, new FullNewsSettingDialog.ShorVideoCallback() {
                @Override
                public void setSpeed(float s) {
                    speed = s;
                    binding.player.setRate(speed);
                }

                @Override
                public void setQuality() {

                }
            }).show();
        });

        // The local table picks the action: a present row sends collect(0), and a missing row
        // sends collect(1).
        binding.llCollection.setOnClickListener(view -> {
            if (mNewsDetailBean != null) {
                if (isLogin()) {
                    NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
                    if (model != null) {
                        mPresenter.collect(0, ItemTypeEnum.NEWS.getValue(), mNewsDetailBean.getNewsId());
                    } else {
                        mPresenter.collect(1, ItemTypeEnum.NEWS.getValue(), mNewsDetailBean.getNewsId());
                    }
                } else {
                    toLogin();
                }
            }
        });
        // Flips the mute state and applies it to the player and the icon.
        binding.ivMute.setOnClickListener(view -> {
            mMute = !mMute;
            setMute();
        });
    }

    /**
     * Opens the detail sheet only once the detail has loaded, and shrinks the player to
     * half-screen spacing with the same animation pattern as the comments sheet.
     */
    private void showDetailDialog() {
        if (mNewsDetailBean != null) {

            mNewsDetailDialog = new NewsDetailDialog(FullNewsDetailActivity.this, mNewsDetailBean, mCreatorModel, new NewsDetailDialog.OnCommentDialogShow() {
                @Override
                public void onSlide(float percent) {
                    setPlayerHeightForDetail((percent + 1f) / 2f);
                }

                @Override
                public void onDismiss() {
                    ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
                    animator.addUpdateListener(valueAnimator -> {
                        float progress = (float) valueAnimator.getAnimatedValue();
                        setPlayerHeightForDetail(progress);
                    });
                    animator.setDuration(200).start();
                }

                @Override
                public void onDialogKeyDown(int keyCode, KeyEvent event) {
                    onKeyDown(keyCode, event);
                }

                @Override
                public void toLogin() {
                    loginResult.launch(new Intent(FullNewsDetailActivity.this, LoginActivity.class));
                }

                // Stores the new follow value and reuses the creator success path to redraw the
                // row and sync the sheet.
                @Override
                public void onVcFollow(int isFollow) {
                    mCreatorModel.setIsSubscribe(isFollow);
                    getCreatorDetailsSuccess(mCreatorModel);
                }
            });
            mNewsDetailDialog.show();
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(valueAnimator -> {
                float progress = (float) valueAnimator.getAnimatedValue();
                setPlayerHeightForDetail(progress);
            });
            animator.setDuration(300).start();
        }
    }

    /**
     * Launcher for the login screen; its callback fetches the creator again after login.
     */
    private ActivityResultLauncher<Intent> loginResult;

    /**
     * All login prompts on this page go through this launcher, so the creator data is fetched
     * again when the user comes back.
     */
    @Override
    public void toLogin() {
        loginResult.launch(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Releases the player first. A player in floating mode is not reset, so the floating
        // window can keep its state.
        binding.player.release();
        EventBus.unregisterReceiver(mEventReceiver);
        if (binding.player.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            binding.player.resetPlayer();
        }

        if (mNewsDetailBean != null) {
            // The watch upload carries elapsed seconds on the page, and also the video length for
            // items of type 3 once a length is known.
            TrackLogRequest request = new TrackLogRequest(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS.getValue(), (System.currentTimeMillis() - mStartReadTime) / 1000);
            if (mVideoLength != 0 && mNewsDetailBean.getNewsType() == 3)
                request.setVideoLength(mVideoLength);
            new UploadBehaviorThread("watch", request).start();
        }

        // Sends the exit event only when the play-end event has not already done so.
        if(!lastExitTracking){
            int contentDuration = (int) (System.currentTimeMillis() - mStartReadTime) / 1000;
            TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayExit", mNewsItemModel, contentDuration);
        }

        super.onDestroy();
    }

    /**
     * Full-screen playback hides the bottom bar, title, seek bar and top bar; onStopFullScreenPlay
     * shows them again.
     */
    @Override
    public void onStartFullScreenPlay() {
        binding.rlBottom.setVisibility(View.GONE);
        binding.llTitle.setVisibility(View.GONE);
        binding.seekBar.setVisibility(View.GONE);
        binding.activityTitle.baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.llTitle.setVisibility(View.VISIBLE);
        binding.seekBar.setVisibility(View.VISIBLE);
        binding.activityTitle.baseTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onShowCacheListClick() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onError(int i) {

    }


    /**
     * Any volume key turns off mute before normal handling, so the key still changes the volume.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mMute = false;
            setMute();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Logs a detail-view event with the title, content type, scm and id of the item passed in.
     */
    private void tracking(NewsItemModel newsItemModel) {
        AppLogUtils.builder().event("ContentDetailView",
                Tracking.ATTRIBUTE.PAGETITLE, newsItemModel.getNewsTitle(),
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.NEWS.getDescription(),
                Tracking.ATTRIBUTE.SCM, newsItemModel.getFormatScm(),
                Tracking.ATTRIBUTE.NEWS_ID, newsItemModel.getNewsId())
        ;
    }

    /**
     * Makes the first-playback setup in the begin event run only once.
     */
    private boolean mPlayed = false;

    /**
     * Set when the play-end event has already sent the exit analytics event.
     */
    private boolean lastExitTracking = false;

}
