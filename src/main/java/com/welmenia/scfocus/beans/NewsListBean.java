/*
 * Serializable container for one news feed response: separate lists of news items, live entries,
 * video items, special topics and dynamic entries, each with a getter and setter and no
 * processing.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;

import java.io.Serializable;
import java.util.List;

public class NewsListBean implements Serializable {
    /**
     * The field is named news, but its accessors are getNewsList and setNewsList.
     */
    private List<NewsItemModel> news;
    private List<LiveModel> liveList;
    /**
     * Videos reuse NewsItemModel, the same element type as the news list.
     */
    private List<NewsItemModel> videoList;
    private List<SpecialModel> specialList;
    private List<DynamicModel> dynamicList;

    public List<NewsItemModel> getNewsList() {
        return news;
    }

    public void setNewsList(List<NewsItemModel> newsList) {
        this.news = newsList;
    }

    public List<LiveModel> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveModel> liveList) {
        this.liveList = liveList;
    }

    public List<NewsItemModel> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<NewsItemModel> videoList) {
        this.videoList = videoList;
    }

    public List<SpecialModel> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<SpecialModel> specialList) {
        this.specialList = specialList;
    }

    public List<DynamicModel> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicModel> dynamicList) {
        this.dynamicList = dynamicList;
    }
}
