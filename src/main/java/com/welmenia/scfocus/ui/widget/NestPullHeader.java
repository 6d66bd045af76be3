/*
 * Pull-to-refresh header for the nest-refresh layout: it inflates its own layout, adds vertical
 * padding and builds two 180° arrow rotations. setState switches between arrow, progress spinner
 * and neither, and updates the hint text. Entering the refreshing state records the time, and
 * returning to the normal state shows that time as the last update. getContentSize reports the
 * header height the refresh layout should use.
 */
package com.welmenia.scfocus.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.DensityUtil;

import java.util.Calendar;

public class NestPullHeader extends RelativeLayout implements AbsRefreshLayout.LoaderDecor {


    private View container;
    /**
     * Last applied state code; starts at 0, the normal state.
     */
    private int mState = 0;

    //动画
    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;
    private final int ROTATE_ANIM_DURATION = 180;
    private ImageView mArrowImageView;//上拉动画
    private ProgressBar mProgressBar;
    private String mstrTitle;
    private TextView tipsTxt;//提示消息
    private TextView lastUpdateTxt;//上次更新时间
    /**
     * Time of the last refresh in milliseconds; 0 until the first refresh, which keeps the label
     * hidden.
     */
    private long    lastTime;



    public NestPullHeader(Context context) {
        this(context, null);
    }

    public NestPullHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestPullHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NestPullHeader(Context context, AttributeSet attrs, int defStyle,
            int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context, attrs, defStyle);
    }



    private void initView(Context context, AttributeSet attrs, int defStyle) {
        inflate(
                context,
                (R.layout.layout_refresh_header),
                this);

        // Skipped in the layout editor, where resources and inflated children may be unavailable.
        if (!isInEditMode()) {
            // Converts 15 dp to pixels. Example: density 3 gives (int)(45 + 0.5)
            // = 45 px, and density 1 gives 15 px.
            final int padding = DensityUtil.dp2px(context, 15f);
            setPadding(
                    0,
                    padding,
                    0,
                    padding);
            int arr[] = {
                    R.attr.pullDrawable
            };
            TypedArray localTypedArray = context.obtainStyledAttributes(
                    attrs,
                    arr,
                    defStyle,
                    R.style.pull_style
            );
            localTypedArray.getDrawable(0);
            // The TypedArray must not be read after recycle returns it to the pool.
            localTypedArray.recycle();
            mstrTitle = getResources().getString(R.string.loader_pull_load);

            container = findViewById(R.id.pull_to_refresh_header_content);
            mArrowImageView = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
            tipsTxt = (TextView)findViewById(R.id.pull_to_refresh_header_hint_textview);
            lastUpdateTxt = (TextView)findViewById(R.id.pull_to_refresh_last_update_time_text);
            mProgressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar);

            // Rotates about the arrow's centre from 0° to -180° to flip it up; fillAfter keeps the
            // flipped angle after the animation ends.
            mRotateUpAnim = new RotateAnimation(
                    0.0f,
                    -180.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
            mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
            mRotateUpAnim.setFillAfter(true);
            // The reverse turn, from -180° back to 0°, used when the pull drops below the trigger
            // point.
            mRotateDownAnim = new RotateAnimation(
                    -180.0f,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
            mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
            mRotateDownAnim.setFillAfter(true);

            mArrowImageView.setMinimumHeight(50);
            mArrowImageView.setMinimumWidth(50);
        }
    }


    @Override
    public void scrollRate(int rate) {
    }

    private void doNothing() {}

    /**
     * 设置上次更新时间
     * @param time 上次更新时间
     */
    private void setLastTimeShow(long time){
        // A non-positive time hides the label, e.g. before the first refresh.
        if(time <= 0){
            lastUpdateTxt.setVisibility(GONE);
        }else{
            lastUpdateTxt.setVisibility(VISIBLE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            int moth = calendar.get(Calendar.MONTH);
            int min = calendar.get(Calendar.MINUTE);
            // Calendar months are zero-based, so index 8 (September) gives "09" and index 9 gives
            // "10". For 5 March at 9:07 the text is "03-5 9:07"; day and hour are not zero-padded.
            String month = moth < 9 ? "0"+(moth + 1) : moth + 1 + "";
            String minutes = min < 10 ? "0"+min : min + "";
            String currentTime = month+"-"+calendar.get(Calendar.DAY_OF_MONTH)+" "+calendar.get(Calendar.HOUR_OF_DAY)+":"+minutes;
            lastUpdateTxt.setText("上次更新时间:"+currentTime);
        }
    }

    @Override
    public void setState(int state) {
        // Repeated calls with the same state do nothing, so the animations do not restart on every
        // scroll event.
        if (state != mState) {
            // Visibility is settled first: state 2 shows the spinner, state 5 shows neither, and
            // every other state shows the arrow.
            if (state == 2) { // 显示进度
                mArrowImageView.clearAnimation();
                mArrowImageView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            } else if (state == 5) {
                mArrowImageView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
            } else { // 显示箭头图片
                mArrowImageView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }

            switch (state) {
                case 0:// 普通状态
                    // The arrow is turned back down only when leaving the release state; leaving
                    // the refreshing state just clears it.
                    if (mState == 1) {
                        mArrowImageView.startAnimation(mRotateDownAnim);
                    }
                    if (mState == 2) {
                        mArrowImageView.clearAnimation();
                    }
                    mstrTitle = getResources().getString(R.string.loader_pull_load);
                    tipsTxt.setText(R.string.pull_to_refresh_header_hint_normal);
                    setLastTimeShow(lastTime);
                    break;

                case 1:// 松开后刷新
                    if (mState != 1) {
                        mArrowImageView.clearAnimation();
                        mArrowImageView.startAnimation(mRotateUpAnim);
                        mstrTitle = getResources().getString(R.string.loader_pull_ready);
                        tipsTxt.setText("松开后刷新");
                    }
                    break;

                case 2:// 刷新中
                    mstrTitle = getResources().getString(R.string.loader_loading);
                    tipsTxt.setText("数据加载中...");
                    // Recorded at refresh start and shown the next time the header returns to
                    // state 0.
                    lastTime = System.currentTimeMillis();
                    break;

                case 5:// 刷新成功
                    mstrTitle = getResources().getString(R.string.loader_success);
                    tipsTxt.setText(R.string.loader_success);
                    break;

                default:
                    break;
            }

            mState = state;
        }
    }

    @Override
    public int getContentSize() {
        if (null != container) {
            // Adds 10 px to the content height; returns 0 before the content view is found, e.g.
            // in edit mode.
            return container.getHeight() + 10;
        }
        return 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mState == 2) {
        }
        super.dispatchDraw(canvas);
        if (isInEditMode()) {
            return;
        }
    }
}
