/*
 * Serializable list entry pairing one top-level NewsCommentBean with its list of child comments
 * and an integer header type.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

public class NewAllCommentsListVo implements Serializable {
    private NewsCommentBean comment;
    private List<NewsCommentBean> children;
    private int headerType;

    /**
     * Leaves every field null and headerType 0.
     */
    public NewAllCommentsListVo() {
    }

    /**
     * children is not set here, so getChildren returns null until setChildren runs.
     */
    public NewAllCommentsListVo(NewsCommentBean comment, int headerType) {
        this.comment = comment;
        this.headerType = headerType;
    }

    public NewsCommentBean getComment() {
        return comment;
    }

    public void setComment(NewsCommentBean comment) {
        this.comment = comment;
    }

    public List<NewsCommentBean> getChildren() {
        return children;
    }

    public void setChildren(List<NewsCommentBean> children) {
        this.children = children;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }


}
