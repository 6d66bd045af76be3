/*
 * Bundles the current user's own comments with the full comment list, so a screen can get both in
 * one serializable object.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;

import java.io.Serializable;
import java.util.List;

public class CommentAllActivityModel implements Serializable{

    /**
     * The two lists have different element types, and each stays null until its setter is called.
     */
    private List<NewsCommentBean> myComments;
    private List<NewAllCommentsListVo> allComments;

    public List<NewsCommentBean> getMyComments() {
        return myComments;
    }

    public void setMyComments(List<NewsCommentBean> myComments) {
        this.myComments = myComments;
    }

    public List<NewAllCommentsListVo> getAllComments() {
        return allComments;
    }

    public void setAllComments(List<NewAllCommentsListVo> allComments) {
        this.allComments = allComments;
    }




}
