/*
 * Wraps a list of news items so that a hot-video group can be passed around as one serializable
 * object.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;
import java.util.List;

public class HotVideoGroupBean implements Serializable {

    private List<NewsItemModel> list;

    /**
     * Stores the given list reference without copying it or checking it for null.
     */
    public HotVideoGroupBean(List<NewsItemModel> list) {
        this.list = list;
    }

    public List<NewsItemModel> getList() {
        return list;
    }

    public void setList(List<NewsItemModel> list) {
        this.list = list;
    }
}
