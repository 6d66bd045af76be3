/*
 * Plays a like animation centred on a tapped view inside a SuperLikeLayout, with a short vibration
 * for each launch. `single` records the target view and animation type, picks a bitmap provider
 * and posts one `showSuperLike` to the Handler made in the constructor. The launch counter, view
 * and type persist between calls, so repeated taps on one view and type keep counting until
 * `stopSuperLike` or a new target resets them.
 */
package com.welmenia.scfocus.utils.superlike;

import android.app.Activity;
import android.app.Service;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import com.welmenia.scfocus.utils.ScreenUtils;
import com.sum.slike.SuperLikeLayout;

public class SuperLike {

    private Handler mHandlerLike = null;
    private Vibrator vib = null;
    /**
     * Off/on durations in milliseconds; with repeat -1 in `showSuperLike` the pattern plays once:
     * a 50 ms wait, then 50 ms of vibration.
     */
    private long[] pattern =  { 50, 50 };
    private SuperLikeLayout mSuperLikeLayout;
    /** 点赞tips的的View **/
    private View mView;
    private String mItemId;
    private int mLikeAnimType;
    private boolean mHaveStatusBar = true;
    /**
     * Launch counter for the current view and type; launches stop after 99 until `single` gets a
     * new target or `stopSuperLike` zeroes it.
     */
    private int time;
    private Activity context;
    private int delayTime = 100;


    public SuperLike(SuperLikeLayout superLikeLayout, Activity context) {
        this.context = context;
        mSuperLikeLayout = superLikeLayout;
        if(mHandlerLike != null){
            mHandlerLike.removeCallbacksAndMessages(null);
        }
        mHandlerLike = new Handler();
        vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);

    }

    /**连击速度 默认为100*/
    public void setDelayTime(int delayTime){
        this.delayTime= delayTime;
    }


    private  Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            showSuperLike();
            mHandlerLike.postDelayed(mRunnable,delayTime);
        }
    };
    private void  showSuperLike(){

        int[] location = new int[2];
        mView.getLocationInWindow(location);
        // The launch point is the view's centre in window coordinates, e.g. a 60x40 view at
        // (100,400) gives (130,420); y then loses the status bar height, since `mHaveStatusBar`
        // starts true.
        int x = location[0] + (mView.getWidth() / 2);
        int y = location[1] + (mView.getHeight() / 2);
        if (mHaveStatusBar) {
            y -= ScreenUtils.getStatusBarHeight(context);
        }
        if(++time<=99){
            mSuperLikeLayout.launch(x, y, mLikeAnimType, ScreenUtils.getScreenWidth(context));
            //震动提示
            vib.vibrate(pattern,-1);
        }

    }
    /**
     * 触发一次点赞动画
     *
     * @param itemId                 item id
     * @param view                   动画的View中心作为定位点
     * @param period                 动画类型
     */
    public void single(String itemId, View view, int period) {
        mItemId = itemId;
        // A different type or view clears the layout's animations for the new type and restarts
        // the count.
        if (mLikeAnimType != period || mView != view) {
            mSuperLikeLayout.clear(period);
            time = 0;
        }
        //重新连击
        mView = view;
        mLikeAnimType = period;
        if (period == SuperLikeLayout.TYPE_COMMENT) {
            mSuperLikeLayout.setProvider(BitmapProviderFactory.getSmoothProvider(context));
        } else {
            mSuperLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(context));
        }
        mHandlerLike.post(this::showSuperLike);
    }

    public void stopSuperLike() {
        time = 0;
        if (mHandlerLike != null) {
            mHandlerLike.removeCallbacksAndMessages(null);
        }
        if(vib!=null) {
            vib.cancel();
        }
    }



}
