/*
 * A process-wide singleton holding the read-news id list and the user info; both start null and
 * change only through their setters.
 */
package com.welmenia.scfocus.application;

import com.welmenia.scfocus.beans.UserInfoBean;

import java.util.List;

/**
 * In-memory state shared across screens for the life of the process; nothing is saved.
 */
public class Cache {

    private static final Cache INSTANCE = new Cache();

    /**
     * Stored and returned as the same list object, so every caller shares it and sees changes made
     * in place.
     */
    private List<String> readNewsLst;
    private UserInfoBean userInfo;

    public static Cache getInstance() {
        return INSTANCE;
    }

    private Cache() {
    }

    public List<String> getReadNewsLst() {
        return readNewsLst;
    }

    public void setReadNewsLst(List<String> readNewsLst) {
        this.readNewsLst = readNewsLst;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
