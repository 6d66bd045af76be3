package com.welmenia.scfocus.beans.request;

/**
 * Adds an item to, or removes it from, a user's collection.
 */
public class CollectRequest {

    private String itemId;
    private int itemType;
    private String userId;

    public CollectRequest(String itemId, int itemType, String userId) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.userId = userId;
    }
}
