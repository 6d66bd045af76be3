/*
 * Shows a full-screen dialog in which up to five round ad images fan out on a circle around a
 * given anchor point and fly back when closed. The constructor stores the anchor, with y shifted
 * up by the status bar height, and a reversed copy of the ads. onCreate then computes offsets in
 * initCirclePoints, places the views at the anchor and runs showOpenAnim. A tap on an image opens
 * the matching ad and logs it. A tap on the background, or on the center button while open, runs
 * showCloseAnim, which reverses the motion and dismisses the dialog 400 ms later.
 */
package com.welmenia.scfocus.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.databinding.DialogFloatAdBinding;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 浮动广告宫格
 */
public class FloatAdDialog extends Dialog implements View.OnClickListener {
    /**
     * Durations are in milliseconds and ANIMATION_DISTANCE is the menu radius in dp, which
     * UIUtil.dip2px converts to pixels each time a point is built.
     */
    public static final long ANIMATION_ALPHA = 600L;
    public static final int ANIMATION_DISTANCE = 100;
    public static final long ANIMATION_ROTATION = 800L;
    /**
     * Also used as the delay before the dialog is dismissed after a close starts.
     */
    public static final long ANIMATION_TRANSLATION = 400L;

    //视图、布局
    private boolean isDark;
    DialogFloatAdBinding binding;

    /**
     * Set true when an open animation ends and false when a close animation ends; onClick uses it
     * to choose which animation the center button runs.
     */
    private boolean isMenuOpen = false;
    /**
     * initCirclePoints fills this with all five ad views, but only the first mCirclePoints.size()
     * of them are ever shown or animated.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();
    /**
     * Offsets in pixels from the anchor, one per shown ad, in the same order as mImageViewList and
     * mAdModels.
     */
    private List<PointF> mCirclePoints = new ArrayList<>();
    /**
     * Reversed copy of the given ads; index i feeds image view i for both image loading and click
     * handling.
     */
    private List<AdModel> mAdModels;
    private Activity mActivity;
    /**
     * Anchor in pixels; the constructor stores mPosY with the status bar height already removed.
     */
    private int mPosY, mPosX;
    /**
     * Used only to dismiss the dialog once the close animation has had time to run.
     */
    private Handler mHandler = new Handler();


    public FloatAdDialog(Activity activity, boolean isDark, int mPosX, int mPosY, List<AdModel> adModels) {
        super(activity, R.style.DarkDialog);
        this.mActivity = activity;
        this.isDark = isDark;
        this.mPosX = mPosX;
        // The status bar height is subtracted from y, so a y of 900 with a 75 px bar is stored as
        // 825.
        this.mPosY = mPosY - ScreenUtils.getStatusBarHeight(activity);
        if (!ListUtils.isListValued(mAdModels)) {
            mAdModels = new ArrayList<>();
            mAdModels.addAll(adModels);
            // Reversing means ivFloat1 shows the last ad of the given list: for ads [A, B, C] the
            // views show C, B, A.
            Collections.reverse(mAdModels);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogFloatAdBinding.inflate(getLayoutInflater());
        // The content has to be set before initWidget and initClick, because both read views
        // through binding.
        setContentView(binding.getRoot());
        setUpWindow();
        initWidget();
        initClick();
    }

    /**
     * Makes the dialog window fill the screen in both directions, so the root layout covers the
     * whole screen and receives taps outside the images.
     */
    private void setUpWindow() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度铺满父布局
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(layoutParams);
    }

    private void initWidget() {
        // Sizes 1 to 5 get one point per ad, six or more are capped at five because only five
        // image views exist, and an empty list returns with nothing shown.
        if (mAdModels.size() < 6 && mAdModels.size() > 0) {
            initCirclePoints(mAdModels.size());
        } else if (mAdModels.size() >= 6) {
            initCirclePoints(5);
        } else return;
        // Every view and the center button start on the anchor, so the open animation spreads
        // outward from it.
        if (ListUtils.isListValued(mImageViewList)) {
            for (ImageView imageView : mImageViewList) {
                imageView.setX(mPosX);
                imageView.setY(mPosY);
            }
            binding.ivClose.setY(mPosY);
            binding.ivClose.setX(mPosX);
            showOpenAnim();
        }
    }

