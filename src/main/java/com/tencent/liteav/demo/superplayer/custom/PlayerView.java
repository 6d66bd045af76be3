/*
 * Builds the whole player UI in code on a FrameLayout: the video surface, a cover image over it,
 * top and bottom bars of controls, three hidden bottom panels and a cast control.
 * playWithModelNeedLicence picks a url and starts a TXVodPlayer, which is created on the first
 * play. Player events arrive through ITXVodPlayListener; they move mPlayerState and drive the play
 * icon and the view callback. Mode changes go through switchPlayMode, which sets orientation and
 * full-screen flags on the host activity. applyUiConfig recomputes control visibility whenever the
 * config, the quality state or the mode changes.
 */
package com.tencent.liteav.demo.superplayer.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.listener.OnCastListener;
import com.tencent.liteav.demo.superplayer.listener.PlayerShareListener;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.entity.VideoSpeed;
import com.tencent.liteav.demo.superplayer.ui.view.ProjectionControlView;
import com.tencent.liteav.demo.superplayer.ui.view.VodResolutionViewBottom;
import com.tencent.liteav.demo.superplayer.ui.view.VodShareView;
import com.tencent.liteav.demo.superplayer.ui.view.VodSpeedView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's player view over TXVodPlayer: plays a {@link SuperPlayerModel}, shows its cover until
 * playback begins, and offers play/pause, quality, speed, share, cast and full screen as
 * {@link PlayerUiConfig} allows. Window, full-screen and float modes are reported to
 * {@link OnSuperPlayerViewCallback}; the player's raw events go to {@link ISuperPlayerListener}.
 */
public class PlayerView extends FrameLayout implements ITXVodPlayListener {

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlaying();

        void onPlayEnd();

        void onError(int code);

