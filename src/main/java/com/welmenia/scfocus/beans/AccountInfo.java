package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * The logged-in account as stored in preferences by AccountUtil.
 */
public class AccountInfo implements Serializable {

    private String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
