/*
 * Stacks a list of image views on top of each other and cross-fades between them on a timer, with
 * a row of dots along the bottom. setImageViews clears earlier content, adds the images, attaches
 * click handlers and builds the dots. With two or more images it then starts a Handler loop. On
 * each step the loop fades the current image in and the rest out, and moves the enabled dot.
 * Clicks report the index of the image currently shown.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welmenia.scfocus.R;

import java.util.List;

/**
 * @Description:图片轮播
 */
public class SwitchImageView extends RelativeLayout {
    private LinearLayout linearLayout;
    private onClickListner listner;
    private List<ImageView> imageViews;
    private long time = 5000;//轮播的间隔
    private long changeTime = 300;//切换图片的动画时间
    private Context mContext;
    private Handler handler;
    /**
     * Steps taken by the loop; the image shown is this count modulo the list size.
     */
    private int couot;
    /**
     * Index of the image shown, shared by the dots and the click callback.
     */
    private int currentIndex;

    public SwitchImageView(Context context) {
        this(context, null);
    }

    public SwitchImageView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;
    }

    /**
     * Returns without adding dots for a null or empty list; otherwise adds one 5dp dot per image,
     * each with a 5dp left margin.
     */
    public void cratePoint() {
        if (imageViews == null || imageViews.size() <= 0)
            return;
        //先创建小圆点
        int CouotSize = imageViews.size();
        linearLayout = new LinearLayout(mContext);
        //设置方向
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        View view;
        for (int i = 0; i < CouotSize; i++) {
            view = new View(mContext);
            view.setBackgroundResource(R.drawable.point_background);
            int width = dip2px(mContext, 5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.leftMargin = width;
            view.setLayoutParams(params);
            // Disabled dots mark images that are not shown; the first is enabled below, and
            // start() moves the enabled state as images change.
            view.setEnabled(false);
            linearLayout.addView(view);
        }
        View childAt = linearLayout.getChildAt(0);
        if (childAt != null) {
            childAt.setEnabled(true);
        }
        RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Added after the images, so the dot row draws on top of them.
        addView(linearLayout, pointParams);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel instead of truncating, e.g. 5dp at density 2.75
        // gives 13.75 + 0.5 = 14.25, so 14.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setImageViews(List<ImageView> imageViews) {
        // Images are stacked full size. Only the current one is faded to alpha 1.
        // Cancel any pending step from an earlier list so two loops never run at once.
        invisibleImages();
        removeAllViews();
        this.imageViews = imageViews;
        RelativeLayout.LayoutParams layoutParams;
        for (int i = 0; i < imageViews.size(); i++) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(imageViews.get(i), layoutParams);
        }
        setonClick();
        cratePoint();
        // A single image keeps the alpha it came with, and no loop runs.
        if (imageViews.size() > 1) {
            start();
        }
    }

    public void invisibleImages() {
        // Clears every pending post on this handler, which ends the loop, since each step only
        // reposts itself.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    //开始轮播
    private void start() {
        // Only the step count is reset; currentIndex keeps its earlier value, so the first step
        // disables the dot at that index modulo the new size.
        couot = 0;
        final int size = imageViews.size();
        // Bound to the calling thread's looper; the first step runs at once through post, and
        // later ones run after time milliseconds.
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                int index = couot % size;
                for (int i = 0; i < size; i++) {
                    if (i == index) {
                        imageViews.get(i).setClickable(true);
                        // Only the shown image takes clicks, because the hidden ones at alpha 0
                        // still sit in the stack and could receive touches.
                        imageViews.get(i).animate().alpha(1f).setDuration(changeTime).start();
                    } else {
                        imageViews.get(i).setClickable(false);
                        imageViews.get(i).animate().alpha(0f).setDuration(changeTime).start();
                    }
                }
                // With 3 images, steps 0, 1, 2, 3 show indices 0, 1, 2, 0; each step disables the
                // previous dot and enables the new one.
                linearLayout.getChildAt(currentIndex % size).setEnabled(false);
                currentIndex = index;
                linearLayout.getChildAt(currentIndex % size).setEnabled(true);
                couot++;
                handler.postDelayed(this, time);
            }
        });
    }

    public void setonClick() {
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setOnClickListener(v -> {
                if (listner != null) {
                    // Reports currentIndex rather than the tapped view's position; the two match
                    // because only the shown image is clickable.
                    listner.setonClick(currentIndex % imageViews.size());
                }
            });
        }
    }

    /**
     * Takes effect from the next repost, since each step reads the interval when it schedules the
     * next.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public void setListner(onClickListner _listner) {
        this.listner = _listner;
    }

    public interface onClickListner {
        void setonClick(int CurrentPosition);
    }
}
