/*
 * Builds a horizontal bar holding one hint TextView in code, with no layout file. The hint is
 * semi-transparent white, vertically centred, and padded on both sides.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The comment entry of a short-video page: an input hint the user taps to write a comment.
 */
public class TUICommentDemoMenu extends LinearLayout {

    public TUICommentDemoMenu(Context context) {
        this(context, null);
    }

    public TUICommentDemoMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TUICommentDemoMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView hint = new TextView(context);
        hint.setText("说点什么…");
        hint.setTextColor(Color.parseColor("#99FFFFFF"));
        // setTextSize takes sp here.
        hint.setTextSize(14);
        // 12 dp is converted to pixels. At density 3, for example, this is 36 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        hint.setPadding(pad, 0, pad, 0);
        // The hint takes the bar's full height so CENTER_VERTICAL has room to centre its text.
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
}