    /**
     * 初始化子菜单的各个点的坐标
     */
    private void initCirclePoints(int adSize) {
        //坑位横坐标大于50时菜单向左侧展开，否则向右侧展开
        int mIsLeftView = mPosX > 50 ? 1 : -1;
        // Both lists are cleared first so that repeated calls do not grow them, and all five views
        // are added whatever adSize is. mPosX is compared with 50 as a raw pixel value, with no dp
        // conversion.
        mImageViewList.clear();
        mCirclePoints.clear();
        mImageViewList.add(binding.ivFloat1);
        mImageViewList.add(binding.ivFloat2);
        mImageViewList.add(binding.ivFloat3);
        mImageViewList.add(binding.ivFloat4);
        mImageViewList.add(binding.ivFloat5);
        // Points lie on a circle of ANIMATION_DISTANCE dp around the anchor. The coefficients are
        // sines and cosines: 0.707 for 45 degrees, 0.866 and 0.5 for 30 and 60. Positive y is
        // downward, so each case lists points from bottom to top. Only sizes 1 to 5 add points.
        // Any other size leaves mCirclePoints empty, and no ad view animates.
        switch (adSize) {
            // For one ad with mIsLeftView 1 and dip2px giving 300, the single point is (-300, 0),
            // straight left of the anchor; with mIsLeftView -1 it is (300, 0).
            case 1:
                mCirclePoints.add(new PointF(-1 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, 0 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                break;
            case 2:
                mCirclePoints.add(new PointF(-0.707f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, 0.707f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(-0.707f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, -0.707f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                break;
            case 3:
                mCirclePoints.add(new PointF(-0.5f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, 0.866f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(-1 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, 0 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(-0.5f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, -0.866f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                break;
            case 4:
                // With four ads, the top and bottom points sit straight below and above the
                // anchor, so their x does not depend on mIsLeftView.
                mCirclePoints.add(new PointF(0 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE), 1 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(-0.866f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, 0.5f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(-0.866f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, -0.5f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(0 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE), -1 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                break;
            case 5:
                mCirclePoints.add(new PointF(0 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE), 1 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(-0.707f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, 0.707f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(-1 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, 0 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(-0.707f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE) * mIsLeftView, -0.707f * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                mCirclePoints.add(new PointF(0 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE), -1 * UIUtil.dip2px(mActivity, ANIMATION_DISTANCE)));
                break;
        }
    }


    /**
     * The root layout and the center button share this listener with the five ad views; onClick
     * tells them apart by identity.
     */
    private void initClick() {
        binding.flRoot.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivFloat1.setOnClickListener(this);
        binding.ivFloat2.setOnClickListener(this);
        binding.ivFloat3.setOnClickListener(this);
        binding.ivFloat4.setOnClickListener(this);
        binding.ivFloat5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to the tracking SDK before it is handled.
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.ivClose) {
            // isMenuOpen is still false while the open animation runs, so a tap during the opening
            // starts the open animation again instead of closing.
            if (!isMenuOpen) {
                showOpenAnim();
            } else {
                showCloseAnim();
            }
        } else if (v == binding.ivFloat1) {
            // Each ad view maps to the same index in mAdModels; the size check skips a view that
            // has no ad behind it.
            if (ListUtils.isListValued(mAdModels) && mAdModels.size() > 0) {
                SkipUtil.adSkip(mActivity, mAdModels.get(0));
                trackFloat(mAdModels.get(0).getTitle());
            }
        } else if (v == binding.ivFloat2) {
            if (ListUtils.isListValued(mAdModels) && mAdModels.size() > 1) {
                SkipUtil.adSkip(mActivity, mAdModels.get(1));
                trackFloat(mAdModels.get(1).getTitle());
            }
        } else if (v == binding.ivFloat3) {
            if (ListUtils.isListValued(mAdModels) && mAdModels.size() > 2) {
                SkipUtil.adSkip(mActivity, mAdModels.get(2));
                trackFloat(mAdModels.get(2).getTitle());
            }
        } else if (v == binding.ivFloat4) {
            if (ListUtils.isListValued(mAdModels) && mAdModels.size() > 3) {
                SkipUtil.adSkip(mActivity, mAdModels.get(3));
                trackFloat(mAdModels.get(3).getTitle());
            }
        } else if (v == binding.ivFloat5) {
            if (ListUtils.isListValued(mAdModels) && mAdModels.size() > 4) {
                SkipUtil.adSkip(mActivity, mAdModels.get(4));
                trackFloat(mAdModels.get(4).getTitle());
            }
        } else if (v == binding.flRoot) {
            // A tap on the background closes the menu, and the close also dismisses the dialog.
            showCloseAnim();
        }
    }

    private void showOpenAnim() {
        ImageView imageView;
        // Only as many views as there are points take part; each one gets its image and moves from
        // the anchor to the anchor plus its offset while fading in.
        for (int i = 0; i < mCirclePoints.size(); i++) {
            imageView = mImageViewList.get(i);
            imageView.setVisibility(View.VISIBLE);
            // Dark mode loads the same URL through a different circular image loader.
            if (isDark){
                ImageUtil.circleImgBlack(mActivity, mAdModels.get(i).getUrl(), imageView);
            }else {
                ImageUtil.circleImg(mActivity, mAdModels.get(i).getUrl(), imageView);
            }
            PointF point = mCirclePoints.get(i);
            imageView.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();//组合动画
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(imageView, "translationX", mPosX, mPosX + point.x),
                    ObjectAnimator.ofFloat(imageView, "translationY", mPosY, mPosY + point.y),//属性动画
                    ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f).setDuration(ANIMATION_ALPHA)
            );
            animatorSet.setInterpolator(new DecelerateInterpolator());
            // setDuration on the set applies 400 ms to all three children, the alpha animator
            // included.
            animatorSet.setDuration(ANIMATION_TRANSLATION);
            animatorSet.start();
            // The listener is attached right after start and still fires, because the animation
            // ends later. Every view's animation sets the same shared flag.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isMenuOpen = true;
                    binding.ivClose.setEnabled(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        //设置添加按钮的旋转动画
        ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.ivClose, "rotation", 0f, 90f)
                .setDuration(ANIMATION_ROTATION);
        // The center button turns from 0 to 90 degrees with a bounce over 800 ms, which is longer
        // than the moves.
        rotation.setInterpolator(new BounceInterpolator());
        rotation.start();
    }

    private void showCloseAnim() {
        // Each shown view moves from its offset back to the anchor and fades out, and it is hidden
        // when its own animation ends.
        for (int i = 0; i < mCirclePoints.size(); i++) {
            ImageView imageView = mImageViewList.get(i);
            imageView.setVisibility(View.GONE);
            PointF point = mCirclePoints.get(i);
            imageView.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();//组合动画
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(imageView, "translationX", mPosX + point.x, mPosX),
                    ObjectAnimator.ofFloat(imageView, "translationY", mPosY + point.y, mPosY),//属性动画
                    ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f).setDuration(ANIMATION_ALPHA)
            );
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setDuration(ANIMATION_TRANSLATION);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // imageView is effectively final in this loop body, which lets the anonymous
                    // listener capture it.
                    imageView.setVisibility(View.GONE);
                    isMenuOpen = false;
                    binding.ivClose.setEnabled(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        //设置添加按钮的旋转动画
        ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.ivClose, "rotation", 0f, 90f)
                .setDuration(ANIMATION_ROTATION);
        rotation.setInterpolator(new BounceInterpolator());
        rotation.start();
        // The dialog is dismissed 400 ms after the close starts, which matches the move duration,
        // so every close also ends the dialog.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, ANIMATION_TRANSLATION);
    }

    /**
     * 浮动广告
     */
    private void trackFloat(String title) {
        // Logs the clicked ad's title under the FloatingClick event, together with a fixed layer
        // value.
        AppLogUtils.builder().event("FloatingClick",
                Tracking.ATTRIBUTE.FLOATINGNAME, title,
                Tracking.ATTRIBUTE.FLOATINGLAYER, "底层");
    }

}
