/*
 * Holds one entry of a share menu: an icon resource, a label given either as a string resource or
 * as literal text, and an optional tag.
 */
package com.welmenia.scfocus.share;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class ShareItem {
    private String itemName;
    @StringRes
    private int itemNameRes;
    @DrawableRes
    private int iconRes;
    private String tag;

    /**
     * itemName stays null with this constructor, so the label exists only as a resource id.
     */
    public ShareItem(int mIconRes, int mItemNameRes) {
        iconRes = mIconRes;
        itemNameRes = mItemNameRes;
    }

    /**
     * itemNameRes stays 0 here, which is not a valid resource id, so the label exists only as
     * text.
     */
    public ShareItem(int mIconRes, String mItemName) {
        itemName = mItemName;
        iconRes = mIconRes;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemNameRes() {
        return itemNameRes;
    }

    public void setItemNameRes(int itemNameRes) {
        this.itemNameRes = itemNameRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns this so the tag can be set in the same expression as the constructor.
     */
    public ShareItem setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String toString() {
        return "ShareItem{" +
                "itemName='" + itemName + '\'' +
                ", itemNameRes=" + itemNameRes +
                ", iconRes=" + iconRes +
                ", tag='" + tag + '\'' +
                '}';
    }
}
