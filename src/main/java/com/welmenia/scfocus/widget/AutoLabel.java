/*
 * A ViewGroup that flows its children left to right and wraps to a new row when the running width
 * of a row exceeds the container width. onMeasure and onLayout repeat the same row arithmetic,
 * skipping GONE children. onLayout places each child at the end of its row and then reattaches
 * click listeners that report a child's tv_text text and index.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;

import java.util.ArrayList;
import java.util.List;

public class AutoLabel extends ViewGroup {
    private List<String> selectedLabel;
    private OnAutoLabelListener mOnAutoLabelListener;
    private Context mContext;
    public interface OnAutoLabelListener {
        void click(String text, int position);
    }
    public AutoLabel(Context context) {
        super(context);
        mContext = context;
    }

    public AutoLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        selectedLabel = new ArrayList<>();
    }

    public void setAddLabelListener(OnAutoLabelListener mOnAutoLabelListener) {
        this.mOnAutoLabelListener = mOnAutoLabelListener;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //定义ViewGroup里面控件的行数和行宽并初始化
        int cCurrentHeight = 0; //当前内容使用的矩形高度
        int cLineWidth = 0; //当前行内容总实际长度
        int cLineCount = 0;//总行数
        //获取ViewGroup的宽度
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);  //容器的最大宽度
        //遍历所有的子View
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View cChild = getChildAt(i);
            if (cChild.getVisibility() == GONE) {
                continue;
            }
            //手动获取View的度量值
            cChild.measure(0, 0);
            int cWidth = cChild.getMeasuredWidth();
            int cHeight = cChild.getMeasuredHeight();
            cLineWidth += cWidth;
            // Row height comes from the current child's height, so rows are assumed equally tall.
            // For example, with maxWidth 300 and three children 120 wide and 40 tall, the third
            // brings the line width to 360, which wraps it: line width resets to 120, the row
            // count becomes 1 and the height becomes 80.
            cCurrentHeight = cHeight * cLineCount + cHeight;
            //如果cLineWidth>maxWidth时，则当前长度需要换行
            if (cLineWidth > maxWidth) {
                cLineWidth = cWidth;
                cLineCount = cLineCount + 1;
                cCurrentHeight = cHeight * cLineCount + cHeight;
            }
        }

        //保存当前ViewGroup的宽度和高度
        setMeasuredDimension(maxWidth, cCurrentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();
        int cLineWidth = 0;
        int cMaxWidth = r - l;
        int cCurrentHeight = 0;
        int cLineCount = 0;
        for (int i = 0; i < cCount; i++) {
            View cChild = getChildAt(i);
            if (cChild.getVisibility() == GONE) {
                continue;
            }
            //获取当前控件的宽和高
            int cWidth = cChild.getMeasuredWidth();
            int cHeight = cChild.getMeasuredHeight();
            cLineWidth += cWidth;
            cCurrentHeight = cHeight * cLineCount + cHeight;
            if (cLineWidth > cMaxWidth) {
                cLineWidth = cWidth;
                cLineCount = cLineCount + 1;
                cCurrentHeight = cHeight * cLineCount + cHeight;
            }
            //摆放当前控件
            cChild.layout(cLineWidth - cWidth, cCurrentHeight - cHeight, cLineWidth, cCurrentHeight);
            //测量当前控件
            cChild.measure(cWidth, cHeight);
        }
        // Listeners are replaced on every layout pass. The position is the raw child index, which
        // counts GONE children.
        click();
    }

    private void click() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackInstrument.trackViewOnClick(v);
                    // Each child must hold a TextView with id tv_text, otherwise the click throws.
                    String str = ((TextView) child.findViewById(R.id.tv_text)).getText().toString();
                    if (mOnAutoLabelListener != null) {
                        mOnAutoLabelListener.click(str,position);

                    }
                }
            });
        }
    }

}
