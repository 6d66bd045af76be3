package com.welmenia.scfocus.beans.request;

/**
 * A live reservation: the item, its type and its start time.
 */
public class SubLiveRequest {

    private String itemId;
    private int itemType;
    private String time;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
