// Stand-in for the MagicIndicator library (not served): only the members this app calls.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Drives a MagicIndicator without a pager: a selection is sent as onPageSelected, then (when
 * smooth) as a scroll from the last index to the new one over the set duration.
 */
public class FragmentContainerHelper {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final MagicIndicator mMagicIndicator;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator mScrollAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null) {
            ValueAnimator running = mScrollAnimator;
            mScrollAnimator = null;
            running.cancel();
        }
        mMagicIndicator.onPageSelected(selectedIndex);
        mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        if (!smooth || mDuration <= 0 || mLastSelectedIndex < 0 || selectedIndex < 0) {
            mMagicIndicator.onPageScrolled(selectedIndex, 0f, 0);
            mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        } else {
            mScrollAnimator = ValueAnimator.ofFloat(mLastSelectedIndex, selectedIndex);
            mScrollAnimator.setDuration(mDuration);
            mScrollAnimator.setInterpolator(mInterpolator);
            mScrollAnimator.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                mMagicIndicator.onPageScrolled(position, value - position, 0);
            });
            mScrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animation != mScrollAnimator) {
                        return; // cancelled by a newer selection
                    }
                    mMagicIndicator.onPageScrolled(selectedIndex, 0f, 0);
                    mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                }
            });
            mScrollAnimator.start();
        }
        mLastSelectedIndex = selectedIndex;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }
}
