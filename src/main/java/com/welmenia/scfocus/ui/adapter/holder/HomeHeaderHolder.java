/*
 * Holds the views of a collapsible header row: a title, a right-hand arrow image, a container and
 * a divider line. inits tags the item view with the holder under the untagged key. setState turns
 * the arrow 180 degrees when collapsed and back to 0 when expanded.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;

public class HomeHeaderHolder extends RecyclerView.ViewHolder {

    public HomeHeaderHolder(View itemView) {
        super(itemView);
        inits(itemView);
    }

    public CustomFontTextView title;
    public ImageView right;
    public ViewGroup all;
    public boolean isCollapsed;
    public View line;

    public void inits(View v) {
        title = (CustomFontTextView) v.findViewById(R.id.item_home_header_title);
        right = (ImageView) v.findViewById(R.id.item_home_header_right_img);
        all = (ViewGroup) v.findViewById(R.id.item_header_all);
        line = v.findViewById(R.id.item_home_line);
        v.setTag(this);
    }

    /**
     * A fresh holder counts as expanded. setState(false) then changes nothing and leaves the arrow
     * as the layout set it, and only a real change of state touches the rotation.
     */
    public void setState(boolean isCollapsed) {
        if (this.isCollapsed != isCollapsed) {
            this.isCollapsed = isCollapsed;
            if (isCollapsed)
                right.setRotation(180f);
            else
                right.setRotation(0f);
        }
    }
}
