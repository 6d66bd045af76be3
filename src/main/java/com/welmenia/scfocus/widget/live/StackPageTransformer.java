package com.welmenia.scfocus.widget.live;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that stacks the coming pages behind the current one: each later page is a bit
 * smaller and shows a strip below the one in front; pages going out slide off to the left.
 */
public class StackPageTransformer implements ViewPager.PageTransformer {
    private static final float SCALE_STEP = 0.08f;
    private static final float OFFSET_STEP_DP = 10f;

    private final ViewPager mViewPager;

    public StackPageTransformer(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = mViewPager.getWidth();
        if (position <= 0f) {
            // Current page and the ones leaving: plain slide.
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(position <= -1f ? 0f : 1f);
        } else {
            // Later pages: pulled back onto the current one, shrunk and pushed down a step each.
            float scale = Math.max(0f, 1f - SCALE_STEP * position);
            float offset = OFFSET_STEP_DP * page.getResources().getDisplayMetrics().density * position;
            page.setTranslationX(-width * position);
            page.setTranslationY(offset);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(position >= 3f ? 0f : 1f);
        }
        page.setTranslationZ(-position);
    }
}
