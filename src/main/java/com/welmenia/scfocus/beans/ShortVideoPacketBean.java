/*
 * Pairs one ShortVideoBean with an item-type string and an scm string, stored and returned
 * unchanged. Unlike the Serializable beans around it, this class does not implement Serializable.
 */
package com.welmenia.scfocus.beans;

public class ShortVideoPacketBean {

    private String itemType;
    private ShortVideoBean shortVideo;

    private String scm;

    public String getScm() {
        return scm;
    }

    public void setScm(String mScm) {
        scm = mScm;
    }

    public ShortVideoBean getShortVideoBean() {
        return shortVideo;
    }

    public void setShortVideoBean(ShortVideoBean mShortVideoBean) {
        shortVideo = mShortVideoBean;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String mItemType) {
        itemType = mItemType;
    }
}
