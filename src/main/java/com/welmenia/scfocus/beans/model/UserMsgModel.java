package com.welmenia.scfocus.beans.model;

import com.google.gson.JsonObject;
import com.welmenia.scfocus.beans.NewUserBean;

/**
 * A comment of the user's message lists, with the item it was made on (originalItem, of
 * itemType) and the comment it answers.
 */
public class UserMsgModel {

    private String id;
    private NewUserBean user;
    private String content;
    private String createTime;
    private NewUserBean replyUser;
    private String replyContent;
    private int itemType;
    private JsonObject originalItem;

    public String getId() {
        return id;
    }

    public NewUserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public NewUserBean getReplyUser() {
        return replyUser;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getItemType() {
        return itemType;
    }

    public JsonObject getOriginalItem() {
        return originalItem;
    }
}
