/*
 * Hosts a PAG animation inside a LinearLayout and configures it from XML attributes: the asset
 * path, a loop flag, an auto-play flag and an enable flag. When enabled, the constructor loads the
 * file from the app assets into a PAGView child. start and stop drive playback afterwards, and
 * setFirstFrame and setLastFrame stop playback and leave the view on its first or last frame.
 */
package com.tencent.liteav.demo.superplayer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.liteav.demo.superplayer.R;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class CustomPag extends LinearLayout {

    private PAGFile pagFile;
    private PAGView pagView;
    private String pagRes;
    private boolean isLoop;
    private boolean isAutoPlay;
    private boolean canUse;
    private Context context;
    private int width;

    public CustomPag(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPag);
        pagRes = typedArray.getString(R.styleable.ViewPag_pag_res);
        isLoop = typedArray.getBoolean(R.styleable.ViewPag_pag_loop, false);
        isAutoPlay = typedArray.getBoolean(R.styleable.ViewPag_pag_auto_play, false);
        canUse = typedArray.getBoolean(R.styleable.ViewPag_pag_use, false);
        // Every attribute is read into a field before the TypedArray is recycled, because it must
        // not be used after recycle.
        typedArray.recycle();

        // The PAGView is only created when pag_use is true. Otherwise pagView stays null; start
        // and stop skip it, while setFirstFrame and setLastFrame call into it.
        if (canUse) {
            initPag();
        }
    }

    private void initPag() {
        pagFile = PAGFile.Load(context.getAssets(), pagRes);
        pagView = new PAGView(context);
        addView(pagView);
        pagView.setComposition(pagFile);
        // In PAG a repeat count of 0 repeats without end and 1 plays the composition once, so
        // pag_loop chooses between endless and single play.
        pagView.setRepeatCount(isLoop ? 0 : 1);
        if (isAutoPlay) {
            pagView.play();
        }
    }

    public void start() {
        if (pagView != null) {
            pagView.play();
        }
    }

    public void stop() {
        // stop is only issued while the view reports it is playing, so calling this on an idle
        // view does nothing.
        if (pagView != null && pagView.isPlaying()) {
            pagView.stop();
        }
    }

    public void setFirstFrame() {
        stop();
        // Progress runs from 0 to 1, so 0 shows the first frame and 1 (in setLastFrame) shows the
        // last frame.
        pagView.setProgress(0);
    }

    public void setLastFrame() {
        stop();
        pagView.setProgress(1);
    }

}
