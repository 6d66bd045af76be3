/*
 * Runs a floating mini video player for one news item as an app-wide singleton, so every field
 * below is shared by each window it builds. The caller must set a `NewsItemModel` before calling
 * `initFloatView`, and a `NewsWindowManager` before any control is dragged or tapped.
 * `initFloatView` inflates the layout once, then rebinds all listeners and restarts playback on
 * each call. Four controls share the touch fields: a drag of at least 5 px moves the window
 * through `updateView`, and only a release with no drag counts as a tap. Tapping the title saves
 * the playback position for a single read through `getVideoProgress`.
 */
package com.welmenia.scfocus.widget.floatnews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;

import java.lang.reflect.Field;

public class FloatNewsWindow {

    private VideoView mVideoView;
    private ImageView mIvPause;

    /**
     * Created eagerly, so `getInstance()` never returns null. Later `initFloatView` calls rebind
     * this same object to new views.
     */
    private static FloatNewsWindow ourInstance = new FloatNewsWindow();

    public static FloatNewsWindow getInstance() {
        return ourInstance;
    }

    private View view;
    private NewsWindowManager newsWindowManager;

    public NewsWindowManager getWindowManager() {
        return newsWindowManager;
    }

    private NewsItemModel mNewsItemModel;

    /**
     * Last raw touch point, shared by all four control listeners. Each ACTION_DOWN overwrites it,
     * so only one gesture can be tracked at a time.
     */
    private int mTouchStartX, mTouchStartY;

    public void setWindowManager(NewsWindowManager newsWindowManager) {
        this.newsWindowManager = newsWindowManager;
    }

    public NewsItemModel getNewsItemModel() {
        return mNewsItemModel;
    }

    public void setNewsItemModel(NewsItemModel newsItemModel) {
        mNewsItemModel = newsItemModel;
    }

    private String videoUrl;
    private boolean isPause = false;//是否暂停
    private boolean isMute;
    /**
     * Set during ACTION_MOVE once the drag threshold is passed. ACTION_UP reads it so that a drag
     * does not also fire the control's tap action.
     */
    private boolean move = false;
    /**
     * Position in ms, saved when the title is tapped. It is returned only while `reverse` is true.
     */
    private int progress;
    /**
     * One-shot flag. The title tap sets it and `getVideoProgress` clears it.
     */
    private boolean reverse;
    /**
     * Does nothing if no manager has been set.
     */
    public void dismiss() {
        if (newsWindowManager != null) {
            newsWindowManager.dismiss();
        }
    }

    public boolean isShowing() {
        if (newsWindowManager == null) return false;
        return newsWindowManager.isShowing();
    }

