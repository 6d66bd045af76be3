package com.welmenia.scfocus.beans.request;

import com.welmenia.scfocus.application.ItemTypeEnum;

/**
 * Body shared by posting a comment and by likes. A comment names its item (itemType, itemId), the
 * comment it sits under (parentId) and the one it answers (replyId). A like names the liked item;
 * for a comment like, itemType is the type of the main body the comment belongs to, and
 * localDoUpType is the comment type. localDoUpType and mainBodyId stay on the device.
 */
public class CommentRequest {

    private String parentId;
    private String replyId;
    private String itemId;
    private int itemType;
    private String content;
    private String userId;
    private int watchSecond;
    private int count = 1;
    private transient int localDoUpType;
    private transient String mainBodyId;

    /**
     * Like of an item.
     */
    public CommentRequest(int itemType, String itemId) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.localDoUpType = itemType;
    }

    /**
     * Like of a comment that belongs to the main body mainBodyId of type itemType.
     */
    public CommentRequest(int itemType, String commentId, String mainBodyId) {
        this.itemType = itemType;
        this.itemId = commentId;
        this.mainBodyId = mainBodyId;
        this.localDoUpType = ItemTypeEnum.COMMENT.getValue();
    }

    /**
     * A comment on the item, or a reply when parentId and replyId are set.
     */
    public CommentRequest(String parentId, String replyId, String itemId, int itemType, String content) {
        this.parentId = parentId;
        this.replyId = replyId;
        this.itemId = itemId;
        this.itemType = itemType;
        this.content = content;
        this.localDoUpType = itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWatchSecond(int watchSecond) {
        this.watchSecond = watchSecond;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLocalDoUpType() {
        return localDoUpType;
    }

    public String getMainBodyId() {
        return mainBodyId;
    }
}
