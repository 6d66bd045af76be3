/*
 * Shows a video player floating over an AbsoluteLayout (videoLayout), placed by absolute x/y so
 * that it covers an anchor view (parentView). For landscape full screen it is moved to fill the
 * layout, and for portrait it is moved back over the anchor. The constructor measures the status
 * bar, builds flParam from the anchor's window position, inflates the player on first use and
 * starts playback; play() re-anchors it and restarts with a new URL. flParam is the geometry the
 * placement methods rewrite before calling updateViewLayout. parentWidth/parentHeight are captured
 * when full screen is requested, so that portrait can restore them. The host forwards lifecycle,
 * back-press and configuration callbacks here.
 */
package com.welmenia.scfocus.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jiongbull.jlog.JLog;
import com.welmenia.ijkplayLib.widget.PlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.view.CircleProgressBar;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * Registered with the IjkVideoView in initVideo, so buffering percent flows into onBufferingUpdate
 * and from there to the circular progress bar.
 */
public class FloatViedioUtils implements IMediaPlayer.OnBufferingUpdateListener {
    /**
     * Current size and position of the media view inside videoLayout; x/y come from the anchor's
     * window location minus the status bar height and otherHeight.
     */
    private AbsoluteLayout.LayoutParams flParam;
    private Context context;
    private PlayerView playerView;
    private IjkVideoView mVideoView;
    private View mediaView;
    private SCFMediaController mediaController;
    private Uri uri;
    private CircleProgressBar circlePb;
    private ImageView ivDefaultPic;
    private ProgressBar pb;//全屏下的进度条
    private View parentView;//外部容器
    private AbsoluteLayout videoLayout;//容放所有播放器VideoPlayer的容器
    private View backView;

    private AbsoluteLayout.LayoutParams tempParam;
    //video动画变量
    private int parentHeight;
    private int parentWidth;
    private int parentX;
    private int parentY;

    private String currentPath;
    private int statusHeight;
    /**
     * Playback position captured when full screen is toggled, or supplied by the host through
     * setCurrentPostion.
     */
    private long currentPostion;
    /**
     * Read only when the media view is first inflated, which happens inside the constructor, so it
     * must be passed in at construction to take effect.
     */
    private boolean isBackValued;//是否添加覆盖在播放器下方的背景view
    private int backViewColor;

    /**
     * Defaults to no background view and no extra height offset.
     */
    public FloatViedioUtils(Context context, View parentView, AbsoluteLayout videoLayout, String path) {
        this(context, parentView, videoLayout, path, false);
    }

    public FloatViedioUtils(Context context, View parentView, AbsoluteLayout videoLayout, String path, boolean isBackValued) {
        this(context, parentView, videoLayout, path, isBackValued, 0);
    }

    /**
     * parentView should already be laid out, because its current width, height and window location
     * become the player's initial geometry.
     */
    public FloatViedioUtils(Context context, View parentView, AbsoluteLayout videoLayout, String path, boolean isBackValued, int otherHeight) {
        this.context = context;
        this.isBackValued = isBackValued;
        this.otherHeight = otherHeight;
        // activity must be set before getStatusHeight runs below, because that method reads it;
        // with a non-Activity context it stays null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        this.parentView = parentView;
        this.videoLayout = videoLayout;
        // Measured before init, because init subtracts it from the anchor's window y.
        statusHeight = getStatusHeight();
        init(path);
    }

    public void setCurrentPostion(long currentPostion) {
        this.currentPostion = currentPostion;
    }

    private void init(String path) {
        flParam = new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
        // The player takes the anchor's exact size.
        flParam.width = parentView.getWidth();
        flParam.height = parentView.getHeight();
        int[] location = new int[2];
        parentView.getLocationInWindow(location);
        flParam.x = location[0];
        // Converts window coordinates to layout coordinates; e.g. anchor at window y 300, status
        // bar 72, otherHeight 0 gives y = 228.
        flParam.y = location[1] - statusHeight - otherHeight;
        // Resets any scroll so the absolute x/y apply to the unscrolled layout.
        if (videoLayout.getScrollY() != 0) {
            videoLayout.scrollTo(0, 0);
        }
        // First call: inflate the player, which initFloatView adds hidden, then reveal it before
        // starting playback.
        if (mediaView == null) {
            initFloatView();
            if (mediaView.getVisibility() == View.GONE) {
                mediaView.setVisibility(View.VISIBLE);
            }
            playerView.setPlaySource(path).startPlay();
        } else {
            if (mediaView.getVisibility() == View.GONE) {
                mediaView.setVisibility(View.VISIBLE);
            }
            // Later calls reuse the existing view and only move it to the new anchor's geometry.
            videoLayout.updateViewLayout(mediaView, flParam);
            playerView.setPlaySource(path).startPlay();
        }
    }

