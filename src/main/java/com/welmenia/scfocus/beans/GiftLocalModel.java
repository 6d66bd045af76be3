/*
 * Serializable gift record holding an integer id, a name, an integer icon and a count, with plain
 * getters and setters and no validation.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * 礼物
 */

public class GiftLocalModel implements Serializable {
    /**
     * These fields have package access, so other classes in this package can read and write them
     * without going through the accessors.
     */
    int giftId;
    String giftName;
    int giftIcon;
    int count;

    public GiftLocalModel() {
    }

    /**
     * count is not set here and starts at 0 until setCount runs.
     */
    public GiftLocalModel(int giftId, String giftName, int giftIcon) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftIcon = giftIcon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(int giftIcon) {
        this.giftIcon = giftIcon;
    }
}
