/*
 * Decides for each gesture whether the parent may intercept touches: horizontal swipes are
 * released to the enclosing pager, while vertical swipes and seek-bar drags stay here. On
 * ACTION_DOWN it records the start point, checks whether the touch is on a visible view with id
 * seek in its subtree, and blocks interception. The first move beyond touch slop locks the
 * direction for the rest of the gesture. UP and CANCEL reset state, and the event is then passed
 * to the superclass's dispatch.
 */
package com.welmenia.scfocus.ui.fragment.videocontainer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView;

import java.util.ArrayList;
import java.util.List;

public class SmoothViewPager2TUIShortVideoView extends TUIShortVideoView {

    /**
     * Start point of the gesture in this view's coordinates, recorded on ACTION_DOWN.
     */
    private float startX;
    private float startY;
    private boolean isDirectionLocked = false; // 是否已经锁定了方向
    private boolean isSeekGesture = false; // 是否是对 SeekBar 的手势

    /**
     * 判断滑动方向的最小移动距离
     */
    private int touchSlop;

    // 缓存 seekBar 的点击区域，避免每次 dispatchTouchEvent 重复分配 Rect
    private final Rect seekHitRect = new Rect();

    public SmoothViewPager2TUIShortVideoView(Context context) {
        this(context, null);
    }

    public SmoothViewPager2TUIShortVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothViewPager2TUIShortVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Touch slop in pixels for this display; movement below it is not treated as a swipe.
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                isDirectionLocked = false; // 重置方向锁定状态
                isSeekGesture = isTouchOnSeek(ev);
                // Blocks interception from the start, so the parent cannot take the gesture before
                // its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true); // 暂时禁止拦截
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSeekGesture) {
                    // A gesture that began on a seek view keeps interception blocked in every
                    // direction until it ends.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (!isDirectionLocked) {
                    float endX = ev.getX();
                    float endY = ev.getY();
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);

                    // 只有当移动距离超过 touchSlop 时才判断方向
                    if (distanceX > touchSlop || distanceY > touchSlop) {
                        // Once locked, later moves skip this check. Example: with slop 16, a move
                        // of dx 30, dy 10 locks horizontal and lets the parent intercept.
                        isDirectionLocked = true; // 锁定方向，避免频繁切换
                        // Equal distances count as vertical, so the gesture stays with this view.
                        if (distanceX > distanceY) {
                            // 水平滑动，交给ViewPager2
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // 垂直滑动，交给RecyclerView
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // 触摸事件被取消时，重置锁定状态
                isDirectionLocked = false;
                isSeekGesture = false;
                break;
            case MotionEvent.ACTION_UP:
                // 重置方向锁定状态
                isDirectionLocked = false;
                isSeekGesture = false;
                break;
        }
        // The touch state above only changes interception; the result always comes from the
        // superclass.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Walks the whole subtree on every ACTION_DOWN, including this view itself. Hidden views and
     * views with zero width or height never match.
     */
    private boolean isTouchOnSeek(MotionEvent ev) {
        List<View> outSeekViews = new ArrayList<>();
        collectSeekViews(this, outSeekViews);
        if (outSeekViews.isEmpty()) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        for (View seekBar : outSeekViews) {
            if (seekBar.getVisibility() != VISIBLE || seekBar.getWidth() <= 0 || seekBar.getHeight() <= 0) {
                continue;
            }
            seekHitRect.set(0, 0, seekBar.getWidth(), seekBar.getHeight());
            // Converts the seek view's local bounds to this view's coordinates, the same space as
            // ev.getX and getY.
            offsetDescendantRectToMyCoords(seekBar, seekHitRect);
            if (seekHitRect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search that adds every view with id seek, including nested ones and the root
     * itself.
     */
    private void collectSeekViews(View root, List<View> outSeekBar) {
        if (root.getId() == R.id.seek) {
            outSeekBar.add(root);
        }
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == null) {
                continue;
            }
            collectSeekViews(child, outSeekBar);
        }
    }
}