    /**
     * Extra height subtracted from the y offset in addition to the status bar, e.g. a toolbar
     * sitting between the window top and videoLayout.
     */
    private int otherHeight;//消除指定高度

    private Activity activity;

    //使用LayoutInflate代替手工添加view到界面
    private void initFloatView() {
        // Inflation happens once; later calls fall through to the else branch and only reposition
        // the existing view.
        if (mediaView == null) {
            mediaView = LayoutInflater.from(context).inflate(
                    R.layout.test, null);
            if (isBackValued) {
                //添加一个背景view,默认白色
                if (backView == null) {
                    backView = new View(context);
                    backView.setBackgroundColor(backViewColor == 0 ? Color.WHITE : backViewColor);
                }
                // Copies flParam so the background keeps the player's size but is pinned to the
                // layout's top-left corner.
                AbsoluteLayout.LayoutParams backParams = new AbsoluteLayout.LayoutParams(flParam);
                JLog.e("back x:" + backParams.x + " y:" + backParams.y + " w:" + backParams.width);
                backParams.x = 0;
                backParams.y = 0;
                // Added before mediaView, so it lies underneath the player in drawing order.
                videoLayout.addView(backView, backParams);
            }
            // The cast requires context to be an Activity. The full-screen listener passed here is
            // a field initializer, so it is already set when the constructor reaches this point.
            playerView = new PlayerView((Activity) context, mediaView)
                    .setAutoPlay(true)
                    .setScaleType(4)
                    .hideMenu(true)
                    .forbidTouch(false)
                    .setForbidHideControlPanl(false)
                    .setFullScreenListener(playerViewFullListerner);
            // Added hidden; callers make it visible once it is in place.
            mediaView.setVisibility(View.GONE);
            videoLayout.addView(mediaView, flParam);
        } else if (parentView != null) {
            flParam.width = parentView.getWidth();
            flParam.height = parentView.getHeight();
            int[] location = new int[2];
            parentView.getLocationInWindow(location);
            flParam.x = location[0];
            // Only statusHeight is subtracted here, not otherHeight.
            flParam.y = location[1] - statusHeight;
            videoLayout.updateViewLayout(mediaView, flParam);
        }
    }

    public void setOtherHeight(int otherHeight) {
        this.otherHeight = otherHeight;
    }

    /**
     * An empty or null URL is ignored; a null parentView keeps the previous anchor.
     */
    public void play(String url, View parentView) {
        JLog.e("url :" + url + "  parentView=" + parentView);
        if (!TextUtils.isEmpty(url)) {
            if (parentView != null) {
                this.parentView = parentView;
            }
            init(url);
        }
    }

    /**
     * Returns false if the player was never created.
     */
    public boolean isPlaying() {
        // 334: player status "playing"
        return playerView != null && playerView.getStatus() == PlayerView.STATUS_PLAYING;
    }

    /**
     * Chainable setters; both affect only a background view that has not been created yet.
     */
    public FloatViedioUtils setBackValued(boolean backValued) {
        isBackValued = backValued;
        return this;
    }

    public FloatViedioUtils setBackViewColor(int backViewColor) {
        this.backViewColor = backViewColor;
        return this;
    }

