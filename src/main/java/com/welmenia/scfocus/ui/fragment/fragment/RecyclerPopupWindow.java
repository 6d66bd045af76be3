/*
 * Popup window that wraps a RecyclerView inflated from a caller-supplied layout, which needs views
 * with the ids recyclerview, container and bottom_back. Callers set up the list through
 * setAdapter, setLayoutManager and addItemDecoration, then call showPopupWindow with an anchor
 * view, which toggles the popup. On show it caps the list container at 292dp, sizes the window to
 * the visible space under the anchor and places it at the anchor's bottom edge. A bottom-spacing
 * decoration for a four-column last row is attached on the first show only.
 */
package com.welmenia.scfocus.ui.fragment.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.lang.reflect.Method;

public class RecyclerPopupWindow extends PopupWindow {

    private RecyclerView recyclerView;
    /**
     * Guards addBottomSpacingDecoration() so repeated shows do not stack another decoration.
     */
    private boolean bottomSpacingAdded = false; // 标志是否已经添加了底部间距

    public RecyclerPopupWindow(Context context, int layoutResId) {
        super(context);

        // 加载指定布局文件作为内容视图
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(view);

        // 设置 PopupWindow 的宽度和高度，这里使用全屏以适配 Bottom Sheet 的样式
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Replaced in showPopupWindow by the space below the anchor.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置 PopupWindow 可获取焦点
        setFocusable(true);
        // 设置外部点击可以关闭 PopupWindow
        setOutsideTouchable(true);
        // 设置背景
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));

        // 获取 RecyclerView
        recyclerView = view.findViewById(R.id.recyclerview);
        FrameLayout container = view.findViewById(R.id.container);
        container.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                float radius = ScreenUtils.getTrueDp(context, 16);
                // The rounded rectangle starts one radius above the view, so its top corners fall
                // outside and only the bottom corners look rounded after clipping.
                outline.setRoundRect(0, -(int) radius, view.getWidth(), view.getHeight(), radius);
            }
        });
        container.setClipToOutline(true);
        view.findViewById(R.id.bottom_back).setOnClickListener(v -> dismiss());
    }

    // 设置 Adapter 到 RecyclerView
    public void setAdapter(RecyclerView.Adapter adapter) {
        // recyclerView is null when the layout has no recyclerview id, and then these setters do
        // nothing.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    // 设置布局管理器到 RecyclerView
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    // 添加其他配置，如ItemDecoration等
    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (recyclerView != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // 显示 PopupWindow
    public void showPopupWindow(View view) {
        TrackInstrument.trackViewOnClick(getClass(), view);
        // A call while already showing dismisses instead, so the same anchor toggles the popup.
        if (!isShowing()) {
            //传递视图坐标
            int[] location = new int[2];
            // 获取View的坐标,包括状态栏高度
            view.getLocationOnScreen(location);
            // The list's parent is taken to be the FrameLayout container.
            FrameLayout container = (FrameLayout) recyclerView.getParent();
            // Measured at the exact screen width with unbounded height to get the natural content
            // height; anything taller than 292dp is fixed at 292dp so the list scrolls inside it.
            container.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(recyclerView.getContext()), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // 测量高度超过292dp时限制为292dp
            if (container.getMeasuredHeight() > ScreenUtils.getTrueDp(recyclerView.getContext(), 292)) {
                container.getLayoutParams().height = ScreenUtils.getTrueDp(recyclerView.getContext(), 292);
            } else {
                container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // 设置PopWindow的显示高度
            int spaceHeight = usableHeightBelow(view);
            addBottomSpacingDecoration();
            setHeight(spaceHeight);
            // 将PopupWindow显示在给定坐标位置的View底部
            showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
        } else {
            dismiss();
        }
    }

    // 添加底部间距的方法
    private void addBottomSpacingDecoration() {
        if (!bottomSpacingAdded) {
            recyclerView.addItemDecoration(new BottomSpacingDecoration());
            bottomSpacingAdded = true;
        }
    }

    // 获得屏幕真实高度(去除虚拟导航栏)
    public static int getScreenRealHeight(View anchor) {
        //屏幕真实尺寸
        WindowManager windowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Real metrics include the system bars and the navigation bar height is subtracted
        // afterwards; below API 17 getRealMetrics is tried by reflection, falling back to
        // getMetrics.
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            try {
                Method mRawHeightField = Display.class.getMethod("getRealMetrics", DisplayMetrics.class);
                mRawHeightField.invoke(windowManager.getDefaultDisplay(), metrics);
            } catch (Exception e) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
            }
        }
        return metrics.heightPixels - ScreenUtils.getRealNavigationBarHeight(anchor.getContext());
    }

    //在view下面，能容纳popupWindow的高度
    private int usableHeightBelow(View anchor) {
        //传递视图坐标
        int[] location = new int[2];
        // 获取View的坐标,包括状态栏高度
        anchor.getLocationOnScreen(location);

        // Example: anchor top at 300px and height 100px give 400; with a visible frame bottom of
        // 2200px and a real screen height of 2340px the result is 2200 - 400 = 1800px. The
        // anchor's context must be an Activity for the frame lookup.
        int usableHeightNode = location[1] + anchor.getHeight();
        WindowManager windowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        //获取应用程序的区域
        Rect rect = new Rect();
        ((Activity) anchor.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return Math.min(rect.bottom, screenHeight) - usableHeightNode;
    }

    // 自定义 ItemDecoration 类来处理底部间距
    private class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * The last-row rule assumes a four-column grid.
         */
        private static final int SPAN_COUNT = 4;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            if (parent.getAdapter() == null || parent.getAdapter().getItemCount() == 0) {
                return; // RecyclerView 没有设置 Adapter 或 Adapter 中没有数据
            }

            // Views without an adapter position get -1, which is below any last-row start, so they
            // get no offset.
            int itemPosition = parent.getChildAdapterPosition(view);
            int totalItems = parent.getAdapter().getItemCount();

            // 计算如果总项数不是网格列数的倍数，最后一行的项数
            int remainder = totalItems % SPAN_COUNT;
            // This is the first index of the last row: 10 items leave remainder 2 and start 8, so
            // items 8 and 9 get the 12dp gap; 8 items give start 4, so items 4 to 7 do.
            int secondLastRowStartPosition = (remainder == 0) ? totalItems - SPAN_COUNT : totalItems - remainder;

            // 检查当前项是否位于最后一行
            if (itemPosition >= secondLastRowStartPosition) {
                // 设置底部间距
                outRect.bottom = ScreenUtils.getTrueDp(view.getContext(), 12);
            }
        }
    }

}
