/*
 * ImageView that can take its image from a mipmap named in XML instead of a fixed resource id. The
 * two-argument constructor reads the name, resolves it through ResourcesUtils.getMipmapId and sets
 * the image only if an id is found. The one-argument constructor reads no attributes.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ResourcesUtils;

public class FocusImageView extends ImageView {
    private String resName;
    private Context context;

    public FocusImageView(Context context) {
        super(context);
        this.context = context;
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FocusImageView);
        // Index 0 of the FocusImageView styleable holds the resource name; a missing or empty
        // value skips the lookup.
        resName = array.getString(0);
        array.recycle();
        if (!TextUtils.isEmpty(resName)){
            setSkinSrc();
        }
    }

    private void setSkinSrc() {
        int id = ResourcesUtils.getMipmapId(context, resName);
        // An id of 0 means no match, so the image from XML, or none, is left as it is.
        if (id != 0) {
            setImageResource(id);
        }
    }

    /**
     * Sets an image by its id directly, bypassing the name lookup.
     */
    public void setResId(int resId){
        setImageResource(resId);
    }
}