    /**
     * Acts only when playing and after `initFloatView` has bound the views. Otherwise repeated
     * calls are harmless. `ic_pause_float` is the icon this class shows while paused.
     */
    public void pauseVideo() {
        if (!getInstance().isPause()) {
            //暂停播放
            if (mIvPause != null) {
                mIvPause.setImageResource(R.mipmap.ic_pause_float);
                mVideoView.pause();
                getInstance().setPause(true);
            }
        }
    }
    /**
     * The first call after a title tap returns the position saved before the window closed, then
     * clears the flag. Later calls read the live position, which needs `mVideoView` to be bound.
     */
    public int getVideoProgress() {
        if(reverse){
            reverse = false;
            return progress;
        }else{
            return mVideoView.getCurrentPosition();
        }
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * `start` is a position in ms, applied by `seekTo` once the video is prepared. Passing 0 plays
     * from the beginning.
     */
    @SuppressLint("ClickableViewAccessibility")
    public View initFloatView(final Context context, String videoUrl, long start) {
        this.videoUrl = videoUrl;
        if (view == null) {
            // The layout is inflated only once and reused by later calls, so listeners set below
            // replace earlier ones.
            view = View.inflate(context, R.layout.view_floating_news, null);
        }
        ImageView ivThumb = view.findViewById(R.id.thumb_floating_view);
        // Uses the application context for image loading rather than the `context` passed in.
        ImageUtil.setNewsImage(BaseApplication.getContext(), mNewsItemModel.getNewsImage(), ivThumb);

        // Close button: a tap removes the window, and a drag moves it.
        view.findViewById(R.id.iv_small_close).setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    move = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) event.getRawX();
                    int moveY = (int) event.getRawY();
                    int dx = moveX - mTouchStartX;
                    int dy = moveY - mTouchStartY;
                    // Example: down at (100,200), then a move to (103,202) gives dx=3 and dy=2, so
                    // the window stays put. The start point still advances, so a slow drag under 5
                    // px per event never moves the window.
                    if (Math.abs(dx) >= 5 || Math.abs(dy) >= 5) {
                        newsWindowManager.updateView(dx, dy);
                        move = true;
                    }
                    // Advancing the start point on every move makes each `updateView` call a
                    // per-event delta rather than a running total.
                    mTouchStartX = moveX;
                    mTouchStartY = moveY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!move) {
                        dismiss();
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
        ImageView ivMute = view.findViewById(R.id.iv_mute);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Mute button: a tap flips `isMute` and applies volume 0 or 1 together with the matching
        // icon.
        ivMute.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    move = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) event.getRawX();
                    int moveY = (int) event.getRawY();
                    int dx = moveX - mTouchStartX;
                    int dy = moveY - mTouchStartY;
                    if (Math.abs(dx) >= 5 || Math.abs(dy) >= 5) {
                        newsWindowManager.updateView(dx, dy);
                        move = true;
                    }
                    mTouchStartX = moveX;
                    mTouchStartY = moveY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!move) {
                        isMute = !isMute;
                        if (isMute) {
                            setVolume(0.0f,mVideoView);
                            ivMute.setImageResource(R.mipmap.ic_mute_float);
                        } else {
                            setVolume(1.0f,mVideoView);
                            ivMute.setImageResource(R.mipmap.ic_mute_float_un);
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        });

        mVideoView = view.findViewById(R.id.video_view);
        mIvPause = view.findViewById(R.id.iv_pause);
        mIvPause.setImageResource(R.mipmap.ic_play_float);
        // Resets the shared pause flag so that the pause button starts in the playing state for
        // the new video.
        getInstance().setPause(false);
        mVideoView.setVideoPath(videoUrl);
        // Runs once the video path is prepared. Type 3 hides the thumbnail, and every other type
        // keeps it visible over the video.
        mVideoView.setOnPreparedListener(mp -> {
            mVideoView.setFocusable(false);
            if (mNewsItemModel.getNewsType() == 3) {
                ivThumb.setVisibility(View.GONE);
                ivThumb.setFocusable(false);
            } else {
                ivThumb.setVisibility(View.VISIBLE);
                ivThumb.setFocusable(true);
            }
            if (start != 0&&!this.videoUrl.contains(".m3u8")) {//恢复传入的播放进度，m3u8 流不跳转
                progress = (int) start;
                mVideoView.seekTo((int) start);
            }
            // Type 2 always starts unmuted. Other types follow the global mute setting from
            // `ConstantHolder`.
            if(mNewsItemModel.getNewsType() == 2){
                isMute = false;
            }else{
                isMute = ConstantHolder.getInstance().isMute();
            }
            if (isMute) {
                setVolume(0.0f,mVideoView);
                ivMute.setImageResource(R.mipmap.ic_mute_float);
            } else {
                setVolume(1.0f,mVideoView);
                ivMute.setImageResource(R.mipmap.ic_mute_float_un);
            }

        });
        // `VideoView` defers starting until preparation finishes, so calling `start` right after
        // `setVideoPath` is allowed.
        mVideoView.start();
        // Pause button: a tap toggles between pause and start. The icon changes first, and the
        // shared flag flips afterwards.
        mIvPause.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    move = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) event.getRawX();
                    int moveY = (int) event.getRawY();
                    int dx = moveX - mTouchStartX;
                    int dy = moveY - mTouchStartY;
                    if (Math.abs(dx) >= 5 || Math.abs(dy) >= 5) {
                        newsWindowManager.updateView(dx, dy);
                        move = true;
                    }
                    mTouchStartX = moveX;
                    mTouchStartY = moveY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!move) {
                        if (!getInstance().isPause()) {
                            //暂停播放
                            mIvPause.setImageResource(R.mipmap.ic_pause_float);
                            mVideoView.pause();
                        } else {
                            mIvPause.setImageResource(R.mipmap.ic_play_float);
                            mVideoView.start();
                        }
                        mVideoView.setFocusable(false);
                        // Makes the title a single-line marquee that repeats without limit. A
                        // marquee only scrolls while its `TextView` is focused, hence the focus
                        // settings.
                        tvTitle.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                        tvTitle.setFocusable(true);
                        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        tvTitle.setSingleLine();
                        tvTitle.setFocusableInTouchMode(true);
                        tvTitle.setHorizontallyScrolling(true);
                        getInstance().setPause(!getInstance().isPause());
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
        // On completion, a playing video is marked paused at its end. If the flag already said
        // paused, playback restarts instead, and the flag is toggled either way.
        mVideoView.setOnCompletionListener(mp -> {
            if(!getInstance().isPause()) {
                //暂停播放
                mIvPause.setImageResource(R.mipmap.ic_pause_float);
                mVideoView.pause();
            } else {
                mIvPause.setImageResource(R.mipmap.ic_play_float);
                mVideoView.start();
            }
            getInstance().setPause(!getInstance().isPause());
        });
        tvTitle.setText(mNewsItemModel.getNewsTitle());
        // Title tap: saves the position and sets `reverse` before `dismiss`, so the news page can
        // resume from that point. It then brings the app's task to the front and opens the news
        // page.
        tvTitle.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    move = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) event.getRawX();
                    int moveY = (int) event.getRawY();
                    int dx = moveX - mTouchStartX;
                    int dy = moveY - mTouchStartY;
                    if (Math.abs(dx) >= 5 || Math.abs(dy) >= 5) {
                        newsWindowManager.updateView(dx, dy);
                        move = true;
                    }
                    mTouchStartX = moveX;
                    mTouchStartY = moveY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!move) {
                        progress = mVideoView.getCurrentPosition();
                        reverse = true;
                        dismiss();
                        newsWindowManager.setTopApp(context);
                        SkipUtil.skipToNewsPage(context, mNewsItemModel);
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
        return view;
    }
    // 通过反射取 VideoView 内部的 MediaPlayer 设置音量，失败时忽略
    private void setVolume(float voloume,Object object) {
        try {
            // Reads `VideoView`'s private `mMediaPlayer` field by reflection. Any failure is
            // swallowed, leaving the volume unchanged while the caller still updates the mute
            // icon.
            Field field = Class.forName("android.widget.VideoView").getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer mMediaPlayer = (MediaPlayer) field.get(object);
            // Both channels get the same gain: 0.0 is silent and 1.0 is full volume.
            mMediaPlayer.setVolume(voloume, voloume);
        } catch (Exception e) {
        }
    }


    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }
    /**
     * True from a title tap until the next `getVideoProgress` call.
     */
    public boolean isReverse(){
        return reverse;
    }
}
