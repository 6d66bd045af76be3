/*
 * A clickable text span draws its text in a fixed blue with no underline. A click is first
 * recorded through TrackInstrument, then it opens an in-app web page through SkipUtil with sharing
 * turned off: the user agreement when the type is "rule" and the privacy page for any other type.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.utils.SkipUtil;

public class MyClickText extends ClickableSpan {
    private String mType;
    private Context mContext;
    public MyClickText(Context context, String type){
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        //设置文字颜色
        ds.setUnderlineText(false);
        // The color is read from resources each time the span is drawn.
        ds.setColor(mContext.getResources().getColor(R.color.blue14A));
    }

    @Override
    public void onClick(View widget) {
        TrackInstrument.trackViewOnClick(widget);
        //处理点击事件
        if (mType.equals("rule")){

            H5Config config = new H5Config.Builder()
                    .setTitle(mContext.getString(R.string.user_agreement))
                    .setUrl("sctv/rule.html")
                    .setShowShare(false).build();

            SkipUtil.skipToH5Page(mContext, config);
        }else {
            H5Config config = new H5Config.Builder()
                    .setTitle(mContext.getString(R.string.user_secret))
                    .setUrl("sctv/privacy.html")
                    .setShowShare(false).build();

            SkipUtil.skipToH5Page(mContext, config);
        }

    }
}
