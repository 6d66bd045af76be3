/*
 * Holds one ruler label, or a blank spacer when the text is empty, and reports its measured text
 * width once through a callback. With empty text, the text view's width is set to half the screen
 * width so the owning ruler can scroll its first and last labels to the center.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

public class ViewRulerItem extends LinearLayout {

    private TextView tvContent;
    private Context context;
    private WidthNotifyListener listener;

    private int realWidth = 0;

    public ViewRulerItem(Context context, String content, WidthNotifyListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        View v = LayoutInflater.from(context).inflate(R.layout.view_ruler_item, this, true);
        tvContent = v.findViewById(R.id.tv_content);
        if (TextUtils.isEmpty(content)) {
            LayoutParams layoutParams = (LayoutParams) tvContent.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(context) / 2;
            tvContent.setLayoutParams(layoutParams);
        } else {
            tvContent.setText(content);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // A window focus change is used as the point where the text view has been measured; the
        // width is stored and reported only while the stored width is still zero, so later focus
        // changes do not report it again.
        if (realWidth == 0) {
            realWidth = tvContent.getMeasuredWidth();
            listener.notify(realWidth);
        }
    }

    /**
     * Zero until the first window focus change.
     */
    public int getRealWidth() {
        return realWidth;
    }

    public void setItemColor(int color) {
        tvContent.setTextColor(ContextCompat.getColor(context, color));
    }

    interface WidthNotifyListener {
        void notify(int width);
    }
}
