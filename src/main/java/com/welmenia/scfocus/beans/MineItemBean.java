/*
 * Serializable item for a list: an icon resource, a name given as text or as a resource id, a
 * visibility flag, a tag and a new-animation flag. The three constructors differ in how they set
 * visibility and the animation flag, and setTag returns this so it can be chained after
 * construction.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

public class MineItemBean implements Serializable {

    private String itemName;
    /**
     * No constructor sets itemNameRes; it stays 0 until setItemNameRes runs.
     */
    private int itemNameRes;
    private int iconRes;
    private boolean isShow;
    //标记使用
    private String tag;
//新标记动画
    private  boolean isShowNewAnima;// 是否显示动画

    /**
     * show is a boxed Boolean, so passing null throws NullPointerException when it is unboxed into
     * isShow.
     */
    public MineItemBean(int iconRes,String itemName,Boolean show) {
        this.itemName = itemName;
        this.iconRes = iconRes;
        isShow = show;
    }
    /**
     * Visible by default; isShowNewAnima stays false.
     */
    public MineItemBean(int iconRes,String itemName) {
        this.itemName = itemName;
        this.iconRes = iconRes;
        isShow = true;
    }

    /**
     * The flag comes first in the parameter list; a call with (int, String, boolean) resolves to
     * the first constructor instead of this one.
     */
    public MineItemBean(boolean isShowNewAnima,int iconRes,String itemName) {
        this.itemName = itemName;
        this.iconRes = iconRes;
        isShow = true;
        this.isShowNewAnima=isShowNewAnima;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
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
     * Returns this, so new MineItemBean(icon, name).setTag(t) yields the tagged item in one
     * expression.
     */
    public MineItemBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public boolean isShowNewAnima() {
        return isShowNewAnima;
    }

    public void setShowNewAnima(boolean showNewAnima) {
        isShowNewAnima = showNewAnima;
    }
}
