/*
 * Shows a video in a floating window, backed by one shared singleton that holds the window
 * manager, the page type, the live id and the detail data. Callers set these with the setters,
 * then call initFloatView to build the view. That call loads the cover image, tints the background
 * from it, and starts looping playback. Clicks on the view read the singleton's fields at click
 * time, so setters called after initFloatView still change which detail screen opens.
 * getVideoProgress and the click handler need initFloatView and setFloatingWindow to have run
 * first.
 */
package com.welmenia.scfocus.widget.floatwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.ui.activity.LiveDetailActivity;
import com.welmenia.scfocus.ui.activity.LiveFullActivity;
import com.welmenia.scfocus.ui.activity.TvDetailActivity;
import com.welmenia.scfocus.utils.ColorUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    public static final int LIVE = 0x002;
    public static final int LIVE_FULL = 0x003;

    /**
     * Created eagerly, so every caller of getInstance shares these fields and only the latest
     * initFloatView's video view is tracked.
     */
    private static FloatWindow ourInstance = new FloatWindow();
    private FloatingWindowManager floatingWindowManager;
    private TvDetailModel mData;
    private int mPageType;
    private String mLiveId;
    private ImageView mIvPause;
    private VideoView mVideoView;

    private String videoUrl;


    public static FloatWindow getInstance() {
        return ourInstance;
    }

    public FloatingWindowManager getFloatingWindow() {
        return floatingWindowManager;
    }

    public void setLiveId(String liveId) {
        mLiveId = liveId;
    }

    public String getLiveId() {
        return mLiveId;
    }

    public void setData(TvDetailModel mData) {
        this.mData = mData;
    }

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    public void setFloatingWindow(FloatingWindowManager floatingWindowManager) {
        this.floatingWindowManager = floatingWindowManager;
    }

    /**
     * Does nothing when no manager has been set.
     */
    public void dismiss() {
        if (floatingWindowManager != null) {
            floatingWindowManager.dismiss();
        }
    }

    /**
     * Reads the position from the video view built by the last initFloatView call.
     */
    public int getVideoProgress() {
        return mVideoView.getCurrentPosition();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public View initFloatView(Context context, String videoUrl, String coverUrl) {
        return initFloatView(context, videoUrl, coverUrl, 0);
    }

    /**
     * Returns false when no manager has been set, instead of throwing.
     */
    public boolean isShowing() {
        if (floatingWindowManager == null) {
            return false;
        }
        return floatingWindowManager.isShowing();
    }

    /**
     * Reaches the media player through reflection and sets both channels to the same volume; any
     * exception is ignored and the volume stays as it was.
     */
    private void setVolume(float volume, Object object) {
        try {
            //反射出VideoView的私有变量 Class<?> : mMediaPlayer 类型
            Field field = Class.forName("android.widget.VideoView").getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer mPlayer = (MediaPlayer) field.get(object);
            mPlayer.setVolume(volume, volume);
        } catch (Exception e) {
        }
    }

    /**
     * The progress is in milliseconds, the unit VideoView.seekTo takes; 0 means start from the
     * beginning.
     */
    public View initFloatView(Context context, String videoUrl, String coverUrl, long seekProgress) {
        this.videoUrl = videoUrl;
        View view = View.inflate(context, R.layout.view_floating_window, null);
        ImageView ivThumb = view.findViewById(R.id.thumb_floating_view);

        Glide.with(BaseApplication.getContext())
                .asBitmap()
                .load(coverUrl)
                .listener(new RequestListener<Bitmap>() {
                    // Returning false lets Glide fall through to its normal failure handling on
                    // the thumbnail.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                                boolean isFirstResource) {
                        return false;
                    }

                    // Returning false lets Glide still put the bitmap into ivThumb after the
                    // colour work.
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Samples at most 36 colours; if no dominant swatch is found, the
                        // background keeps its layout colour.
                        Palette palette = Palette.from(resource).maximumColorCount(36).generate();
                        Palette.Swatch dominantSwatch = palette.getDominantSwatch();
                        if (dominantSwatch != null) {
                            int color = ColorUtil.calcHsvColorDark(dominantSwatch.getRgb());
                            RelativeLayout rlBg = view.findViewById(R.id.rl_pod_float_bg);
                            rlBg.setBackgroundColor(color);
                        }
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_holder_1_1)
                .into(ivThumb);
        view.findViewById(R.id.iv_close_float).setOnClickListener(v -> dismiss());

        mVideoView = view.findViewById(R.id.video_view);

        // Sends a Referer header with the video request, for servers that check where the request
        // came from.
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "https://referer.example/");

        Uri uri = Uri.parse(videoUrl);
        mVideoView.setVideoURI(uri, header);
        mVideoView.setOnPreparedListener(mp -> {
                    // With page type 5 the cover stays visible over the playing video; for every
                    // other type it is hidden once playback is prepared.
                    if (mPageType != 5) {
                        ivThumb.setVisibility(View.GONE);
                    }
                    // The seek runs only when there is a saved position and the URL is not an m3u8
                    // stream. A progress of 12000 on an mp4 URL starts at 12 s; the same value on
                    // an m3u8 URL starts at 0.
                    if (seekProgress != 0 && !this.videoUrl.contains(".m3u8"))
                        mVideoView.seekTo((int) seekProgress);
                }
        );
        // Restarting on completion makes the video loop.
        mVideoView.setOnCompletionListener(mp -> mVideoView.start());
        mVideoView.start();
        mIvPause = view.findViewById(R.id.iv_pause);
        // Toggles playback and swaps the icon to match the new state.
        mIvPause.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                mIvPause.setImageResource(R.mipmap.ic_pod_pause);
            } else {
                mVideoView.start();
                mIvPause.setImageResource(R.mipmap.ic_pod_play);
            }
        });
        // Brings the app forward first, then opens the screen for the page type. LIVE and
        // LIVE_FULL pass the live id; any other type passes the stored model and the type.
        view.setOnClickListener(v -> {
            floatingWindowManager.setTopApp(context);
            if (mPageType == LIVE) {
                LiveDetailActivity.startActivityFlag(context, mLiveId);
            } else if (mPageType == LIVE_FULL) {
                LiveFullActivity.startActivityFlag(context, mLiveId);
            } else {
                TvDetailActivity.startActivityFlag(context, mData, mPageType);
            }
        });
        return view;
    }

}
