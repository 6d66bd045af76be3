package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * A user as the old comment screens show it. The logged-in user (FUsers) is one too.
 */
public class User implements Serializable {

    private String userId;
    private String nickName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
