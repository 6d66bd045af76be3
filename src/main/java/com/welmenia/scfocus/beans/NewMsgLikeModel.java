package com.welmenia.scfocus.beans;

import com.google.gson.JsonObject;

/**
 * A like or follow message: who did it, on what (item, of itemType; 9 is a comment) and when.
 */
public class NewMsgLikeModel {

    private NewUserBean createUserVo;
    private JsonObject item;
    private int itemType;
    private String content;
    private String createTime;

    public NewUserBean getCreateUserVo() {
        return createUserVo;
    }

    public JsonObject getItem() {
        return item;
    }

    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