    /**
     * Wires an IjkVideoView found inside v. A non-zero start position hides the loading indicator
     * and default picture straight away, since a resumed video has no need for them.
     */
    private void initVideo(View v, final String path, long position) {
        mVideoView = (IjkVideoView) v.findViewById(R.id.buffer);
        View vpb = v.findViewById(R.id.v_pb);
        circlePb = (CircleProgressBar) v.findViewById(R.id.down_circle_progress);
        ivDefaultPic = (ImageView) v.findViewById(R.id.iv_news_detail_df);
        if (position != 0) {
            vpb.setVisibility(View.GONE);
            ivDefaultPic.setVisibility(View.GONE);
        }
        mediaController = new SCFMediaController(context, true, v.findViewById(R.id.ll));
        mediaController.setOnFullScreenListener(new SCFMediaController.OnFullScreenListener() {
            @Override
            public void onChange(View view) {
                // Remembers position and source before the rotation so they survive the
                // orientation change.
                currentPostion = mVideoView.getCurrentPosition();
                currentPath = path;
                int ori = context.getResources().getConfiguration().orientation;     //获取屏幕方向
                // In portrait, record the anchor's size and position for the later return, then
                // request sensor landscape. In landscape, leave full screen, restore the small
                // geometry and lock portrait.
                if (ori != Configuration.ORIENTATION_LANDSCAPE) {
                    if (parentView != null) {
                        parentHeight = parentView.getHeight();
                        parentWidth = parentView.getWidth();
                        int[] location = new int[2];
                        parentView.getLocationInWindow(location);
                        parentX = location[0];
                        parentY = location[1];
                    }
                    if (context instanceof Activity) {
                        ((Activity) context).setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                } else {
                    quitFullScreen();
                    if (tempParam != null) {
                        flParam = tempParam;
                    }
                    // The video surface is resized together with its container so the picture
                    // matches the restored box.
                    mVideoView.setVideoSize(flParam.width, flParam.height);
                    videoLayout.updateViewLayout(mediaView, flParam);
                    if (context instanceof Activity) {
                        ((Activity) context).setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        });
        mediaController.setOnPlayButtonListener(new SCFMediaController.OnPlayButtonListener() {
            @Override
            public void onButtonClick(boolean isClick) {
            }
        });
        mediaController.setVisibility(View.GONE);
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                switch (what) {
                    // Buffering shows the circular progress bar from 0; the default picture is
                    // hidden only if playback has not started.
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (!mVideoView.isPlaying()) {
                            mVideoView.pause();
                            if (ivDefaultPic != null) {
                                ivDefaultPic.setVisibility(View.GONE);
                            }
                        }
                        circlePb.setVisibility(View.VISIBLE);
                        circlePb.setProgress(0);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        // When buffering ends, videoPlay hides the indicators and resumes.
                        videoPlay();
                        break;
                }
                // Returning true marks the info event as handled.
                return true;
            }
        });
        mVideoView.setOutBufferinglisterner(this);
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Repositions the already inflated view to the anchor once the media is ready.
                initFloatView();
                // The controller is hidden 100 ms later, posted to the view's queue so it runs
                // after the controller has been shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVideoView.post(new Runnable() {
                            @Override
                            public void run() {
                                mediaController.hide();
                            }
                        });
                    }
                }, 100);
                videoPlay();
            }
        });
        uri = Uri.parse(path);
        mVideoView.setVideoURI(uri);
    }


    /**
     * False before any view has been inflated.
     */
    public boolean isMediaShowing() {
        if (mediaView == null) {
            return false;
        }
        return mediaView.getVisibility() == View.VISIBLE;
    }

    private boolean isForbidFull;

    public void setForbidFull(boolean forbidFull) {
        isForbidFull = forbidFull;
    }

    /**
     * True only when the player consumed the back press, e.g. by leaving full screen.
     */
    public boolean onBackPress() {
        return playerView != null && playerView.onBackPressed();
    }

    /**
     * Has no effect until the player exists.
     */
    public void setFullScreenClick(PlayerView.IFullScreenClick click){
        if (playerView!=null){
            playerView.setFullScreenClick(click);
        }
    }

    /**
     * Clears the full-screen window flag, then after 100 ms restores the size captured when full
     * screen was requested and re-reads the anchor's current window position.
     */
    public void onChangeToPortrait() {
        if (playerView != null) {
            playerView.setPortrait(true);
        }
        quitFullScreen();
        if (parentView != null) {
            parentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (parentView != null) {
                        int[] location = new int[2];
                        parentView.getLocationInWindow(location);
                        flParam.width = parentWidth;
                        flParam.height = parentHeight;
                        flParam.x = location[0];
                        flParam.y = location[1] - statusHeight - otherHeight;
                        // Lets touches pass through the layout again, undoing the
                        // setClickable(true) done for landscape.
                        videoLayout.setClickable(false);
                    }
                    if (mVideoView != null) {
                        videoLayout.updateViewLayout(mediaView, flParam);
                    }

                    if (playerView != null) {
                        videoLayout.updateViewLayout(mediaView, flParam);
                    }
                }
            }, 100);
        }
    }

    public void onConfigurationChangedEnd(Configuration newConfig) {
        if (playerView != null) {
            playerView.toggleProcessDurationOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Sets the window to full screen and makes videoLayout clickable, so touches on it do not
     * reach views beneath. After 200 ms the player is stretched to the layout's whole area at
     * origin (0,0).
     */
    public void onChangeToPortraitLandscape() {
        if (playerView != null) {
            playerView.setPortrait(false);
        }
        if (activity != null) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        videoLayout.setClickable(true);
        if (parentView != null) {
            parentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Read on a later frame, after the layout has taken its landscape size.
                    flParam.width = videoLayout.getWidth();
                    flParam.height = videoLayout.getHeight();
                    flParam.x = 0;
                    flParam.y = 0;
                    if (mVideoView != null) {
                        mVideoView.setVideoSize(flParam.width, flParam.height);
                        videoLayout.updateViewLayout(mediaView, flParam);
                    }
                    if (playerView != null) {
                        videoLayout.updateViewLayout(mediaView, flParam);
                    }
                }
            }, 200);
        }

    }

    public void onPause() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        if (playerView != null) {
            playerView.onPause();
        }
    }

    /**
     * The IjkVideoView is stopped only if it is playing, but it is released in every case.
     */
    public void onDestory() {
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
            mVideoView.release(false);
        }
        if (playerView != null) {
            playerView.onDestroy();
        }
    }

    public void onResume() {
        if (playerView != null) {
            playerView.onResume();
        }
    }


    /**
     * 退出全屏幕显示
     */
    private void quitFullScreen() {
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            final WindowManager.LayoutParams attrs = a.getWindow().getAttributes();
            // Clears the bit through the attribute copy and writes it back so the status bar shows
            // again.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            a.getWindow().setAttributes(attrs);
            a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Assumes initVideo has run, since it dereferences the views found there.
     */
    private void videoPlay() {
        ivDefaultPic.setVisibility(View.GONE);
        mVideoView.start();
        circlePb.setVisibility(View.GONE);
    }

    private boolean isStop = false;

    /**
     * isStop is set only when the video was actually playing, so showVideView resumes only videos
     * that were paused here.
     */
    public void stopVideoView() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
            isStop = true;
        }
        if (mediaView != null) {
            mediaView.setVisibility(View.GONE);
        }
        if (playerView != null) {
            playerView.stopPlay();
        }
    }

    private void showVideView() {
        if (isStop && mVideoView != null) {
            mediaView.setVisibility(View.VISIBLE);
            mVideoView.start();
            isStop = false;
        }
    }

    /**
     * 获取通知栏高度
     */
    public int getStatusHeight() {
        // Stays -1 if any step fails, including when no Activity was supplied; the failure is
        // caught and logged.
        int statusHeight = -1;
        try {
            // Reads the platform's internal dimension class by reflection; the field value is a
            // resource id, which is then resolved to pixels.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = activity.getResources()
                    .getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("getStatusHeight", "getStatusHeight:" + statusHeight);
        return statusHeight;
    }

    public IjkVideoView getVideoView() {
        return mVideoView;
    }

    public void setVideoView(IjkVideoView videoView) {
        this.mVideoView = videoView;
    }

    public View getParentView() {
        return parentView;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public SCFMediaController getMediaController() {
        return mediaController;
    }

    public void setMediaController(SCFMediaController mediaController) {
        this.mediaController = mediaController;
    }

    private boolean isAboutStatusHeiht = true;

    public boolean isAboutStatusHeiht() {
        return isAboutStatusHeiht;
    }

    public void setAboutStatusHeiht(boolean aboutStatusHeiht) {
        isAboutStatusHeiht = aboutStatusHeiht;
    }

    /**
     * In portrait it records the anchor geometry and requests landscape unless isForbidFull is
     * set. In landscape it leaves full screen, moves the player back and locks portrait.
     */
    private View.OnClickListener playerViewFullListerner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            currentPostion = playerView.getCurrentPosition();
            int ori = context.getResources().getConfiguration().orientation;     //获取屏幕方向
            if (ori != Configuration.ORIENTATION_LANDSCAPE) {
                if (!isForbidFull) {
                    if (parentView != null) {
                        parentHeight = parentView.getHeight();
                        parentWidth = parentView.getWidth();
                        int[] location = new int[2];
                        parentView.getLocationInWindow(location);
                        parentX = location[0];
                        parentY = location[1];
                    }
                    if (context instanceof Activity) {
                        ((Activity) context).setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }
            } else {
                quitFullScreen();
                if (tempParam != null) {
                    flParam = tempParam;
                }
                videoLayout.updateViewLayout(mediaView, flParam);
                if (context instanceof Activity) {
                    ((Activity) context).setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    };

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        // Shows the buffer percentage; pb is hidden once any data has arrived.
        circlePb.setProgress(percent);
        if (percent > 0 && pb.getVisibility() == View.VISIBLE) {
            pb.setVisibility(View.GONE);
        }
    }
}
