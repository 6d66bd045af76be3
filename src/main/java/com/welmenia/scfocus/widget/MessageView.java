/*
 * A RelativeLayout fills itself from the meaage layout and shows or hides that layout's mark image
 * on request.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welmenia.scfocus.R;

public class MessageView extends RelativeLayout {
    private ImageView mark;

    public MessageView(Context context) {
        super(context);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout, into this view itself.
        LayoutInflater.from(context).inflate(R.layout.meaage,this,true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The mark is looked up once inflation has finished, so setMarkVisible works only after
        // that.
        mark = (ImageView) findViewById(R.id.mark);
    }

    public void setMarkVisible(boolean visible){
        if (visible){
            mark.setVisibility(VISIBLE);
        }else {
            // GONE removes the mark from layout as well as hiding it.
            mark.setVisibility(GONE);
        }
    }
}
