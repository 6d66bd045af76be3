/*
 * Holds the icon and name views of one share item and stores itself as the view's tag, so a reused
 * view can return its holder.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;

public class ShareHolder {
    public ImageView img;
    public CustomFontTextView itemName;

    public ShareHolder (View view){
        img = (ImageView) view.findViewById(R.id.item_share_icon);
        itemName = (CustomFontTextView) view.findViewById(R.id.item_share_name);

        view.setTag(this);
    }
}
