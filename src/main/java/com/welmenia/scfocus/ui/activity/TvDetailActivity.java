/*
 * Shows one TV channel as a live player above a two-tab pager (a chat-room fragment and a
 * channel-switch fragment), with share and screenshot-share actions. The channel model arrives in
 * the launch intent. When it has no final URL, the presenter fetches details, and
 * getTvDetailSuccess reposts them as "event_change_tv", the same bus event that mEventReceiver
 * handles for channel changes. For a playable channel the receiver asks the presenter for a live
 * secret; getLiveSecretSuccess appends it to the live URL and calls setUpVideo, which closes the
 * previous tracking session, opens a new one and restarts the player. Player state changes then
 * schedule the secret refresh on mHandler and the delayed effective-view event on
 * mTrackingHandler.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.dralenex.player.config.PlayerActionConfigurator;
import com.dralenex.player.config.UiConfigurator;
import com.dralenex.player.listener.ListenerConfig;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.SecretBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.beans.request.PandaPodEventRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.ActivityTvDetailBinding;
import com.welmenia.scfocus.databinding.LayoutDvPlayerFullUiBinding;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.push.IMsgRecieve;
import com.welmenia.scfocus.push.JPushService;
import com.welmenia.scfocus.push.PushUtil;
import com.welmenia.scfocus.server.thread.PandaPodBehaviorThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.dialog.PlayerShareSheetDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.dialog.ShareScreenDialog;
import com.welmenia.scfocus.ui.fragment.tv.TvChangeRoomFragment;
import com.welmenia.scfocus.ui.fragment.tv.TvChatRoomFragment;
import com.welmenia.scfocus.ui.newbase.NewBaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.TvDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.TvDetailContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.widget.MagicIndicator.MyColorTransitionPagerTitleView;
import com.welmenia.scfocus.widget.MagicIndicator.MyViewPagerHelper;
import com.tencent.liteav.base.Log;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.json.JSONArray;
import org.json.JSONObject;

public class TvDetailActivity extends NewBaseMVPActivity<TvDetailPresenter> implements TvDetailContract.View, View.OnClickListener, IMsgRecieve {

    /**
     * Created in getLayoutRes; every view access in this class goes through it, so it must exist
     * before initView and any player or bus callback.
     */
    ActivityTvDetailBinding binding;

    /**
     * Holds only the scheduled live-secret refresh; it is cleared in onPause, when an unplayable
     * channel arrives, and before each reschedule.
     */
    private Handler mHandler = new Handler();

    private boolean mIsManualPause = false;

    private TvChatRoomFragment mTvChatRoomFragment;
    private TvChangeRoomFragment mTvChangeRoomFragment;
    private List<String> mTabTitles;
    /**
     * The channel currently shown; the bus receiver replaces it, and the player callbacks, share
     * actions and onDestroy all read whichever model is current at that moment.
     */
    private TvDetailModel mTvDetailModel;

    /**
     * Wall-clock milliseconds at which the current tracking session began in setUpVideo; the next
     * setUpVideo and onDestroy subtract it to get the watch duration.
     */
    private long time;
    /**
     * Channel of the open tracking session; it stays empty until the first setUpVideo, so that
     * call logs no exit event.
     */
    private String lastTrackingChannelId;
    private final Handler mTrackingHandler = new Handler();
    /**
     * Guards against scheduling the effective-view event more than once per session; setUpVideo
     * resets it to false.
     */
    private boolean mEffectiveQueued;
    /**
     * Latest player snapshot, stored by the onSnapshot callback and handed to the screenshot share
     * dialog.
     */
    private Bitmap mBitmapFinalScreen;

    /**
     * Also receives this activity's own getTvDetailSuccess post, so the first detail fetch and
     * later channel switches go through the same path.
     */
    private EventReceiver mEventReceiver = (eventName, data) -> {
        if (eventName.equals("event_change_tv")) {
            mTvDetailModel = (TvDetailModel) data;
            tracking(mTvDetailModel.getChannelId());
            binding.title.tvTitle.setText(mTvDetailModel.getChannelName());
            // A play value of 0 marks a channel that cannot play: the player is hidden and
            // stopped, the notice is shown, and any pending secret refresh is dropped so no secret
            // is fetched for it.
            if (mTvDetailModel.getPlay() == 0) {
                binding.player.setVisibility(View.INVISIBLE);
                binding.llCantPlay.setVisibility(View.VISIBLE);
                binding.player.stopPlay();
                mHandler.removeCallbacksAndMessages(null);
            } else {
                binding.player.setVisibility(View.VISIBLE);
                binding.llCantPlay.setVisibility(View.INVISIBLE);

                // The part of the live URL after the first "com" is sent with the current Unix
                // time in seconds, e.g. 12345678 ms gives "12345"; the reply arrives in
                // getLiveSecretSuccess.
                String secret = mTvDetailModel.getLiveUrl().split("com")[1];
                mPresenter.getLiveSecret(secret, String.valueOf((System.currentTimeMillis() / 1000)));
            }
        }
    };

    public static void startActivity(Activity context, TvDetailModel data, int type) {
        Intent intent = new Intent(context, TvDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Adds NEW_TASK so it can start from a non-Activity context; CLEAR_TOP removes any activities
     * above an existing instance in that task.
     */
    public static void startActivityFlag(Context context, TvDetailModel data, int type) {
        Intent intent = new Intent(context, TvDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        // Inflating here stores the binding that initView and the later callbacks rely on.
        binding = ActivityTvDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        // The intent must carry the model under "data"; every later step dereferences it.
        mTvDetailModel = (TvDetailModel) getIntent().getSerializableExtra("data");
        // With no final URL, the details are fetched and come back through getTvDetailSuccess and
        // the bus receiver, which then fetches the secret and starts playback.
        if (TextUtils.isEmpty(mTvDetailModel.getFinalUrl())) {
            mPresenter.getTvDetail(mTvDetailModel.getChannelId());
        }
        tracking(mTvDetailModel.getChannelId());
        if (mTvDetailModel.getPlay() == 0) {
            binding.llCantPlay.setVisibility(View.VISIBLE);
        }
        binding.title.tvTitle.setText(mTvDetailModel.getChannelName());
        mTabTitles = new ArrayList<>();
        mTabTitles.add("聊天室");
        mTabTitles.add("换台");

        mTvChatRoomFragment = new TvChatRoomFragment();
        mTvChangeRoomFragment = new TvChangeRoomFragment();

        // Returns the same two fragment instances on each call and only sets their arguments:
        // position 0 gets the whole model, any other position gets the channel id.
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return mTabTitles.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                if (position == 0) {
                    bundle.putSerializable("data", mTvDetailModel);
                    mTvChatRoomFragment.setArguments(bundle);
                    return mTvChatRoomFragment;
                }
                bundle.putString("id", mTvDetailModel.getChannelId());
                mTvChangeRoomFragment.setArguments(bundle);
                return mTvChangeRoomFragment;
            }
        };

        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow when swiping past either tab.
        View view = binding.viewPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.viewPager.setAdapter(fragmentStateAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyColorTransitionPagerTitleView view1 = new MyColorTransitionPagerTitleView(context);
                view1.setNormalColor(getResources().getColor(R.color.gray8C8));
                view1.setSelectedColor(getResources().getColor(R.color.text_black));
                view1.setTextSize(16);
                view1.setText(mTabTitles.get(index));
                // Tapping a tab title jumps straight to its page without a smooth scroll.
                view1.setOnClickListener(view12 -> binding.viewPager.setCurrentItem(index, false));
                return view1;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the selected title.
                return null;
            }
        });
        binding.tabTitle.setNavigator(commonNavigator);
        // Keeps the tab titles and the pager selection in step in both directions.
        MyViewPagerHelper.bind(binding.tabTitle, binding.viewPager);
        // A "watch" behavior record is uploaded on a background thread once per activity creation,
        // not again on later channel switches.
        TrackLogRequest request = new TrackLogRequest(mTvDetailModel.getChannelId(), ItemTypeEnum.TV.getValue());
        new UploadBehaviorThread("watch", request).start();
    }

    @Override
    protected void initData() {
        // The receiver, the push tag and the message callback registered here are undone in
        // onDestroy.
        EventBus.registerReceiver(mEventReceiver);
        PushUtil.addJPushTag(this, mTvDetailModel.getChannelId());
        JPushService.setMsgRecieve(this);
        setUpVideo(mTvDetailModel.getChannelImage(), mTvDetailModel.getFinalUrl(), mTvDetailModel.getChannelName());
    }

    private void setUpVideo(String coverPictureUrl, String videoURL, String title) {
        // An exit event is logged only when a previous session exists; its duration is in whole
        // seconds, e.g. 125400 ms gives 125.
        if (!TextUtils.isEmpty(lastTrackingChannelId)) {
            //记录退场事件
            int diff = (int) (System.currentTimeMillis() - time);
            AppLogUtils.builder().event("TvContentExit", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TV.getDescription(), Tracking.ATTRIBUTE.TVID, lastTrackingChannelId
                    , Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(), Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper
                            .getInstance().getY(), Tracking.ATTRIBUTE.PLAY_DURATION, diff / 1000);
            // Cancels the previous session's pending effective event so it cannot fire inside the
            // new session.
            mTrackingHandler.removeCallbacksAndMessages(null);
        }


        // Starting the new session: the timestamp, the effective-event guard and the channel id
        // must all be reset before the start event and before the player can report state 3.
        time = System.currentTimeMillis();
        mEffectiveQueued = false;
        lastTrackingChannelId = mTvDetailModel.getChannelId();
        //记录入场事件
        AppLogUtils.builder().event("TvContentStart", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TV.getDescription(), Tracking.ATTRIBUTE.TVID, lastTrackingChannelId
                , Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(), Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper
                        .getInstance().getY());

        // A single quality entry is built, so playDefaultIndex 0 selects it.
        List<VideoQuality> videoQualities = new ArrayList<>();
        videoQualities.add(new VideoQuality(0, "高清", videoURL));
        VideoModel videoModel = new VideoModel();
        videoModel.title = title;
        videoModel.coverPictureUrl = coverPictureUrl;
        videoModel.videoURL = videoURL;
        videoModel.playDefaultIndex = 0;
        videoModel.videoQualityList = videoQualities;

        binding.player.initLifecycle(this);
        UiConfigurator uiConfigurator = new UiConfigurator()
                .smallScreen(dvPlayerSmallUiConfigBuilder -> {
                    dvPlayerSmallUiConfigBuilder.LongVideo()
                            .layoutId(R.layout.layout_dv_player_small_ui)
                            .showCastButton(false)
                            .showQuality(true)
                            .showProgress(false);
                    return Unit.INSTANCE;
                }).fullScreen(dvPlayerSmallUiConfigBuilder -> {
                    dvPlayerSmallUiConfigBuilder.LongVideo()
                            .layoutId(R.layout.layout_dv_player_full_ui)
                            .fullScreenCustomViewBinder(view -> {
                                initFullScreenButton(view);
                                layoutDvPlayerFullUiBinding.tvTitle.setText(videoModel.title);
                                return Unit.INSTANCE;
                            })
                            .showLockToggle(true)
                            .showScreenshotButton(true)
                            .showFullScreen(false)
                            .showProgress(false)
                            .showCastButton(false)
                            .showShareButton(true);

                    return Unit.INSTANCE;
                });

        // Runs on each player state change; only state 3 does anything.
        ListenerConfig listenerConfig = new ListenerConfig().onStateChanged((Integer state) -> {
            if (state == 3) {
                Log.e("swd", "begin");

                // refresh the live secret 5 seconds before the interval runs out
                long delayTime = (long) (mTvDetailModel.getIntervalMin() * 60f) * 1000 - (5 * 1000);
                // Worked example: an intervalMin of 2.5 gives 150 s, so 150000 − 5000 = 145000 ms.
                // At 0.05 minutes the truncated 3 s gives −2000, so no refresh is scheduled.
                if (delayTime > 0) {
                    // Drops any earlier pending refresh so that repeated state-3 reports leave
                    // exactly one scheduled.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(() -> {
                        String secret = mTvDetailModel.getLiveUrl().split("com")[1];
                        mPresenter.getLiveSecret(secret, String.valueOf((System.currentTimeMillis() / 1000)));
                    }, delayTime);
                }
                // Queued once per session: fires one minute after the first state 3 unless
                // setUpVideo or onDestroy clears this handler first. onPause does not clear it.
                if (!mEffectiveQueued) {
                    mEffectiveQueued = true;
                    mTrackingHandler.postDelayed(() -> AppLogUtils.builder().event("TvContentEffective", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TV.getDescription(), Tracking.ATTRIBUTE.TVID, lastTrackingChannelId
                            , Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(), Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper
                                    .getInstance().getY()), 1 * 60 * 1000);
                }
            }
            return Unit.INSTANCE;
        }).onShareClicked((t, videoId) -> {
            // The player's own share button opens the quick share sheet rather than the full
            // dialog.
            share(true);
            return Unit.INSTANCE;
        }).onSnapshot((bitmap, origin, userId) -> {
            // The bitmap must be stored before cutImage, which reads the field.
            mBitmapFinalScreen = bitmap;
            cutImage();
            return Unit.INSTANCE;
        }).onFullScreenClicked(fullScreen -> {
            // The container switches layout first, then the title bar is hidden or restored to
            // match.
            binding.playerContainer.setFullScreen(fullScreen);
            if (fullScreen) {
                onStartFullScreenPlay();
            } else {
                onStopFullScreenPlay();
            }
            return Unit.INSTANCE;
        });

        // Listeners and UI configuration are applied before playback starts, so the first state
        // change and the first layout already use them.
        binding.player.setListenerConfig(listenerConfig);
        binding.player.applyUiConfig(uiConfigurator);
        binding.player.applyPlayerConfigurator(PlayerActionConfigurator.Companion.liveVideo());
        binding.player.startWithAliVideoModel(videoModel.toAliVideoModel(), true);
    }

    @Override
    protected TvDetailPresenter bindPresenter() {
        return new TvDetailPresenter();
    }

    @Override
    protected void initListener() {
        binding.ivShare.setOnClickListener(view -> share(false));
        binding.title.ivBack.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing cancels the pending secret refresh; it is scheduled again only on the player's
        // next state 3.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_VOLUME_UP == keyCode || KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            // A volume key clears the shared mute flag, and the event still goes on to the default
            // handling.
            ConstantHolder.getInstance().setMute(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getTvDetailSuccess(TvDetailModel vo) {
        // Reposting on the bus lets the receiver apply the fetched model exactly as it would a
        // channel switch.
        EventBus.postEvent("event_change_tv", vo);
    }

    @Override
    public void getRoomDataFail() {

    }

    @Override
    public void getTvLivingListSuccess(List<TvDetailModel> vo, List<Program> programs) {

    }

    @Override
    public void getTvLivingListFail(String message) {

    }

    @Override
    public void getLiveSecretSuccess(SecretBean secretBean) {
        // The playable URL is the live URL, "?", then the secret, and setUpVideo restarts the
        // player with it.
        String url = mTvDetailModel.getLiveUrl() + "?" + secretBean.getSecret();
        setUpVideo(mTvDetailModel.getChannelImage(), url, mTvDetailModel.getChannelName());

    }

    @Override
    public void getLiveSecretFail(String message) {
        // A toast appears only when the failure carries a non-empty message.
        if (!TextUtils.isEmpty(message)) {
            toast(message);
        }
    }

    @Override
    public void commentFail(String message) {

    }

    @Override
    public void getCommentListSuccess(List<NewsCommentBean> newsCommentBeans) {

    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void onMsgRecieve(Context context, JSONObject vo, int type) {
        // Only type 2 is handled: its "data" array is parsed as comment beans, and any exception
        // is printed and swallowed.
        switch (type) {
            case 2:
                try {
                    JSONArray jsonArray = vo.getJSONArray("data");
                    String jsonString = jsonArray.toString();
                    try {
                        GsonUtil.parseString2List(jsonString, NewsCommentBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregisterReceiver(mEventReceiver);
        PushUtil.deleteJPushTag(this, mTvDetailModel.getChannelId());
        JPushService.setMsgRecieve(null);
        // Measured from the last setUpVideo, so after a channel switch it covers only the current
        // channel. It is sent as whole watch seconds on a background thread and in the exit event.
        int diff = (int) (System.currentTimeMillis() - time);
        PandaPodEventRequest param = new PandaPodEventRequest(mTvDetailModel.getChannelId());
        param.setWatchSecond(diff / 1000);
        param.setItemType(ItemTypeEnum.TV.getValue());
        new PandaPodBehaviorThread(param).start();
        // Clears any pending effective event before logging exit, so none can fire after teardown.
        mTrackingHandler.removeCallbacksAndMessages(null);
        AppLogUtils.builder().event("TvContentExit", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TV.getDescription(), Tracking.ATTRIBUTE.TVID, lastTrackingChannelId
                , Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(), Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper
                        .getInstance().getY(), Tracking.ATTRIBUTE.PLAY_DURATION, diff / 1000);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        // The title-bar back button simply finishes the activity.
        if (v == binding.title.ivBack) {//返回
            this.finish();
        }
    }

    public void onStartFullScreenPlay() {
        binding.title.baseTitle.setVisibility(View.GONE);
    }

    public void onStopFullScreenPlay() {
        binding.title.baseTitle.setVisibility(View.VISIBLE);
        // Leaving full screen restores the title bar and resets the status-bar text to dark.
        setStatusBarTextBlack();
    }

    private void tracking(String id) {
        // Logged once at open and again on each change event, tagged with the channel id passed
        // in.
        AppLogUtils.builder().event("ContentDetailView", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TV.getDescription(), Tracking.ATTRIBUTE.TVID, id);
    }

    /**
     * Null until the player binds its full-screen custom view through initFullScreenButton.
     */
    private LayoutDvPlayerFullUiBinding layoutDvPlayerFullUiBinding;

    private void initFullScreenButton(View customView) {
        layoutDvPlayerFullUiBinding = LayoutDvPlayerFullUiBinding.bind(customView);
        // The small back arrow in full screen toggles the player back out of full screen.
        layoutDvPlayerFullUiBinding.imgBackSmall.setOnClickListener(v -> binding.player.getUiController().changeFullScreen());
    }

    private void share(Boolean isQuick) {
        // A "share" behavior record is uploaded on every share action. The dialog is built even on
        // the quick path, where only the share sheet is shown.
        TrackLogRequest request = new TrackLogRequest(mTvDetailModel.getChannelId(), ItemTypeEnum.TV.getValue());
        new UploadBehaviorThread("share", request).start();
        ShareModel model = shareModel();
        ShareDialog dialog = new ShareDialog(TvDetailActivity.this, true, model);
        if (isQuick) {
            PlayerShareSheetDialog.showQuick(TvDetailActivity.this, model);
        } else {
            dialog.show();
        }
    }

    /** The channel the page shows, as share() and the screenshot share it. */
    private ShareModel shareModel() {
        // Name, image and a share path made from a constant prefix plus the channel id, all read
        // from the current model at call time.
        return new ShareModel(mTvDetailModel.getChannelName(), mTvDetailModel.getChannelImage(), Constants.PROGRAM_SHARE_TV_PATH + mTvDetailModel.getChannelId());
    }

    private void cutImage() {
        // Pairs the stored snapshot with the same share model as the other share actions.
        ShareScreenDialog dialog = new ShareScreenDialog(TvDetailActivity.this, mBitmapFinalScreen, shareModel());
        dialog.show();
    }
}
