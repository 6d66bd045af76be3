package com.welmenia.scfocus.beans.request;

/**
 * A gift sent in a live room, and, in the gift count reply, how many of one gift the room got.
 */
public class GiftRequest {

    private String giftId;
    private int count;

    public GiftRequest(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getCount() {
        return count;
    }
}
