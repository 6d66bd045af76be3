/*
 * Serializable pair of PageConfigModel lists, one for shown entries and one for hidden entries.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.PageConfigModel;

import java.io.Serializable;
import java.util.List;

public class PageConfigBean implements Serializable {
    private List<PageConfigModel> list;
    private List<PageConfigModel> hidelist;

    public List<PageConfigModel> getList() {
        return list;
    }

    public void setList(List<PageConfigModel> list) {
        this.list = list;
    }

    public List<PageConfigModel> getHidelist() {
        return hidelist;
    }

    public void setHidelist(List<PageConfigModel> hidelist) {
        this.hidelist = hidelist;
    }

    /**
     * getNodeshow and getNodehide return the same list objects as getList and getHidelist, so a
     * change made through one name shows through the other.
     */
    public List<PageConfigModel> getNodeshow() {
        return list;
    }

    public List<PageConfigModel> getNodehide() {
        return hidelist;
    }
}
