package com.welmenia.scfocus.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Comments the user has liked on the old comment list (xUtils table "like_comment").
 */
@Table(name = "like_comment")
public class LikeTable {

    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "commentId")
    private int commentId;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }
}
