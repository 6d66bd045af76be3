package com.welmenia.scfocus.beans;

/**
 * One entry of a share panel: icon, label and the tag naming the target or action.
 */
public class ShareBean {

    private int iconRes;
    private int itemNameRes;
    private String tag;

    public ShareBean(int iconRes, int itemNameRes) {
        this.iconRes = iconRes;
        this.itemNameRes = itemNameRes;
    }

    public ShareBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getItemNameRes() {
        return itemNameRes;
    }

    public String getTag() {
        return tag;
    }
}
