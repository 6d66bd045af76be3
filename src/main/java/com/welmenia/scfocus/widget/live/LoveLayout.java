/*
 * Each add method makes an ImageView and hands it to floatUp with a size in pixels from
 * ScreenUtils.getTrueDp. floatUp adds the view at the bottom centre and picks a random cubic
 * Bézier path from there to the top edge. It then runs a 200ms grow-in followed by a 2500ms
 * move-and-fade. The view removes itself when its animation set ends, and each view has its own
 * animators, so many can be in flight at once.
 */
package com.welmenia.scfocus.widget.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.util.Random;

/**
 * Layer of a live room where likes float up: each added view rises from the bottom centre along a
 * random curve, fading out, and is removed at the end.
 */
public class LoveLayout extends RelativeLayout {
    private final Random mRandom = new Random();

    public LoveLayout(Context context) {
        super(context);
    }

    public LoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** One heart floats up. */
    public void addLoveView() {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(R.mipmap.ic_like_live_sel);
        floatUp(iv, ScreenUtils.getTrueDp(getContext(), 28));
    }

    /** The liking user's avatar floats up (the default head when logged out). */
    public void addHeader() {
        ImageView iv = new ImageView(getContext());
        // Reads the avatar only when both the login flag is set and the user is non-null;
        // otherwise the bundled default head is loaded.
        if (UserManager.getInstance().isLoginS() && UserManager.getInstance().getUser() != null) {
            ImageUtil.circleImg(getContext(), UserManager.getInstance().getUser().getAvatar(), iv);
        } else {
            ImageUtil.circleImg(getContext(), R.mipmap.ic_header, iv);
        }
        floatUp(iv, ScreenUtils.getTrueDp(getContext(), 32));
    }

    private void floatUp(final View view, int size) {
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(view, lp);

        // Reads the size when the view is added; if the layer is 0 wide or high, the Math.max(1,
        // ...) bounds below keep nextInt from getting 0 or less, which it rejects.
        final int width = getWidth();
        final int height = getHeight();
        // The start point matches where the layout rules place the view, centred and touching the
        // bottom: on a 400x800 layer with a 28px heart it is (186, 772).
        final PointF start = new PointF((width - size) / 2f, height - size);
        // The end x is anywhere the view still fits across the width, and y 0 is the top edge.
        final PointF end = new PointF(mRandom.nextInt(Math.max(1, width - size)), 0);
        // The first control point lies in the lower half and the second in the upper half, so the
        // curve keeps climbing while it swings from side to side.
        final PointF c1 = new PointF(mRandom.nextInt(Math.max(1, width)), height / 2f + mRandom.nextInt(Math.max(1, height / 2)));
        final PointF c2 = new PointF(mRandom.nextInt(Math.max(1, width)), mRandom.nextInt(Math.max(1, height / 2)));

        ValueAnimator path = ValueAnimator.ofFloat(0f, 1f);
        path.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // Cubic Bézier at t: it gives start at t=0 and end at t=1, and at t=0.5 the four
            // points weigh 1/8, 3/8, 3/8 and 1/8.
            float x = u * u * u * start.x + 3 * u * u * t * c1.x + 3 * u * t * t * c2.x + t * t * t * end.x;
            float y = u * u * u * start.y + 3 * u * u * t * c1.y + 3 * u * t * t * c2.y + t * t * t * end.y;
            view.setX(x);
            view.setY(y);
            // Alpha falls as the path goes on, from opaque at the bottom to transparent at the
            // top.
            view.setAlpha(u);
        });
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.4f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.4f, 1f);
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(200);
        enter.playTogether(scaleX, scaleY);
        path.setDuration(2500);
        path.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet all = new AnimatorSet();
        // The scale-in runs first, while the view still sits where the layout placed it, which is
        // the path's start point; then the path runs.
        all.playSequentially(enter, path);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // An AnimatorSet also reports its end when it is cancelled, so the view is removed
                // then too.
                removeView(view);
            }
        });
        all.start();
    }
}
