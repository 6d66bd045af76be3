/*
 * Shows one variety-show or documentary program with a player on top and a two-page pager below
 * for episode info and comments. initData asks the presenter for the program, and the success
 * callback stores it and builds the pager. The public play() loads one episode into the player. It
 * also runs per-episode analytics: a start event, an effective event after 60 seconds of playback,
 * a complete event at 85% of the duration, and an exit event with elapsed time. The exit event
 * fires when the next episode replaces it or the activity is destroyed. The comment page reads
 * currentEpisodeBean when it is created, so play() must have run before that page is first built.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dralenex.player.config.PlayerActionConfigurator;
import com.dralenex.player.config.UiConfigurator;
import com.dralenex.player.listener.ListenerConfig;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.VideoEpisodeBean;
import com.welmenia.scfocus.beans.VideoProgramBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.ActivityDvBinding;
import com.welmenia.scfocus.databinding.LayoutDvPlayerFullUiBinding;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.ui.dialog.PlayerShareSheetDialog;
import com.welmenia.scfocus.ui.dialog.ShareScreenDialog;
import com.welmenia.scfocus.ui.fragment.fragment.DVCommentFragment;
import com.welmenia.scfocus.ui.fragment.fragment.DVInfoFragment;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.DVPresenter;
import com.welmenia.scfocus.ui.presenter.contract.DVContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.LogUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class DVActivity extends NewBaseActivity<DVPresenter> implements DVContract.View {

    /**
     * Tab titles; the list size is the pager's page count, with index 0 as the info page and index
     * 1 as the comment page.
     */
    private List<String> listTabs = Arrays.asList("视频", "评论");
    ActivityDvBinding binding;
    private VideoProgramBean data;
    /**
     * Picks variety or documentary throughout: request type values, tracking event names, content
     * types and history type.
     */
    private boolean isVariety;
    private String episodeId;
    private String groupId;
    /**
     * Set only when the pager creates the comment page; play() pushes new episode ids into it only
     * when it is non-null.
     */
    private DVCommentFragment dvCommentFragment;
    private VideoEpisodeBean currentEpisodeBean;
    private String episodeCommentId;
    private String programId;
    private LayoutDvPlayerFullUiBinding layoutDvPlayerFullUiBinding;
    private Bitmap mBitmapFinalScreen;
    /**
     * Wall-clock start of the currently tracked episode in milliseconds, used to compute the exit
     * event's play duration.
     */
    private long time;
    /**
     * Ids of the episode being tracked; the delayed runnables read these fields when they fire,
     * not when they are posted.
     */
    private String delayTrackingGroupId;
    private String delayTrackingEpisodeId;
    private boolean mIsManualPause = false;
    /**
     * Guards the playback-started branch so the view log and the two delayed timers are scheduled
     * once per episode; play() resets it.
     */
    private boolean mStartTracked = false;
    /**
     * Bound to the looper of the thread that constructs the activity; it holds only the effective
     * and complete tracking runnables, which are cleared on episode change and in onDestroy.
     */
    private final Handler mTrackingHandler = new Handler();

    public static void startActivity(
            Context context,
            String programId,
            String groupId,
            String episodeId,
            boolean isVariety
    ) {
        // The extra keys must match the ones initView reads back.
        Intent intent = new Intent(context, DVActivity.class);
        intent.putExtra("programId", programId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("episodeId", episodeId);
        intent.putExtra("isVariety", isVariety);
        context.startActivity(intent);
    }


    //生命周期======================================================================================
    @Override
    public View getLayoutRes() {
        // Creates the binding that every later view access uses, so this must run before initView
        // and the listeners.
        binding = ActivityDvBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected DVPresenter bindPresenter() {
        return new DVPresenter();
    }

    @Override
    protected View bindContentView() {
        return binding.viewContent;
    }


    @Override
    protected void retryHttp() {
        // A retry simply repeats the initial program request.
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_no_dark));
        setStatusBarTextWhite();
        // Missing extras leave the ids null, and a missing isVariety defaults to false, which
        // means documentary.
        programId = getIntent().getStringExtra("programId");
        groupId = getIntent().getStringExtra("groupId");
        episodeId = getIntent().getStringExtra("episodeId");
        isVariety = getIntent().getBooleanExtra("isVariety", false);
    }

    @Override
    protected void initData() {
        showLoadingView();
        // The request uses the program-level type value, while onDestroy saves history with the
        // plain variety or documentary value.
        mPresenter.getDVData(programId, isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_PROGRAM.getValue() : ItemTypeEnum.VOD_DOCUMENTARY_PROGRAM.getValue());
    }

    @Override
    protected void initListener() {
        binding.imgBack.setOnClickListener(v -> {
            finish();
        });
    }


    //接口回调======================================================================================
    @Override
    public void getDVDataSuccess(VideoProgramBean data) {
        // data is stored before initVp because createFragment serializes it into each page's
        // arguments.
        this.data = data;
        showResultView();
        initVp();
    }

    @Override
    public void getDVDataFail(String msg) {
        showEmptyView(0);
    }

    //=============================================================================================

    private void initVp() {
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return listTabs.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // The info page gets the initial group and episode ids from the intent (or from
                // newDV).
                if (position == 0) {
                    DVInfoFragment dvInfoFragment = new DVInfoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    bundle.putBoolean("isVariety", isVariety);
                    bundle.putString("groupId", groupId);
                    bundle.putString("episodeId", episodeId);
                    dvInfoFragment.setArguments(bundle);
                    return dvInfoFragment;
                } else {
                    // The fragment is kept so play() can later update its ids; reading
                    // getAllowComment here requires currentEpisodeBean to be set already.
                    dvCommentFragment = new DVCommentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    bundle.putBoolean("isVariety", isVariety);
                    bundle.putString("episodeCommentId", episodeCommentId);
                    bundle.putInt("allowComment", currentEpisodeBean.getAllowComment());
                    dvCommentFragment.setArguments(bundle);
                    return dvCommentFragment;
                }
            }
        };
        binding.vp.setAdapter(fragmentStateAdapter);
        // The page callback only restyles the two tab labels; the scroll overrides just call
        // super.
        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab is shown black and bold, the other gray and normal; for
                // example, position 1 makes tvComment bold black and tvVideo gray.
                binding.tvVideo.setTextColor(ContextCompat.getColor(DVActivity.this, position == 0 ? R.color.text_black : R.color.gray8C8));
                binding.tvVideo.setTypeface(position == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvComment.setTextColor(ContextCompat.getColor(DVActivity.this, position == 1 ? R.color.text_black : R.color.gray8C8));
                binding.tvComment.setTypeface(position == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Tapping a tab label moves the pager, which then triggers onPageSelected to restyle the
        // labels.
        binding.tvVideo.setOnClickListener(v -> {
            binding.vp.setCurrentItem(0);
        });
        binding.tvComment.setOnClickListener(v -> {
            binding.vp.setCurrentItem(1);
        });

    }

    public void toCommentPage() {
        binding.vp.setCurrentItem(1);
    }

    public void play(VideoEpisodeBean videoEpisodeBean, String episodeCommentId) {
        // When an episode is already being tracked, its exit is reported and its pending timers
        // are cancelled before switching. For example, if playback started at 1,000 ms and the
        // switch is at 61,000 ms, 60,000 ms is passed and reported as 60 seconds.
        if (!TextUtils.isEmpty(delayTrackingEpisodeId)) {
            int time1 = (int) (System.currentTimeMillis() - time);
            startTrackingDvExpendExit(delayTrackingGroupId, delayTrackingEpisodeId, time1);
            mTrackingHandler.removeCallbacksAndMessages(null);
        }
        // The timer and start flag are reset here so the new episode gets its own duration and its
        // own start branch.
        time = System.currentTimeMillis();
        mStartTracked = false;
        // A null program yields an empty series id rather than skipping tracking.
        delayTrackingGroupId = videoEpisodeBean.getProgram() == null ? "" : videoEpisodeBean.getProgram().getId();
        delayTrackingEpisodeId = videoEpisodeBean.getId();
        // An episode whose id is null or empty gets no start event and will not trigger an exit
        // report on the next switch.
        if (!TextUtils.isEmpty(delayTrackingEpisodeId)) {
            startTrackingDvExpend(delayTrackingGroupId, delayTrackingEpisodeId);
        }
        this.currentEpisodeBean = videoEpisodeBean;
        this.episodeCommentId = episodeCommentId;
        // A comment page that has not been created yet will instead read episodeCommentId and
        // currentEpisodeBean when the pager builds it.
        if (dvCommentFragment != null) {
            dvCommentFragment.setId(episodeCommentId, videoEpisodeBean.getAllowComment());
        }
        List<VideoQuality> videoQualityList = new ArrayList<>();
        // Builds one quality entry per play URL, using the list index as its id and the resolution
        // description as its label.
        for (int i = 0; i < videoEpisodeBean.getPlayUrls().size(); i++) {
            VideoQuality videoQuality = new VideoQuality(i, videoEpisodeBean.getPlayUrls().get(i).getResolutionDesc(), UrlUtils.linkVideoUrls(videoEpisodeBean.getPlayUrls().get(i).getPlayUrl()));
            videoQualityList.add(videoQuality);
        }
        VideoModel videoModel = new VideoModel();
        videoModel.playDefaultIndex = -1;
        videoModel.videoQualityList = videoQualityList;
        videoModel.title = videoEpisodeBean.getTitle();
        videoModel.coverPictureUrl = videoEpisodeBean.getCoverUrl();
        // Defaults to the first quality's URL, or an empty string when there are no play URLs, as
        // with newDV's placeholder episode.
        videoModel.videoURL = UrlUtils.linkVideoUrls(videoQualityList.size() == 0 ? "" : videoQualityList.get(0).url);

        binding.player.setVisibility(View.VISIBLE);
        binding.player.initLifecycle(DVActivity.this);
        // The small layout is used inline; the full-screen layout gets a custom binder that wires
        // the back button and title each time it is bound.
        UiConfigurator smallUiConfigurator = new UiConfigurator()
                .smallScreen(builder ->{
                    builder.LongVideo()
                            .layoutId(R.layout.layout_dv_player_small_ui);
                    return Unit.INSTANCE;
                })
                .fullScreen(builder ->{
                    builder.LongVideo()
                            .layoutId(R.layout.layout_dv_player_full_ui)
                            .fullScreenCustomViewBinder(player -> {
                                // This must run before the title is set, because it assigns
                                // layoutDvPlayerFullUiBinding.
                                initFullScreenButton(player);
                                layoutDvPlayerFullUiBinding.tvTitle.setText(videoModel.title);
                                return Unit.INSTANCE;
                            })
                            .showLockToggle(true)
                            .showScreenshotButton(true)
                            .showSpeedToggle(true)
                            .showFullScreen(false)
                            .showShareButton(true);
                    return Unit.INSTANCE;
                });
        binding.player.setListenerConfig(new ListenerConfig()
                .onStateChanged(i -> {
                    // 3: playback started
                    if (i == 3 && !mStartTracked) {
                        // The flag is set first so repeated state-3 callbacks do not post
                        // duplicate timers; the view log uses type 30 for variety and 31 for
                        // documentary.
                        mStartTracked = true;
                        //埋点上报
                        mPresenter.addView(new TrackLogRequest(videoEpisodeBean.getId(), isVariety ? 30 : 31));
                        LogUtil.e("hyy","综艺/纪录片--------开始播放");
                        // The effective event fires only if the episode is not switched and the
                        // activity is not destroyed within 60,000 ms.
                        mTrackingHandler.postDelayed(() -> {
                            //有效播放
                            startTrackingDvExpendEffective(delayTrackingGroupId, delayTrackingEpisodeId);
                        }, 60000);
                        // The complete delay is 85% of the player's duration, used as milliseconds
                        // by postDelayed; for a 1,200,000 ms episode, it fires after 1,020,000 ms.
                        int completeTime = (int) (0.85 * Long.valueOf(binding.player.getInternalController().getAliPlayer().getDuration()));
                        mTrackingHandler.postDelayed(() -> {
                            //播放完成
                            startTrackingDvExpendComplete(delayTrackingGroupId, delayTrackingEpisodeId);
                        }, completeTime);
                    }
                    return Unit.INSTANCE;
                })
                .onShareClicked((data, type) -> {
                    share();
                    return Unit.INSTANCE;
                })
                .onSnapshot((bitmap, width, height) -> {
                    // The bitmap is stored before cutImage because the dialog reads it from the
                    // field.
                    mBitmapFinalScreen = bitmap;
                    cutImage();
                    return Unit.INSTANCE;
                })
                .onFullScreenClicked(isFullScreen -> {
                    // In full screen, the container expands and the title bar is hidden; leaving
                    // full screen restores the title bar.
                    binding.playerContainer.setFullScreen(isFullScreen);
                    if (isFullScreen) {
                        binding.rlTitle.setVisibility(View.GONE);
                    } else {
                        binding.rlTitle.setVisibility(View.VISIBLE);
                    }
                    return Unit.INSTANCE;
                })
        );

        // UI and player configuration are applied before startWithAliVideoModel, so the new
        // episode starts with these layouts and listeners.
        binding.player.applyUiConfig(smallUiConfigurator);
        binding.player.applyPlayerConfigurator(PlayerActionConfigurator.Companion.longVideo());
        binding.player.startWithAliVideoModel(videoModel.toAliVideoModel(), true);
    }

    public void showCommentCount(int commentCount) {
        // A count of zero hides the badge; other counts are formatted by StringUtils.getNum999.
        if (commentCount == 0) {
            binding.tvNum.setVisibility(View.GONE);
        } else {
            binding.tvNum.setText(StringUtils.getNum999(this, commentCount));
            binding.tvNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to another program with the same variety flag and reloads it; a successful load
     * rebuilds the pager through getDVDataSuccess.
     */
    public void newDV(String programId, String groupId) {
        this.programId = programId;
        this.groupId = groupId;
        mPresenter.getDVData(programId, isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_PROGRAM.getValue() : ItemTypeEnum.VOD_DOCUMENTARY_PROGRAM.getValue());

        // A placeholder episode with no play URLs is passed to play() so the previous episode's
        // exit is reported, its timers are cancelled, and the player gets an empty URL.
        VideoEpisodeBean videoEpisodeBean = new VideoEpisodeBean();
        videoEpisodeBean.setPlayUrls(new ArrayList<>());
        play(videoEpisodeBean, "");
    }

    public void isShowPlayer(boolean isShowPlayer) {
        // With a player, the no-content image and text are hidden but keep their space, and the
        // comment bar shows; without one, the comment bar is removed from layout.
        binding.ivNews.setVisibility(isShowPlayer ? View.INVISIBLE : View.VISIBLE);
        binding.tvNo.setVisibility(isShowPlayer ? View.INVISIBLE : View.VISIBLE);
        binding.rlComment.setVisibility(isShowPlayer ? View.VISIBLE : View.GONE);
    }

    //生命周期======================================================================================


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending timers are removed first so no effective or complete event fires after the exit
        // event below.
        mTrackingHandler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(delayTrackingEpisodeId)) {
            int time1 = (int) (System.currentTimeMillis() - time);
            startTrackingDvExpendExit(delayTrackingGroupId, delayTrackingEpisodeId, time1);
        }
        // History is saved with the last loaded program data and the plain content type value.
        mPresenter.saveHistory(0, data, isVariety ? ItemTypeEnum.VOD_VARIETYSHOW.getValue() : ItemTypeEnum.VOD_DOCUMENTARY.getValue());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Either volume key clears the shared mute flag before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ConstantHolder.getInstance().setMute(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    //=============================================================================================


    /**
     * 埋点：综艺/纪录片播放
     */
    private void startTrackingDvExpend(String groupId, String episodeId) {
        // Each tracking method sends the same attribute set and picks the event name and content
        // type from isVariety; the source name, type and slot position come from the shared
        // TrackingExpendHelper.
        AppLogUtils.builder().event(isVariety ? "VarietyContentStart" : "DocumentaryContentStart",
                Tracking.ATTRIBUTE.CONTENT_TYPE, isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getDescription() : ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getDescription(),
                Tracking.ATTRIBUTE.SERIESID, groupId,
                Tracking.ATTRIBUTE.EPISODEID, episodeId,
                Tracking.ATTRIBUTE.SOURCE_ITEM_NAME, TrackingExpendHelper.getInstance().getSourceItemName(),
                Tracking.ATTRIBUTE.SOURCE_ITEM_TYPE, TrackingExpendHelper.getInstance().getSourceItemType(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY()
        );
    }

    /**
     * 埋点：综艺/纪录片播放有效
     */
    private void startTrackingDvExpendEffective(String groupId, String episodeId) {
        // Sent by the 60-second timer using the field ids that are current when it fires.
        AppLogUtils.builder().event(isVariety ? "VarietyContentEffective" : "DocumentaryContentEffective",
                Tracking.ATTRIBUTE.CONTENT_TYPE, isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getDescription() : ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getDescription(),
                Tracking.ATTRIBUTE.SERIESID, groupId,
                Tracking.ATTRIBUTE.EPISODEID, episodeId,
                Tracking.ATTRIBUTE.SOURCE_ITEM_NAME, TrackingExpendHelper.getInstance().getSourceItemName(),
                Tracking.ATTRIBUTE.SOURCE_ITEM_TYPE, TrackingExpendHelper.getInstance().getSourceItemType(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY()
        );
    }

    /**
     * 埋点：综艺/纪录片播放完成
     */
    private void startTrackingDvExpendComplete(String groupId, String episodeId) {
        // Sent by the 85%-of-duration timer posted on playback start.
        AppLogUtils.builder().event(isVariety ? "VarietyContentComplete" : "DocumentaryContentComplete",
                Tracking.ATTRIBUTE.CONTENT_TYPE, isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getDescription() : ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getDescription(),
                Tracking.ATTRIBUTE.SERIESID, groupId,
                Tracking.ATTRIBUTE.EPISODEID, episodeId,
                Tracking.ATTRIBUTE.SOURCE_ITEM_NAME, TrackingExpendHelper.getInstance().getSourceItemName(),
                Tracking.ATTRIBUTE.SOURCE_ITEM_TYPE, TrackingExpendHelper.getInstance().getSourceItemType(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY()
        );
    }

    /**
     * 埋点：综艺/纪录片播放退出
     */
    private void startTrackingDvExpendExit(String groupId, String episodeId, int time) {
        // The play duration is sent in whole seconds by integer division, so 59,999 ms is reported
        // as 59.
        AppLogUtils.builder().event(isVariety ? "VarietyContentExit" : "DocumentaryContentExit",
                Tracking.ATTRIBUTE.CONTENT_TYPE, isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getDescription() : ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getDescription(),
                Tracking.ATTRIBUTE.SERIESID, groupId,
                Tracking.ATTRIBUTE.EPISODEID, episodeId,
                Tracking.ATTRIBUTE.SOURCE_ITEM_NAME, TrackingExpendHelper.getInstance().getSourceItemName(),
                Tracking.ATTRIBUTE.SOURCE_ITEM_TYPE, TrackingExpendHelper.getInstance().getSourceItemType(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY(),
                Tracking.ATTRIBUTE.PLAY_DURATION, time/1000
        );
    }


    @Override
    protected int showFloatPod() {
        return 3;
    }

    private void share() {
        // Sharing silently does nothing when the episode has no collection, since shareModel reads
        // the collection id.
        if (currentEpisodeBean.getCollection() == null) {
            return;
        }
        PlayerShareSheetDialog.showQuick(DVActivity.this, shareModel());
    }

    /** The episode playing, as share() and the screenshot share it. */
    private ShareModel shareModel() {
        // The share link is the path plus raw query values; for program p1, collection c2 and
        // episode e3, it ends with ?programId=p1&collectionId=c2&episodesId=e3.
        String shareUrl = (isVariety ? Constants.PROGRAM_SHARE_VARIETY_PATH : Constants.PROGRAM_SHARE_DOCUMENTARY_PATH)
                + "?programId=" + programId
                + "&collectionId=" + currentEpisodeBean.getCollection().getId()
                + "&episodesId=" + currentEpisodeBean.getId();
        return new ShareModel(currentEpisodeBean.getTitle(), currentEpisodeBean.getCoverUrl(), shareUrl);
    }

    private void initFullScreenButton(View player) {
        // Binds the full-screen layout view so other code can reach its title; its back button
        // toggles full screen off through the UI controller.
        layoutDvPlayerFullUiBinding = LayoutDvPlayerFullUiBinding.bind(player);
        layoutDvPlayerFullUiBinding.imgBackSmall.setOnClickListener(v -> {
            binding.player.getUiController().changeFullScreen();
        });
    }

    private void cutImage() {
        // Uses the same no-collection guard as share(), so a snapshot of such an episode is not
        // shown in a dialog.
        if (currentEpisodeBean.getCollection() == null) {
            return;
        }
        ShareScreenDialog shareScreenDialog = new ShareScreenDialog(this, mBitmapFinalScreen, shareModel());
        shareScreenDialog.show();
    }

    public void toPlayerCast() {
        // Hands casting to the player's internal controller for whatever episode is currently
        // loaded.
        binding.player.getInternalController().castScreen();
    }
}
