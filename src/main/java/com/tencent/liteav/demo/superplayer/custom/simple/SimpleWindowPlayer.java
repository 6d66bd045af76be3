/*
 * Shows a video's cover image inside an inflated simple window layout, on top of AbsPlayer. Every
 * constructor inflates the layout and looks up the cover view, so mImageCover is set before
 * preparePlayVideo or toggleCoverView runs; release only sets a flag that stops later image loads.
 */
package com.tencent.liteav.demo.superplayer.custom.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.custom.PlayerUiConfig;
import com.tencent.liteav.demo.superplayer.ui.player.AbsPlayer;

public class SimpleWindowPlayer extends AbsPlayer {
    private ImageView mImageCover;
    private PlayerUiConfig playerUiConfig;
    public SimpleWindowPlayer(Context context) {
        super(context);
        initialize(context);
    }

    public SimpleWindowPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SimpleWindowPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public void setUiConfig(PlayerUiConfig playerUiConfig) {
        this.playerUiConfig = playerUiConfig;
    }

    private void initialize(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the layout's children become children of the player.
        LayoutInflater.from(context).inflate(R.layout.superplayer_window_simple, this);
        mImageCover = (ImageView) findViewById(R.id.superplayer_cover_view);
    }

    /**
     * Loads coverPictureUrl through Glide when it is non-null, otherwise placeholderImage; after
     * release() no load starts, yet the cover is still toggled visible.
     */
    public void preparePlayVideo(SuperPlayerModel model) {
        if (!isDestroy) {
            if (model.coverPictureUrl != null) {
                Glide.with(getContext()).load(model.coverPictureUrl).into(mImageCover);
            } else {
                Glide.with(getContext()).load(model.placeholderImage).into(mImageCover);
            }
        }
        toggleView(mImageCover, true);
    }

    public void toggleCoverView(boolean visible) {
        toggleView(mImageCover, visible);
    }

    @Override
    public void release() {
        isDestroy = true;
    }
    @Override
    public void setVideoQualityVisible(boolean visible) {

    }

    /**
     * False until release(); preparePlayVideo reads it to skip Glide loads.
     */
    private boolean isDestroy = false;
}
