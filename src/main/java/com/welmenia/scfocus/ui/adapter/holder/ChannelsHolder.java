/*
 * Holds the title view of one channel list item and stores itself on the item view under
 * item_tag_other, so code given only the view can get the holder back; pos starts at -1.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;

public class ChannelsHolder extends RecyclerView.ViewHolder {
    public CustomFontTextView channelsTitle;
    public int pos = -1;

    public ChannelsHolder(View itemView) {
        super(itemView);
        channelsTitle = (CustomFontTextView) itemView.findViewById(R.id.item_channels_title);
        itemView.setTag(R.id.item_tag_other, this);
    }

}
