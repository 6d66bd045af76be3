/*
 * A FrameLayout that keeps a width-to-height ratio (16:9 unless changed) while windowed and can
 * stretch to fill its parent. setFullScreen replaces the layout params with match-parent params
 * suited to the parent type: ConstraintLayout, RelativeLayout, LinearLayout or any other. Before
 * that it saves a copy of the old params in the field for that type, and leaving full screen
 * restores from that copy. onMeasure applies the ratio only while isFullScreen is false, so that
 * one flag decides both which params are in place and how the height is computed.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PlayerFullScaneAdapter extends FrameLayout {

    /**
     * Width term of the ratio; with ratioH it starts at 16:9. setAspectRatio stores only positive
     * values here.
     */
    private int ratioW = 16;
    private int ratioH = 9;

    private boolean isFullScreen = false;

    /**
     * Params saved on the most recent entry into full screen, one field per parent type. Only the
     * field matching the parent at that moment is written, and none is cleared on exit, so each
     * keeps the newest copy for its type.
     */
    private RelativeLayout.LayoutParams originalRelativeLp;
    private LinearLayout.LayoutParams originalLinearLp;
    private ConstraintLayout.LayoutParams originalConstraintLp;
    private ViewGroup.LayoutParams originalGenericLp;

    public PlayerFullScaneAdapter(Context context) {
        super(context);
        setSaveEnabled(true);
    }

    public PlayerFullScaneAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSaveEnabled(true);
    }

    public PlayerFullScaneAdapter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSaveEnabled(true);
    }

    public void setAspectRatio(int w, int h) {
        // Non-positive terms are ignored, so the previous ratio stays and onMeasure never divides
        // by zero. A relayout is requested only while windowed, because full-screen measuring
        // ignores the ratio.
        if (w <= 0 || h <= 0) return;
        this.ratioW = w;
        this.ratioH = h;
        if (!isFullScreen) requestLayout();
    }
    public void setFullScreen(boolean fullScreen) {
        // Returning early on a repeated call stops a second entry from saving the full-screen
        // params as the ones to restore.
        if (isFullScreen == fullScreen) return;

        ViewGroup parent = (ViewGroup) getParent();
        // Without a parent there are no params to swap, so only the flag changes and no copy is
        // saved.
        if (parent == null) {
            this.isFullScreen = fullScreen;
            return;
        }

        if (fullScreen) {
            ViewGroup.LayoutParams lp = getLayoutParams();

            /* ---- ConstraintLayout 分支 ---- */
            if (parent instanceof ConstraintLayout &&
                    lp instanceof ConstraintLayout.LayoutParams) {

                // The copy constructor keeps the current size and constraints in a separate
                // object, so later edits to the live params leave the saved copy untouched.
                originalConstraintLp = new ConstraintLayout.LayoutParams(
                        (ConstraintLayout.LayoutParams) lp);

                ConstraintLayout.LayoutParams full =
                        new ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                // Pinning all four edges to the parent and clearing the margins makes the view
                // span the parent edge to edge.
                full.leftToLeft     = ConstraintLayout.LayoutParams.PARENT_ID;
                full.rightToRight   = ConstraintLayout.LayoutParams.PARENT_ID;
                full.topToTop       = ConstraintLayout.LayoutParams.PARENT_ID;
                full.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

                full.setMargins(0, 0, 0, 0);
                setLayoutParams(full);
            }

            /* ---- RelativeLayout 分支 ---- */
            else if (parent instanceof RelativeLayout &&
                    lp instanceof RelativeLayout.LayoutParams) {

                originalRelativeLp = new RelativeLayout.LayoutParams(
                        (RelativeLayout.LayoutParams) lp);

                RelativeLayout.LayoutParams full =
                        new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                // The new params start without rules, so windowed placement rules such as sitting
                // below a sibling are dropped while in full screen.
                full.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                full.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                full.addRule(RelativeLayout.ALIGN_PARENT_START);
                full.addRule(RelativeLayout.ALIGN_PARENT_END);
                setLayoutParams(full);
            }

            /* ---- LinearLayout 分支 ---- */
            else if (parent instanceof LinearLayout &&
                    lp instanceof LinearLayout.LayoutParams) {

                originalLinearLp = new LinearLayout.LayoutParams(
                        (LinearLayout.LayoutParams) lp);

                LinearLayout.LayoutParams full =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                full.weight = 0;          // 去掉权重
                setLayoutParams(full);
            }

            /* ---- 其它容器（FrameLayout / RecyclerView 等） ---- */
            else {
                // For other parents only width and height are saved and changed; the params
                // object keeps the type the parent expects.
                originalGenericLp = new ViewGroup.LayoutParams(
                        lp.width, lp.height);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(lp);
            }

            isFullScreen = true;
            requestLayout();
        }

        /* ================== 退出全屏 ================== */
        else {
            // Each restore branch needs the parent type, the current params type and a saved copy
            // to match. If none matches and no generic copy exists, the params stay as they are
            // and only the flag and the layout request change.
            ViewGroup.LayoutParams lp = getLayoutParams();

            /* ---- ConstraintLayout ---- */
            if (parent instanceof ConstraintLayout &&
                    lp instanceof ConstraintLayout.LayoutParams &&
                    originalConstraintLp != null) {

                // The saved copy is wrapped in yet another new object, so it stays unchanged
                // across later enter and exit cycles.
                setLayoutParams(new ConstraintLayout.LayoutParams(originalConstraintLp));
            }

            /* ---- RelativeLayout ---- */
            else if (parent instanceof RelativeLayout &&
                    lp instanceof RelativeLayout.LayoutParams &&
                    originalRelativeLp != null) {

                setLayoutParams(new RelativeLayout.LayoutParams(originalRelativeLp));
            }

            /* ---- LinearLayout ---- */
            else if (parent instanceof LinearLayout &&
                    lp instanceof LinearLayout.LayoutParams &&
                    originalLinearLp != null) {

                setLayoutParams(new LinearLayout.LayoutParams(originalLinearLp));
            }

            /* ---- 通用容器 ---- */
            else if (originalGenericLp != null) {
                // Width and height go back onto the live params object, which keeps its
                // parent-specific type, just as on entry.
                lp.width = originalGenericLp.width;
                lp.height = originalGenericLp.height;
                setLayoutParams(lp);
            }

            isFullScreen = false;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isFullScreen && ratioW > 0 && ratioH > 0) {
            int wMode = MeasureSpec.getMode(widthMeasureSpec);
            int wSize = MeasureSpec.getSize(widthMeasureSpec);

            // An UNSPECIFIED width or a width of 0 gives no base for the ratio, so the normal
            // measure runs instead.
            if (wMode != MeasureSpec.UNSPECIFIED && wSize > 0) {
                // Height is width × ratioH / ratioW, rounded and never below 1. For example, a
                // width of 1080 at 16:9 gives 1080 × 9 / 16 = 607.5, which rounds to 608.
                int desiredHeight = Math.max(1, (int) Math.round(1.0 * wSize * ratioH / ratioW));
                int hSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
                // Children are measured against an EXACTLY height so they fit the derived box.
                // setMeasuredDimension then fixes the frame itself to wSize by desiredHeight,
                // whatever super computed.
                super.onMeasure(widthMeasureSpec, hSpec);
                setMeasuredDimension(wSize, desiredHeight);
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



}
