/*
 * Four separate unread counts, one each for comments, likes, follows and system messages. No total
 * is stored, so any sum is computed by the caller.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * Unread message counts per kind.
 */
public class MessageStateBean implements Serializable {

    private int comment;
    private int like;
    private int follow;
    private int system;

    public int getComment() {
        return comment;
    }

    public int getLike() {
        return like;
    }

    public int getFollow() {
        return follow;
    }

    public int getSystem() {
        return system;
    }
}
