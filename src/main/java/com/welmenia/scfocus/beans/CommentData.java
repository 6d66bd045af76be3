package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * One comment of the old comment list. likes is the count as a decimal string.
 */
public class CommentData implements Serializable {

    private int id;
    private User userinfo;
    private String createtime;
    private String likes;
    private String content;

    public int getId() {
        return id;
    }

    public User getUserinfo() {
        return userinfo;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLikes() {
        return likes;
    }

    public String getContent() {
        return content;
    }
}
