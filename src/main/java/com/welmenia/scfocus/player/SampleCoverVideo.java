/*
 * A video view built on StandardGSYVideoPlayer. It adds a cover image, mute, speed, definition,
 * floating-window and cast buttons, and an AI mode in which vertical drags go to a slide listener
 * instead of the default gestures. setUp seeds mUrlList with one source and setStandardVideo can
 * add a second. showSwitchDialog prepares the chosen source on a temporary manager;
 * gsyMediaPlayerListener starts it, seeks it to the current position, then swaps it in as the
 * global manager and releases the old one. Fullscreen and small-window copies receive the
 * listeners, cover and source state, and resolveNormalVideoShow copies the source state back. A
 * handler counts seconds without new frames.
 */
package com.welmenia.scfocus.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.dralenex.player.ui.dialog.SwitchVideoModel;
import com.welmenia.scfocus.ui.dialog.DefinitionDialog;
import com.welmenia.scfocus.ui.listener.VideoStatusListener;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.NetUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SampleCoverVideo extends StandardGSYVideoPlayer {
    ImageView mCoverImage;
    ImageView mIvMute;
    ImageView mIvDefinition;
    ImageView mIvFloat;
    ImageView mIvCast;
    ImageView mIvSpeed;

    /**
     * These values are compared by order: touchSurfaceMove treats any tag above NONE as AI mode,
     * so HALF and FULL must stay greater than NONE.
     */
    public static int AI_PLAYER_SCREEN_NONE = 0;
    public static int AI_PLAYER_SCREEN_HALF = 1;
    public static int AI_PLAYER_SCREEN_FULL = 2;
    private Context mContext;
    private RelativeLayout rlTitle;
    //-1 表示不是 AI 虚拟播放器
    private int aiPlayerScreenTag = -1;
    private ImageView imgBack;
    private ImageView imgClose;
    private ImageView imgFull;
    /**
     * Read by setCanDefinition, changeUiToPreparingShow and startWindowFullscreen to show or hide
     * the definition button; defaults to shown.
     */
    private boolean canDefinition = true;

    private boolean canFloatWindow;//是否可以小窗
    private boolean canCast;//是否可以投屏
    /**
     * When true, a start tap in normal or error state calls playerListener.onStart() with no null
     * check, so a listener must be set before playback is tried.
     */
    private boolean shouldLogin;//播放前是否需要判断账号是否登陆
    private PlayerListener playerListener;
    private OnFingerSlideListener onFingerSlideListener;
    /**
     * Kept so that fullscreen and small-window copies can load the same cover with the same
     * fallback drawable.
     */
    String mCoverOriginUrl;
    int mDefaultRes;
    /**
     * Holds the last vertical delta forwarded in AI mode; touchSurfaceUp compares it against 300
     * pixels and then resets it to 0.
     */
    private float moveOffsetY;
    /**
     * Index 0 is the setUp url, and index 1 (if present) comes from setStandardVideo;
     * mSourcePosition and mPreSourcePosition index into this list.
     */
    private List<SwitchVideoModel> mUrlList;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public void setCanFloatWindow(boolean canFloatWindow) {
        this.canFloatWindow = canFloatWindow;
    }

    public void setCanCast(boolean canCast) {
        this.canCast = canCast;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setShouldLogin(boolean shouldLogin) {
        this.shouldLogin = shouldLogin;
    }

    /**
     * mIvDefinition is looked up in init, so this must only be called once the view has been
     * inflated.
     */
    public void setCanDefinition(boolean canDefinition) {
        this.canDefinition = canDefinition;
        if (canDefinition) {
            mIvDefinition.setVisibility(VISIBLE);
        } else {
            mIvDefinition.setVisibility(GONE);
        }
    }

    @Override
    protected void clickStartIcon() {
        // Only a start from idle or error is gated; pausing and resuming an already loaded video
        // still go through the base handling.
        if (shouldLogin) {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
                playerListener.onStart();
            } else {
                super.clickStartIcon();
            }
        } else {
            super.clickStartIcon();
        }
    }

    @Override
    protected void showVolumeDialog(float deltaY, int curVolume) {
        super.showVolumeDialog(deltaY, curVolume);
        // A gesture volume change clears the shared mute flag; the manager's own mute follows it
        // the next time onPrepared pushes the flag.
        ConstantHolder.getInstance().setMute(false);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Pushes the stored mute flag into the manager before checkIsMute, which reads the
        // manager's flag to pick the icon.
        GSYVideoManager.instance().setNeedMute(ConstantHolder.getInstance().isMute());
        checkIsMute();
        checkSpeed();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mContext = context;
        mCoverImage = findViewById(R.id.thumbImage);
        mIvMute = findViewById(R.id.iv_mute);
        mIvDefinition = findViewById(R.id.iv_definition);
        mIvFloat = findViewById(R.id.iv_float_window);
        mIvCast = findViewById(R.id.iv_cast);
        mIvSpeed = findViewById(R.id.iv_speed);
        rlTitle = findViewById(R.id.ai_virtual_ll);
        imgBack = findViewById(R.id.ai_virtual_img_back);
        imgClose = findViewById(R.id.ai_virtual_img_close);
        imgFull = findViewById(R.id.ai_virtual_img_full);
        // Shows the thumbnail while nothing is playing yet: state -1 (not yet set), normal, or
        // error.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        checkIsMute();
        checkSpeed();

        // Speed changes are ignored while a definition switch is in progress (isChanging).
        mIvSpeed.setOnClickListener(v -> {
            if (isChanging) {
                return;
            }
            setClickSpeed();
        });
        mIvMute.setOnClickListener(v -> {
            // Flips only the stored flag. checkIsMute reads GSYVideoManager.isNeedMute(), which
            // onPrepared sets from this flag.
            ConstantHolder.getInstance().setMute(!ConstantHolder.getInstance().isMute());
            checkIsMute();
        });
        mIvFloat.setOnClickListener(v -> {
            if (playerListener != null) {
                playerListener.onFloatWindowClick();
            }
        });
        mIvCast.setOnClickListener(v -> {
            if (playerListener != null) {
                playerListener.OnCastClick();
            }
        });
        // Each of the three AI buttons calls clickButton with exactly one flag true: back, close,
        // or full.
        imgBack.setOnClickListener(v -> {
            if (onFingerSlideListener != null) {
                onFingerSlideListener.clickButton(true, false, false);
            }
        });
        imgClose.setOnClickListener(v -> {
            if (onFingerSlideListener != null) {
                onFingerSlideListener.clickButton(false, true, false);
            }
        });
        imgFull.setOnClickListener(v -> {
            if (onFingerSlideListener != null) {
                onFingerSlideListener.clickButton(false, false, true);
            }
        });
        mIvDefinition.setOnClickListener(v -> {
            if (!isChanging) {
                showSwitchDialog();
            }
        });
    }


    /**
     * The icon follows the manager's current mute flag, not ConstantHolder's.
     */
    public void checkIsMute() {
        if (GSYVideoManager.instance().isNeedMute()) {
            mIvMute.setImageResource(R.mipmap.ic_mute);
        } else {
            mIvMute.setImageResource(R.mipmap.ic_mute_un);
        }
    }

    /**
     * Cycles 1.0 → 1.5 → 2.0 → 1.0. The icon set here is the one for the new speed, so at 1.5 the
     * ic_speed3 icon (2.0) replaces ic_speed2. Float.compare needs an exact match, so any other
     * speed leaves both the speed and the icon unchanged.
     */
    private void setClickSpeed() {
        float speed = getSpeed();
        if (Float.compare(speed, 1.0f) == 0) {
            mIvSpeed.setImageResource(R.mipmap.ic_speed2);
            setSpeed(1.5f);
        } else if (Float.compare(speed, 1.5f) == 0) {
            mIvSpeed.setImageResource(R.mipmap.ic_speed3);
            setSpeed(2.0f);
        } else if (Float.compare(speed, 2.0f) == 0) {
            mIvSpeed.setImageResource(R.mipmap.ic_speed1);
            setSpeed(1.0f);
        }
    }

    /**
     * Makes the icon match the current speed and reapplies that same speed; called after prepare
     * and on UI changes. A speed outside the three values is left alone.
     */
    private void checkSpeed() {
        float speed = getSpeed();
        if (Float.compare(speed, 1.0f) == 0) {
            mIvSpeed.setImageResource(R.mipmap.ic_speed1);
            setSpeed(1.0f);
        } else if (Float.compare(speed, 1.5f) == 0) {
            mIvSpeed.setImageResource(R.mipmap.ic_speed2);
            setSpeed(1.5f);
        } else if (Float.compare(speed, 2.0f) == 0) {
            mIvSpeed.setImageResource(R.mipmap.ic_speed3);
            setSpeed(2.0f);
        }
    }

    /**
     * frame(1000000) asks Glide for the video frame at 1,000,000 microseconds (one second). res
     * serves as both placeholder and error image. The options are installed as defaults on the
     * application-context request manager before this load.
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop().error(res).placeholder(res))
                .load(url)
                .into(mCoverImage);
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        ImageView imageView = (ImageView) mStartButton;
        // Playing shows pause, error shows the error selector, and every other state shows the
        // play icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.mipmap.ic_pause);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.player_error_selector);
        } else {
            imageView.setImageResource(R.mipmap.ic_video);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base call returns the new fullscreen player, which is cast to this class. Every
        // value it needs from this player (cover, listeners, source list and position, definition
        // look, live-mode hiding, login gate) is copied here, because the new player starts from
        // its own defaults.
        GSYBaseVideoPlayer sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar);
        ((SampleCoverVideo) sampleCoverVideo).loadCoverImage(mCoverOriginUrl, mDefaultRes);
        ((SampleCoverVideo) sampleCoverVideo).setPlayerListener(playerListener);

        ((SampleCoverVideo) sampleCoverVideo).mSourcePosition = mSourcePosition;
        ((SampleCoverVideo) sampleCoverVideo).mUrlList = mUrlList;
        if (canDefinition) {
            ((SampleCoverVideo) sampleCoverVideo).mIvDefinition.setVisibility(VISIBLE);
        } else {
            ((SampleCoverVideo) sampleCoverVideo).mIvDefinition.setVisibility(GONE);
        }
        // Position 0 (the setUp source) gets the 1080 icon, and any other position gets the 720
        // icon.
        if (mSourcePosition == 0) {
            ((SampleCoverVideo) sampleCoverVideo).mIvDefinition.setImageResource(R.mipmap.ic_definition_1080);
        } else {
            ((SampleCoverVideo) sampleCoverVideo).mIvDefinition.setImageResource(R.mipmap.ic_definition_720);
        }
        // Live streams (see isLiving) have no seekable timeline, so the progress bar, time labels
        // and speed button are hidden.
        if (isLiving()) {
            ((SampleCoverVideo) sampleCoverVideo).mProgressBar.setVisibility(INVISIBLE);
            ((SampleCoverVideo) sampleCoverVideo).mTotalTimeTextView.setVisibility(INVISIBLE);
            ((SampleCoverVideo) sampleCoverVideo).mCurrentTimeTextView.setVisibility(INVISIBLE);
            ((SampleCoverVideo) sampleCoverVideo).mIvSpeed.setVisibility(GONE);
        }
        ((SampleCoverVideo) sampleCoverVideo).setShouldLogin(shouldLogin);
        return sampleCoverVideo;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // Takes the source list and position back from the fullscreen player, so a definition
        // switch made in fullscreen stays in effect after exiting.
        mSourcePosition = ((SampleCoverVideo) gsyVideoPlayer).mSourcePosition;
        mUrlList = ((SampleCoverVideo) gsyVideoPlayer).mUrlList;
        if (mSourcePosition == 0) {
            mIvDefinition.setImageResource(R.mipmap.ic_definition_1080);
        } else {
            mIvDefinition.setImageResource(R.mipmap.ic_definition_720);
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Copies played and buffered progress plus both time labels between players. Each pair is
        // copied only when both views exist, so a detached player from saveState can be source or
        // target.
        super.cloneParams(from, to);
        SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) from;
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) to;
        if (sampleCoverVideo.mProgressBar != null && gsyVideoPlayer.mProgressBar != null) {
            sampleCoverVideo.mProgressBar.setProgress(gsyVideoPlayer.mProgressBar.getProgress());
            //转移下进度缓存
            sampleCoverVideo.mProgressBar.setSecondaryProgress(gsyVideoPlayer.mProgressBar.getSecondaryProgress());
        }
        if (sampleCoverVideo.mTotalTimeTextView != null && gsyVideoPlayer.mTotalTimeTextView != null) {
            sampleCoverVideo.mTotalTimeTextView.setText(gsyVideoPlayer.mTotalTimeTextView.getText());
        }
        if (sampleCoverVideo.mCurrentTimeTextView != null && gsyVideoPlayer.mCurrentTimeTextView != null) {
            sampleCoverVideo.mCurrentTimeTextView.setText(gsyVideoPlayer.mCurrentTimeTextView.getText());
        }
    }

    @Override
    protected void clearFullscreenLayout() {
        // Returns until the fullscreen enter animation has finished.
        if (!mFullAnimEnd) {
            return;
        }
        // delay is the rotation-back time reported by backToProtVideo. It is forced to 0 when
        // fullscreen animation is off, so backToNormal runs at once.
        int delay = 0;
        mIfCurrentIsFullscreen = false;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        if (!mShowFullAnimation) {
            delay = 0;
        }
        // Finds the fullscreen player through the activity's content view by its fullscreen id and
        // clears its fullscreen flag before the view returns to normal.
        ViewGroup vp = (CommonUtil.scanForActivity(getContext())).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            //清空全屏
            SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    public int getAiPlayerScreenTag() {
        return aiPlayerScreenTag;
    }

    public void setAiPlayerScreenTag(int aiPlayerScreenTag) {
        this.aiPlayerScreenTag = aiPlayerScreenTag;
    }

    /**
     * Sets up an AI player in NONE mode. Because the tag becomes 0 rather than -1, later UI state
     * changes that check for -1 no longer re-show the speed button. Headers are set before
     * startPlayLogic so the request carries them. The player starts and is paused right away,
     * muted.
     */
    public void setPlayerUrl(String url) {
        aiPlayerScreenTag = AI_PLAYER_SCREEN_NONE;
        mBackButton.setVisibility(GONE);
        mIvSpeed.setVisibility(VISIBLE);
        mFullscreenButton.setVisibility(GONE);
        setUp(url, false, "");
        GSYVideoManager.instance().setNeedMute(true);
        setMapHeadData(ConstantHolder.getInstance().getRefererHeader());
        startPlayLogic();
        GSYVideoManager.onPause();
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Only mostly vertical drags in AI mode are taken over. FULL forwards both directions,
        // HALF forwards only downward ones. Example: HALF, deltaX 10, deltaY −50 is vertical but
        // upward, so it is dropped and not passed to super either.
        if (onFingerSlideListener != null && aiPlayerScreenTag > AI_PLAYER_SCREEN_NONE && Math.abs(deltaY) > Math.abs(deltaX)) {
            if (aiPlayerScreenTag == AI_PLAYER_SCREEN_FULL || (aiPlayerScreenTag == AI_PLAYER_SCREEN_HALF && deltaY > 0)) {
                moveOffsetY = deltaY;
                onFingerSlideListener.onMove(deltaY);
            }
        } else {
            super.touchSurfaceMove(deltaX, deltaY, y);
        }
    }

    @Override
    protected void touchSurfaceUp() {
        // FULL reports true for an upward drag past 300 pixels, and HALF for a downward drag past
        // 300. Example: FULL with a last delta of −350 gives onFingerUp(true), while −200 gives
        // false. The offset is reset whenever a listener is set, even outside AI mode.
        super.touchSurfaceUp();
        if (onFingerSlideListener != null) {
            if (aiPlayerScreenTag == AI_PLAYER_SCREEN_FULL) {
                onFingerSlideListener.onFingerUp(moveOffsetY < -300);
            } else if (aiPlayerScreenTag == AI_PLAYER_SCREEN_HALF) {
                onFingerSlideListener.onFingerUp(moveOffsetY > 300);
            }
            moveOffsetY = 0;
        }
    }

    public void setOnFingerSlideListener(OnFingerSlideListener onFingerSlideListener) {
        this.onFingerSlideListener = onFingerSlideListener;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.ic_video_enlarge;
    }

    /**
     * Lays out the AI title bar for the current tag. HALF shows the full button with an 8 top
     * margin; FULL shows back with a 44 top margin. A tag of -1 changes nothing.
     */
    public void showAIVirtualUI() {
        if (aiPlayerScreenTag == AI_PLAYER_SCREEN_NONE) {
            rlTitle.setVisibility(GONE);
            imgFull.setVisibility(GONE);
        } else if (aiPlayerScreenTag == AI_PLAYER_SCREEN_HALF) {
            rlTitle.setVisibility(VISIBLE);
            imgFull.setVisibility(VISIBLE);
            imgBack.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.getTrueDp(mContext, 8);
            rlTitle.setLayoutParams(layoutParams);
        } else if (aiPlayerScreenTag == AI_PLAYER_SCREEN_FULL) {
            rlTitle.setVisibility(VISIBLE);
            imgFull.setVisibility(GONE);
            imgBack.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.getTrueDp(mContext, 44);
            rlTitle.setLayoutParams(layoutParams);
        }
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy needs the same cover, listener and login gate. Its speed button is
        // shown only when this player is not in AI mode.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        sampleCoverVideo.setPlayerListener(playerListener);
        sampleCoverVideo.setShouldLogin(shouldLogin);
        if (aiPlayerScreenTag == -1) {
            sampleCoverVideo.mIvSpeed.setVisibility(VISIBLE);
        }
        return sampleCoverVideo;
    }

    public void setCloseBtnPosition(boolean isShowOpenScreen) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        // Passes 30 when the opening screen is shown and 8 otherwise to ScreenUtils.getTrueDp for
        // the title bar's top margin.
        layoutParams.topMargin = ScreenUtils.getTrueDp(mContext, isShowOpenScreen ? 30 : 8);
        rlTitle.setLayoutParams(layoutParams);
    }

    public void showBackIcon(boolean visible) {
        if (visible) {
            imgBack.setVisibility(VISIBLE);
        } else {
            imgBack.setVisibility(GONE);
        }
    }


    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The first rendered frame hides the cover thumbnail. This is the only hiding path besides
        // onSurfaceAvailable, because setViewShowState refuses to hide it.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
        if (isStop) {
            isStop = false;
        }
        // Every new frame restarts the stall watchdog. removeMessages keeps at most one tick
        // pending, so the count only climbs once frames stop arriving.
        updateTimer = 0;
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // The thumbnail can be shown through this path but never hidden, so base UI state changes
        // cannot remove the cover before a frame is drawn.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }


    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With the TEXTURE render type the cover stays until onSurfaceUpdated reports a drawn
        // frame; other render types hide it as soon as the surface exists.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // Icons are refreshed on every tap. In a locked fullscreen only the lock button is shown.
        // Otherwise byStartedClick is set so the playing and buffering states keep the controls
        // that the tap revealed.
        checkIsMute();
        checkSpeed();
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        byStartedClick = true;

        super.onClickUiToggle(e);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Returning to normal ends the user-interaction mode, so later playing states hide the
        // controls again.
        byStartedClick = false;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");

        // The preparing state hides the containers and start button, then sets each optional
        // control from the live-stream check and the can* flags.
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        if (isLiving()) {
            setViewShowState(mTotalTimeTextView, INVISIBLE);
            setViewShowState(mProgressBar, INVISIBLE);
            setViewShowState(mCurrentTimeTextView, INVISIBLE);
            setViewShowState(mIvSpeed, View.GONE);
        } else {
            setViewShowState(mTotalTimeTextView, VISIBLE);
            setViewShowState(mProgressBar, VISIBLE);
            setViewShowState(mCurrentTimeTextView, VISIBLE);
            // The speed button is shown here only for a non-AI player (tag -1).
            if (aiPlayerScreenTag == -1) {
                setViewShowState(mIvSpeed, View.VISIBLE);
            }
        }
        if (canFloatWindow) {
            setViewShowState(mIvFloat, VISIBLE);
        } else {
            setViewShowState(mIvFloat, GONE);
        }
        if (canCast) {
            setViewShowState(mIvCast, VISIBLE);
        } else {
            setViewShowState(mIvCast, GONE);
        }
        if (canDefinition) {
            setViewShowState(mIvDefinition, VISIBLE);
        } else {
            setViewShowState(mIvDefinition, GONE);
        }
    }


    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Controls are hidden while buffering unless a tap or seek drag revealed them.
        if (!byStartedClick) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        checkIsMute();
        checkSpeed();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
        // After a tap in fullscreen, the speed button is shown only for a non-live, non-AI player.
        if (mIfCurrentIsFullscreen && byStartedClick && !isLiving() && aiPlayerScreenTag == -1) {
            setViewShowState(mIvSpeed, View.VISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once playback starts after prepare, the controls are hidden no matter how byStartedClick
        // is set.
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as user interaction, so the controls stay up while
        // buffering after the seek.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        checkIsMute();
        checkSpeed();
        // Same rule as the playing state, except live streams are not excluded here.
        if (mIfCurrentIsFullscreen && byStartedClick && aiPlayerScreenTag == -1) {
            setViewShowState(mIvSpeed, View.VISIBLE);
        }
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        checkIsMute();
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        checkIsMute();
    }

    @Override
    protected void showWifiDialog() {
        // Instead of asking first on a mobile network, playback starts at once and a mobile-data
        // tip is shown.
        startPlayLogic();
        NetUtil.toast4GTip(mContext);
    }

    //触摸屏幕调节进度
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // screenType is the current horizontal extent: mScreenHeight in landscape, mScreenWidth
        // otherwise, and 0 without an activity context, which rules out brightness.
        int screenType = getActivityContext() != null
                ? (CommonUtil.getCurrentScreenLand((Activity) getActivityContext()) ? mScreenHeight : mScreenWidth) : 0;
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer();
            // Horizontal movement wins whenever it passes the threshold. A drag that starts within
            // mSeekEndOffset of the right edge is taken as the navigation-bar area (mShowVKey)
            // rather than a seek. Live streams never seek.
            if (absDeltaX >= mThreshold) {
                //防止全屏虚拟按键
                if (!isLiving()) {
                    if (Math.abs(CommonUtil.getScreenWidth(getContext()) - mDownX) > mSeekEndOffset) {
                        mChangePosition = true;
                        mDownPosition = getCurrentPositionWhenPlaying();
                    } else {
                        mShowVKey = true;
                    }
                }
            } else {
                // noEnd is false when the drag starts within mSeekEndOffset of the bottom edge.
                // Such drags adjust neither brightness nor volume.
                final boolean noEnd = Math.abs(CommonUtil.getScreenHeight(getContext()) - mDownY) > mSeekEndOffset;
                if (mFirstTouch) {
                    // Brightness or volume is fixed on the first move of a touch. Example:
                    // screenType 1080 and mDownX 300 gives 300 < 540, so brightness is chosen if
                    // noEnd holds.
                    mBrightness = (mDownX < screenType * 0.5f) && noEnd;
                    mFirstTouch = false;
                }
                if (!mBrightness) {
                    mChangeVolume = noEnd;
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                mShowVKey = !noEnd;
            }
        }

    }

    /**
     * onStart replaces starting playback when shouldLogin is set; the other two handle the
     * floating-window and cast buttons.
     */
    public interface PlayerListener {
        void onStart();

        void onFloatWindowClick();

        void OnCastClick();

    }

    /**
     * onMove receives the vertical drag delta in AI mode, and onFingerUp reports whether the drag
     * passed the 300-pixel threshold.
     */
    public interface OnFingerSlideListener {
        void onMove(float offsetY);

        void onFingerUp(boolean isUp);

        void clickButton(boolean isBack, boolean isClose, boolean isFull);
    }


    /**
     * Any url containing ".m3u8" is treated as live, with query strings included; an empty or null
     * url is not.
     */
    public boolean isLiving() {
        if (TextUtils.isEmpty(mUrl)) {
            return false;
        }
        return mUrl.contains(".m3u8");
    }

    /**
     * Set by a UI tap or a seek-bar drag and cleared by changeUiToNormal; it decides whether
     * playing and buffering states keep the controls visible.
     */
    protected boolean byStartedClick;
    private long updateTimer = 0;
    private boolean isStop;
    /**
     * Watchdog for stalled video. Every onSurfaceUpdated resets updateTimer and schedules message
     * 1 one second ahead, so this only reaches 3 when no new frame has arrived for about three
     * seconds while not paused; a tick while paused starts the count again. At that point it
     * sets isStop, stops ticking, and reports weekNet only if a second source exists to fall
     * back to.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Each tick counts one second without a frame; onSurfaceUpdated resets the count to 0
            // whenever a frame arrives.
            updateTimer++;
            if (mCurrentState == CURRENT_STATE_PAUSE) {
                updateTimer = 0;
            }
            // The next tick is posted before the threshold check, so the removeMessages below also
            // cancels the tick just posted.
            mHandler.sendEmptyMessageDelayed(1, 1000);
            if (updateTimer >= 3) {
                isStop = true;
                mHandler.removeMessages(1);
                // With only the setUp source in the list there is nothing to fall back to, so no
                // weak-network report is sent.
                if (videoStatusListener != null && mUrlList.size() > 1) {
                    videoStatusListener.weekNet();
                }
            }
        }
    };

    /**
     * 重新挂载渲染层并同步播放状态
     */
    public void setSurfaceToPlay() {
        // Adds the render view, registers this player as the manager listener so callbacks reach
        // it again, and only then syncs the UI with the manager state.
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }


    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // Every setUp rebuilds the list with just this url as entry 0, so setStandardVideo must be
        // called after setUp. mSourcePosition is not reset here.
        mUrlList = new ArrayList<>();
        mUrlList.add(new SwitchVideoModel("高清", url));
        return super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    /**
     * Returns a detached player holding only the progress bar and time label values; cloneState
     * copies them back onto this view.
     */
    public SampleCoverVideo saveState() {
        SampleCoverVideo videoCoverPlayer = new SampleCoverVideo(getContext());
        cloneParams(this, videoCoverPlayer);
        return videoCoverPlayer;
    }

    public void cloneState(SampleCoverVideo videoCoverPlayer) {
        cloneParams(videoCoverPlayer, this);
    }


    /**
     * These setters write the base fields directly and skip setUp, so mUrlList and the source
     * position are left unchanged.
     */
    public void setSwitchUrl(String url) {
        mUrl = url;
        mOriginUrl = url;
    }

    public void setSwitchCache(boolean cache) {
        mCache = cache;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }

    /**
     * 添加流畅清晰度的视频
     *
     * @param url
     */
    public void setStandardVideo(String url) {
        // Adds the second source only when ListUtils.isListValued(mUrlList) holds and the url is
        // non-empty. Each call appends another entry.
        if (ListUtils.isListValued(mUrlList) && !TextUtils.isEmpty(url)) {
            mUrlList.add(new SwitchVideoModel("流畅", url));
        }
    }

    /**
     * Non-null only while a definition switch is pending: set in showSwitchDialog and cleared by
     * resolveChangedResult.
     */
    private GSYVideoManager mTmpManager;

    private VideoStatusListener videoStatusListener;

    /**
     * 当前播放的资源位置
     */
    private int mSourcePosition = 0;
    /**
     * 切换清晰度前的资源位置
     */
    private int mPreSourcePosition = 0;


    /**
     * True from a definition choice until resolveChangedResult runs after success or failure; it
     * blocks the speed and definition buttons.
     */
    private boolean isChanging;

    /**
     * Listener of the temporary manager during a switch. Prepare leads to start and seek, and seek
     * completion leads to the swap. Errors roll back to the previous source.
     */
    private GSYMediaPlayerListener gsyMediaPlayerListener = new GSYMediaPlayerListener() {
        @Override
        public void onPrepared() {

            if (videoStatusListener != null) {
                // The name reported is that of the new source, since mSourcePosition was already
                // moved to the chosen index.
                videoStatusListener.changeSuccess(mUrlList.get(mSourcePosition).getName());
            }

            if (mTmpManager != null) {
                mTmpManager.start();
                // Seeks the new source to the position of the still-active player, so playback
                // continues from the same point after the swap.
                mTmpManager.seekTo(getCurrentPositionWhenPlaying());

            }
        }

        @Override
        public void onAutoCompletion() {

        }

        @Override
        public void onCompletion() {

        }

        @Override
        public void onBufferingUpdate(int percent) {

        }

        @Override
        public void onSeekComplete() {
            if (mTmpManager != null) {
                // The swap order matters. The old instance is captured first, the temporary
                // manager becomes the global one, and the listeners are moved over so this view
                // keeps getting callbacks. The surface is taken from the old player before it is
                // given to the new one, and the old player is released last.
                GSYVideoBaseManager temp = GSYVideoManager.instance();
                GSYVideoManager.changeManager(mTmpManager);
                mTmpManager.setLastListener(temp.lastListener());
                mTmpManager.setListener(temp.listener());
                temp.setDisplay(null);
                Debuger.printfError("**** showDisplay onSeekComplete ***** " + mSurface);
                Debuger.printfError("**** showDisplay onSeekComplete isValid***** " + mSurface.isValid());
                mTmpManager.setDisplay(mSurface);
                changeUiToPlayingClear();
                resolveChangedResult();
                temp.releaseMediaPlayer();

            }
        }

        @Override
        public void onError(int what, int extra) {
            // Restores the index saved before the switch and releases the temporary player. UI
            // work is posted to the view's thread. Example: a failed switch 0→1 restores position
            // 0, and resolveChangedResult resets mUrl to entry 0.
            mSourcePosition = mPreSourcePosition;
            if (mTmpManager != null) {
                mTmpManager.releaseMediaPlayer();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    resolveChangedResult();
                    Toast.makeText(mContext, "change Fail", Toast.LENGTH_LONG).show();
                }
            });

        }

        @Override
        public void onInfo(int what, int extra) {

        }

        @Override
        public void onVideoSizeChanged() {

        }

        @Override
        public void onBackFullscreen() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onVideoResume(boolean seek) {

        }
    };

    private void showSwitchDialog() {

        // The icon is updated even when the same entry is picked or nothing is playing. An actual
        // switch happens only for a new index while playing or paused.
        DefinitionDialog definitionDialog = new DefinitionDialog(mContext, mUrlList, mSourcePosition, position -> {
            if (position == 0) {
                mIvDefinition.setImageResource(R.mipmap.ic_definition_1080);
            } else {
                mIvDefinition.setImageResource(R.mipmap.ic_definition_720);
            }
            if (mSourcePosition != position) {
                if ((mCurrentState == CURRENT_STATE_PLAYING)
                        || (mCurrentState == CURRENT_STATE_PAUSE)) {
                    String url = mUrlList.get(position).getUrl();
                    cancelProgressTimer();
                    hideAllWidget();
                    // The previous index is saved before mSourcePosition changes, so onError can
                    // roll back.
                    mPreSourcePosition = mSourcePosition;
                    isChanging = true;
                    if (videoStatusListener != null) {
                        videoStatusListener.startChange(position);
                    }
                    mSourcePosition = position;
                    mTmpManager = GSYVideoManager.tmpInstance(gsyMediaPlayerListener);
                    mTmpManager.initContext(getContext().getApplicationContext());
                    // resolveChangeUrl writes the fields only when mTmpManager is non-null, so it
                    // has to follow tmpInstance. prepare then reads the updated mUrl.
                    resolveChangeUrl(mCache, mCachePath, url);
                    mTmpManager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null);
                    changeUiToPlayingBufferingShow();
                }
            }
        });
        definitionDialog.show();

    }


    public void setVideoStatusListener(VideoStatusListener videoStatusListener) {
        this.videoStatusListener = videoStatusListener;
    }


    /**
     * Updates the cache settings and both url fields, but does nothing when no switch is in
     * progress.
     */
    private void resolveChangeUrl(boolean cache, File path, String url) {
        if (mTmpManager != null) {
            mCache = cache;
            mCachePath = path;
            mOriginUrl = url;
            mUrl = url;
        }
    }


    /**
     * 替换完成后，必要的调整
     */
    private void resolveChangedResult() {
        // Rebuilds the url from the list entry at the current index: the new one after success,
        // the restored one after an error. mTmpManager is still set at this point, so
        // resolveChangeUrl applies before it is cleared.
        isChanging = false;
        final String url = mUrlList.get(mSourcePosition).getUrl();
        resolveChangeUrl(mCache, mCachePath, url);
        mTmpManager = null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.player_video;
    }

    public ImageView getIvDefinition() {
        return mIvDefinition;
    }
}
