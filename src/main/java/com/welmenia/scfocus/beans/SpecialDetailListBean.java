/*
 * Describes one special-topic page: its id, head image and title, share URL and comment count. It
 * also holds two separate NewsItemModel lists, one for sub-specials and one for detail entries.
 * Fields are declared next to their accessors rather than grouped together. Every accessor stores
 * or returns its field as is.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.NewsItemModel;

import java.io.Serializable;
import java.util.List;

public class SpecialDetailListBean implements Serializable {


    private List<NewsItemModel> subSpecialList;//此专题的所有子专题


    public List<NewsItemModel> getSubSpecialList() {
        return subSpecialList;
    }

    public void setSubSpecialList(List<NewsItemModel> subSpecialList) {
        this.subSpecialList = subSpecialList;
    }


    private String specialId;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    private String topImage;//专题头图
    private String topTitle;//title

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    /**
     * Reads 0 until setCommentCount runs, so an unset count and a true count of zero look the
     * same.
     */
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    private String sharedUrl;

    public String getSharedUrl() {
        return sharedUrl;
    }

    public void setSharedUrl(String sharedUrl) {
        this.sharedUrl = sharedUrl;
    }

    /**
     * Kept apart from subSpecialList; setting one list never affects the other, and both start as
     * null.
     */
    private List<NewsItemModel> specialDetailList;

    public List<NewsItemModel> getSpecialDetailList() {
        return specialDetailList;
    }

    public void setSpecialDetailList(List<NewsItemModel> specialDetailList) {
        this.specialDetailList = specialDetailList;
    }
}