        void onShowCacheListClick();
    }

    /**
     * Created on the first startPlay and dropped by resetPlayer. It is null before that, so every
     * use checks for null.
     */
    private TXVodPlayer mVodPlayer;
    private final TXCloudVideoView mVideoView;
    private final ImageView mCoverView;
    private final TextView mTitleView;
    private final ImageView mBackView;
    private final ImageView mPlayView;
    private final TextView mQualityView;
    private final TextView mSpeedView;
    private final ImageView mShareView;
    private final ImageView mCastView;
    private final ImageView mFullView;
    private final VodResolutionViewBottom mResolutionPanel;
    private final VodSpeedView mSpeedPanel;
    private final VodShareView mSharePanel;
    private final ProjectionControlView mProjectionView;

    private PlayerUiConfig mUiConfig = new PlayerUiConfig.Builder().build();
    private OnSuperPlayerViewCallback mPlayerViewCallback;
    private ISuperPlayerListener mSuperPlayerListener;
    private PlayerShareListener mPlayerShareListener;
    /**
     * Copy of the model's quality list. It feeds the resolution panel and decides whether the
     * quality button can show.
     */
    private final List<VideoQuality> mQualities = new ArrayList<>();
    /**
     * The url passed to the last startPlay. The play button, loop restart, quality switching and
     * casting all read it.
     */
    private String mCurrentUrl;
    private SuperPlayerDef.PlayerMode mPlayerMode = SuperPlayerDef.PlayerMode.WINDOW;
    /**
     * Changed only through updateState, which also swaps the play icon.
     */
    private SuperPlayerDef.PlayerState mPlayerState = SuperPlayerDef.PlayerState.INIT;
    private boolean mQualityVisible;
    private boolean mLoop;
    /**
     * Kept so that a player created later starts with the same mute setting.
     */
    private boolean mMute;
    /**
     * Checked when playback begins; see onPlayEvent.
     */
    private boolean mNeedToPause;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mVideoView = new TXCloudVideoView(context);
        // Add order sets the drawing order: video at the bottom, cover above it, then the bars,
        // then the panels, with the cast control on top.
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = bar(Gravity.TOP);
        mBackView = icon(top, R.drawable.ic_small_screen);
        mTitleView = text(top, "");
        ((LinearLayout.LayoutParams) mTitleView.getLayoutParams()).weight = 1;
        mCastView = icon(top, R.mipmap.ic_pod_play);
        mShareView = icon(top, R.mipmap.ic_share);

        LinearLayout bottom = bar(Gravity.BOTTOM);
        mPlayView = icon(bottom, android.R.drawable.ic_media_play);
        View spring = new View(context);
        // A zero-width spacer with weight 1 pushes the speed, quality and full-screen controls to
        // the right end.
        bottom.addView(spring, new LinearLayout.LayoutParams(0, 1, 1));
        mSpeedView = text(bottom, "1.0x");
        mQualityView = text(bottom, "");
        mFullView = icon(bottom, R.drawable.ic_full_screen);

        mResolutionPanel = new VodResolutionViewBottom(context);
        mSpeedPanel = new VodSpeedView(context);
        mSharePanel = new VodShareView(context);
        // All three panels share a background, sit at the bottom and stay hidden until togglePanel
        // shows them.
        for (View panel : new View[]{mResolutionPanel, mSpeedPanel, mSharePanel}) {
            panel.setVisibility(GONE);
            panel.setBackgroundColor(Color.parseColor("#CC000000"));
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mProjectionView = new ProjectionControlView(context, null);
        mProjectionView.setVisibility(GONE);
        addView(mProjectionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        initListeners();
        applyUiConfig();
    }

    private LinearLayout bar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#66000000"));
        // Each bar is 40 dp tall and anchored to the top or bottom edge by gravity.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), gravity));
        return bar;
    }

    private ImageView icon(LinearLayout bar, int res) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(res);
        view.setPadding(dp(8), dp(8), dp(8), dp(8));
        bar.addView(view, new LinearLayout.LayoutParams(dp(40), dp(40)));
        return view;
    }

    private TextView text(LinearLayout bar, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(8), 0, dp(8), 0);
        bar.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    private int dp(int value) {
        // Truncates; for example, 40 dp at density 2.75 is 110 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void initListeners() {
        mPlayView.setOnClickListener(v -> {
            // PLAYING pauses and PAUSE resumes. Any other state, including LOADING and END, starts
            // the current url again if there is one.
            if (mPlayerState == SuperPlayerDef.PlayerState.PLAYING) {
                pause();
            } else if (mPlayerState == SuperPlayerDef.PlayerState.PAUSE) {
                resume();
            } else if (mCurrentUrl != null) {
                startPlay(mCurrentUrl);
            }
        });
        mFullView.setOnClickListener(v -> handleSwitchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN));
        mBackView.setOnClickListener(v -> {
            // In full screen, back returns to the window; otherwise the callback decides what back
            // does.
            if (mPlayerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            } else if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onClickSmallReturnBtn();
            }
        });
        mQualityView.setOnClickListener(v -> togglePanel(mResolutionPanel));
        mSpeedView.setOnClickListener(v -> togglePanel(mSpeedPanel));
        mShareView.setOnClickListener(v -> togglePanel(mSharePanel));
        mCastView.setOnClickListener(v -> castClick());
        // Choosing an item hides its panel before acting on the choice.
        mResolutionPanel.setOnClickResolutionItemListener(item -> {
            mResolutionPanel.setVisibility(GONE);
            switchQuality(item);
        });
        mSpeedPanel.setOnClickSpeedItemListener(item -> {
            mSpeedPanel.setVisibility(GONE);
            setRate(item.rate);
        });
        mSharePanel.setOnClickShareItemListener(type -> {
            mSharePanel.setVisibility(GONE);
            if (mPlayerShareListener != null) mPlayerShareListener.onShare(type);
        });
        List<VideoSpeed> speeds = new ArrayList<>();
        // Labels come from the float's text form, for example "0.75x" or "1.0x".
        for (float rate : new float[]{0.75f, 1.0f, 1.25f, 1.5f, 2.0f}) speeds.add(new VideoSpeed(rate, rate + "x"));
        mSpeedPanel.setModelList(speeds);
        // Position 1 is 1.0, which matches the initial "1.0x" label.
        mSpeedPanel.setCurrentPosition(1);
    }

    private void togglePanel(View panel) {
        // Visibility is read before all panels are hidden. Tapping the open panel's button closes
        // it, and tapping another button switches panels.
        boolean show = panel.getVisibility() != VISIBLE;
        mResolutionPanel.setVisibility(GONE);
        mSpeedPanel.setVisibility(GONE);
        mSharePanel.setVisibility(GONE);
        panel.setVisibility(show ? VISIBLE : GONE);
    }

    private void applyUiConfig() {
        mTitleView.setVisibility(mUiConfig.isShowTitle() ? VISIBLE : INVISIBLE);
        // In full screen, back shows even when the config hides it, because back is what returns
        // to the window.
        mBackView.setVisibility(mUiConfig.isShowBack() || mPlayerMode == SuperPlayerDef.PlayerMode.FULLSCREEN ? VISIBLE : GONE);
        mCastView.setVisibility(mUiConfig.isShowCast() ? VISIBLE : GONE);
        mShareView.setVisibility(mUiConfig.isShowShare() ? VISIBLE : GONE);
        mSpeedView.setVisibility(mUiConfig.isShowMore() ? VISIBLE : GONE);
        mFullView.setVisibility(mUiConfig.isShowFull() ? VISIBLE : GONE);
        // The quality button needs both setQualityVisible(true) and a non-empty quality list.
        mQualityView.setVisibility(mQualityVisible && mQualities.size() > 0 ? VISIBLE : GONE);
    }

    public void setUiConfig(PlayerUiConfig config) {
        mUiConfig = config;
        // The config's mute value replaces any earlier setMute value.
        mMute = config.isMute();
        if (mVodPlayer != null) mVodPlayer.setMute(mMute);
        applyUiConfig();
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }

    public void setSuperPlayerListener(ISuperPlayerListener listener) {
        mSuperPlayerListener = listener;
    }

    public void setPlayerShareListener(PlayerShareListener listener) {
        mPlayerShareListener = listener;
    }

    public void setQualityVisible(boolean visible) {
        mQualityVisible = visible;
        applyUiConfig();
    }

    /**
     * Plays the model: the quality at playDefaultIndex when a quality list is given, else its url,
     * else the first of multiURLs.
     */
    public void playWithModelNeedLicence(SuperPlayerModel model) {
        mQualities.clear();
        if (model.videoQualityList != null) mQualities.addAll(model.videoQualityList);
        String url = model.url;
        // For example, index 5 with three qualities becomes 2, and a negative index becomes 0. An
        // empty list gives 0, but the check below skips it.
        int index = Math.max(0, Math.min(model.playDefaultIndex, mQualities.size() - 1));
        // A quality is used only if its url is non-empty; otherwise model.url is used. multiURLs
        // is consulted only when model.url is empty too, and then only its first entry.
        if (!mQualities.isEmpty() && !TextUtils.isEmpty(mQualities.get(index).url)) {
            url = mQualities.get(index).url;
            mQualityView.setText(mQualities.get(index).title);
            mResolutionPanel.setModelList(mQualities);
            mResolutionPanel.setCurrentPosition(index);
        } else if (TextUtils.isEmpty(url) && model.multiURLs != null && !model.multiURLs.isEmpty()) {
            url = model.multiURLs.get(0).url;
        }
        mTitleView.setText(model.title);
        // coverPictureUrl is preferred over placeholderImage. The cover stays visible until
        // PLAY_BEGIN hides it.
        String cover = !TextUtils.isEmpty(model.coverPictureUrl) ? model.coverPictureUrl : model.placeholderImage;
        mCoverView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(cover)) Glide.with(this).load(cover).into(mCoverView);
        applyUiConfig();
        // With no url, nothing starts and the state stays as it was.
        if (!TextUtils.isEmpty(url)) startPlay(url);
    }

    private void startPlay(String url) {
        mCurrentUrl = url;
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(getContext());
            mVodPlayer.setPlayerView(mVideoView);
            mVodPlayer.setVodListener(this);
        }
        // Each start gets a fresh default config; mute is set again below because the player may
        // be new.
        mVodPlayer.setConfig(new TXVodPlayConfig());
        mVodPlayer.setMute(mMute);
        mVodPlayer.startVodPlay(url);
        // The state stays LOADING until the PLAY_BEGIN event arrives.
        updateState(SuperPlayerDef.PlayerState.LOADING);
    }

    private void switchQuality(VideoQuality quality) {
        // An empty url or the url already playing is ignored, and the label is left unchanged.
        if (TextUtils.isEmpty(quality.url) || quality.url.equals(mCurrentUrl)) return;
        mQualityView.setText(quality.title);
        // The current position is carried over so the new quality continues from the same point.
        if (mVodPlayer != null) mVodPlayer.setStartTime(mVodPlayer.getCurrentPlaybackTime());
        startPlay(quality.url);
    }

    private void updateState(SuperPlayerDef.PlayerState state) {
        mPlayerState = state;
        // The icon shows pause only while PLAYING.
        mPlayView.setImageResource(state == SuperPlayerDef.PlayerState.PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            mCoverView.setVisibility(GONE);
            updateState(SuperPlayerDef.PlayerState.PLAYING);
            // A screen that went to the background while loading keeps the player paused.
            if (mNeedToPause) {
                pause();
            } else if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onPlaying();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // With mLoop set, the end restarts the same url instead of reporting END.
            if (mLoop && mCurrentUrl != null) {
                startPlay(mCurrentUrl);
            } else {
                updateState(SuperPlayerDef.PlayerState.END);
                if (mPlayerViewCallback != null) mPlayerViewCallback.onPlayEnd();
            }
        } else if (event < 0) {
            updateState(SuperPlayerDef.PlayerState.END);
            if (mPlayerViewCallback != null) mPlayerViewCallback.onError(event);
        }
        // The listener receives every event, including those not handled above, after this view
        // has reacted to it.
        if (mSuperPlayerListener != null) mSuperPlayerListener.onVodPlayEvent(player, event, param);
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        if (mSuperPlayerListener != null) mSuperPlayerListener.onVodNetStatus(player, status);
    }

    /** Seeks to a position in seconds. */
    public void seek(int seconds) {
        if (mVodPlayer != null) mVodPlayer.seek(seconds);
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        if (mVodPlayer != null) mVodPlayer.setLoop(loop);
    }

    public void setMute(boolean mute) {
        mMute = mute;
        if (mVodPlayer != null) mVodPlayer.setMute(mute);
    }

    public void setRate(float rate) {
        mSpeedView.setText(rate + "x");
        if (mVodPlayer != null) mVodPlayer.setRate(rate);
    }

    private void pause() {
        if (mVodPlayer != null) mVodPlayer.pause();
        // The state becomes PAUSE even when no player exists yet.
        updateState(SuperPlayerDef.PlayerState.PAUSE);
    }

    private void resume() {
        if (mVodPlayer != null) mVodPlayer.resume();
        updateState(SuperPlayerDef.PlayerState.PLAYING);
    }

    /** The screen left the foreground: a playing video pauses. */
    public void onPause() {
        if (mPlayerState == SuperPlayerDef.PlayerState.PLAYING) pause();
    }

    /** The screen came back: a paused video plays on. */
    public void onResume() {
        if (mPlayerState == SuperPlayerDef.PlayerState.PAUSE) resume();
    }

    public void setNeedToPause(boolean needToPause) {
        mNeedToPause = needToPause;
    }

    /** No trial (VIP) view is shown by this player. */
    public boolean isShowingVipView() {
        return false;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mPlayerMode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mPlayerState;
    }

    /** Requested by the user: full screen toggles back to the window when already full. */
    public void handleSwitchPlayMode(SuperPlayerDef.PlayerMode mode) {
        // Tapping full screen while already in full screen returns to the window; any other
        // request goes through as given.
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN && mPlayerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            switchPlayMode(mode);
        }
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        // Requesting the current mode does nothing: no callbacks and no orientation change.
        if (mode == mPlayerMode) return;
        Activity activity = findActivity();
        SuperPlayerDef.PlayerMode old = mPlayerMode;
        // The mode is stored before any callback, so getPlayerMode already returns the new mode
        // inside them.
        mPlayerMode = mode;
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            if (activity != null) {
                // The video is shown in landscape when it is wider than tall or its size is not
                // known yet. For example, a 720x1280 video is shown in portrait.
                activity.setRequestedOrientation(isLandscape() || getW() == 0
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mPlayerViewCallback != null) mPlayerViewCallback.onStartFullScreenPlay();
        } else {
            // Orientation and flags are restored only when leaving full screen. So going from
            // FULLSCREEN to FLOAT fires both onStopFullScreenPlay and onStartFloatWindowPlay.
            if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                if (mPlayerViewCallback != null) mPlayerViewCallback.onStopFullScreenPlay();
            }
            if (mode == SuperPlayerDef.PlayerMode.FLOAT && mPlayerViewCallback != null) {
                mPlayerViewCallback.onStartFloatWindowPlay();
            }
        }
        // Refreshes visibility so the back button follows the new mode.
        applyUiConfig();
    }

    /** True when the video is known to be wider than tall. */
    public boolean isLandscape() {
        return getW() > 0 && getH() > 0 && getW() > getH();
    }

    /** Width of the decoded video, 0 while unknown. */
    public int getW() {
        return mVodPlayer != null ? mVodPlayer.getWidth() : 0;
    }

    /** Height of the decoded video, 0 while unknown. */
    public int getH() {
        return mVodPlayer != null ? mVodPlayer.getHeight() : 0;
    }

    /** Opens the cast device picker for the url playing now. */
    public void castClick() {
        AppCompatActivity activity = findActivity() instanceof AppCompatActivity ? (AppCompatActivity) findActivity() : null;
        // Casting needs an AppCompatActivity host and a current url.
        if (activity == null || TextUtils.isEmpty(mCurrentUrl)) return;
        // Local playback pauses before the cast picker opens.
        pause();
        mProjectionView.initProjectionScreen(activity, mCurrentUrl, "", new OnCastListener() {
            @Override
            public void onShowCastView() {
                mProjectionView.setVisibility(VISIBLE);
            }

            @Override
            public void onHideCastView() {
                mProjectionView.setVisibility(GONE);
            }

            @Override
            public void onStopCast() {
            }
        });
    }

    /** Stops the player and its cast picker. */
    public void release() {
        if (mVodPlayer != null) mVodPlayer.stopPlay(true);
        // The player object is kept here; only resetPlayer drops it.
        mProjectionView.destroy();
    }

    /** Back to the state before any play: nothing loaded, window mode kept. */
    public void resetPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            // Detaching the listener keeps later events from the stopped player away from this
            // view.
            mVodPlayer.setVodListener(null);
            mVodPlayer = null;
        }
        mCurrentUrl = null;
        // The quality list, title and cover stay as set until the next playWithModelNeedLicence
        // replaces them.
        updateState(SuperPlayerDef.PlayerState.INIT);
    }

    private Activity findActivity() {
        Context context = getContext();
        // Same chain walk as the Kotlin helper, but this one accepts any Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
