/*
 * Auto-scrolling image carousel of LiveModel covers, built on ViewPager. A java.util.Timer task
 * fires every delay milliseconds once start is called. While isStart is set, each tick posts a
 * message to mHandler, which moves to the next page on the looper the view was created on. The
 * page change listener clears isStart during any drag or scroll and restores it from isRunning
 * once the pager is idle, so swipes pause advancing without losing the started state. setUrls
 * feeds the adapter, which reports a huge count and wraps positions by modulo; taps go to the
 * static mOnBannerItemClick.
 */
package com.welmenia.scfocus.widget.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends ViewPager {
    private final int HANDLER_WHAT_PAGE = 1;
    private final BannerViewAdapter bannerViewAdapter;
    private final TimerTask timerTask;
    public static final int PAGE_TRANSFORMER_SCALE = 2;
    public static final int PAGE_TRANSFORMER_STACK_PAGE = 3;

    public @interface BannerViewIntDef {
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bannerViewAdapter = new BannerViewAdapter(context);
        setAdapter(bannerViewAdapter);
        timerTask = new TimerTask() {

            @Override
            public void run() {
                // This runs on the Timer's background thread, so paging is handed to mHandler
                // instead of touching the view here.
                if (isStart) {
                    mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_PAGE, 0);
                }
            }

        };

        addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {


                // Any movement clears isStart, including the scroll caused by setCurrentItem, so
                // no further advance is queued until the pager is idle again.
                isStart = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Auto paging resumes only if start was called and stop was not. After
                        // stop, isRunning is false and isStart stays off.
                        isStart = isRunning;
                        break;
                    default:
                        isStart = false;
                        break;
                }


            }


        });

    }

    /**
     * isStart gates each timer tick. isRunning records whether auto paging is wanted, and isStart
     * returns to it after a scroll ends.
     */
    private boolean isStart;
    private boolean isRunning;
    Timer timer = new Timer();

    public void start(long delay) {
        isStart = true;
        isRunning = true;
        // Timer.schedule throws IllegalStateException if timerTask was already scheduled or
        // cancelled, so start succeeds once per view and not after cancel.
        timer.schedule(timerTask, 0, delay);
    }

    public void stop() {
        // The timer keeps firing, but ticks post nothing while both flags are false.
        isStart = false;
        isRunning = false;
    }

    /**
     * This ends the timer thread and drops any page advance already queued, so no automatic page
     * change follows.
     */
    public void cancel() {
        timerTask.cancel();
        timer.cancel();
        mHandler.removeMessages(HANDLER_WHAT_PAGE);
    }

    public void setPageType() {
        // The true argument asks ViewPager to draw child pages in reverse order while the
        // transformer applies.
        setPageTransformer(true, new StackPageTransformer(this));
    }

    public static class BannerViewAdapter extends PagerAdapter {

        public BannerViewAdapter(Context context) {
            this.context = context;
        }

        private Context context;

        public List<LiveModel> liveModels;

        public void setUrls(List<LiveModel> liveModels) {
            this.liveModels = liveModels;
        }


        // Practically endless paging; positions wrap around the list
        @Override
        public int getCount() {
            return liveModels == null || liveModels.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the notifyDataSetChanged in setUrls discard and re-create every
            // page, so new covers replace the old ones.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            View view = View.inflate(container.getContext(), R.layout.banner_item_layout, null);
            ImageView iv_icon = view.findViewById(R.id.iv_icon);
            // Pages exist only once setUrls has given a non-empty list, since getCount is 0
            // before. With 3 items, position 7 shows item 1.
            ImageUtil.setNewsImage(context, liveModels.get(position % liveModels.size()).getCover(), iv_icon);
            iv_icon.setOnClickListener(v -> {
                // The index is reduced modulo the list size at click time. For example, position 5
                // with 4 items reports index 1.
                int showImageIndex = position % liveModels.size();

                if (null != mOnBannerItemClick) {
                    mOnBannerItemClick.onClick(v, showImageIndex);
                }
            });
            container.addView(view);


            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnBannerItemClick {
        void onClick(View v, int index);
    }

    /**
     * This field is static, so one listener is shared by every BannerView, and the latest
     * setOnBannerItemClick call wins.
     */
    public static OnBannerItemClick mOnBannerItemClick;

    public void setUrls(List<LiveModel> urls) {

        bannerViewAdapter.setUrls(urls);
        bannerViewAdapter.notifyDataSetChanged();
    }

    public void setOnBannerItemClick(final OnBannerItemClick mOnBannerItemClick) {

        BannerView.mOnBannerItemClick = mOnBannerItemClick;

    }

    /**
     * The handler is bound to the looper of the thread that constructs the view, so setCurrentItem
     * runs on that thread.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_WHAT_PAGE) {
                // Each tick moves one page forward. Going back to the first cover comes from the
                // adapter's modulo mapping, not from resetting the index.
                int index = getCurrentItem() + 1;
                setCurrentItem(index);
            }
        }
    };


}
