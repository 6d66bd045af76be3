package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * A live room message from the socket or the bullet list; type tells the kind (the room's intro
 * rows use -1 and 0, with the text in category). like is the user's like on the comment.
 */
public class PushCommentSocketModel implements Serializable {

    private int type;
    private String category;
    private String time;
    private PushContent data;
    private boolean like;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTime() {
        return time;
    }

    public PushContent getData() {
        return data;
    }

    public void setData(PushContent data) {
        this.data = data;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
