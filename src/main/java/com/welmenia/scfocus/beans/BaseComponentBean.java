/*
 * Holds the data of one page component as a plain serializable bean. There are several parallel
 * lists of NewsItemModel, a single item plus a list of items, display properties, an H5 address
 * and a list of live details. There is no logic: each getter returns the stored reference, so
 * changing a returned list changes this bean's list. Fields stay null, or 0 for the int, until a
 * setter runs.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;

import java.io.Serializable;
import java.util.List;

public class BaseComponentBean implements Serializable {

    /**
     * One of several NewsItemModel lists kept side by side; the bean holds no rule about which of
     * them are filled.
     */
    private List<NewsItemModel> generalContents;

    private List<NewsItemModel> flashNews;

    /**
     * A single item, kept alongside the contentList list of the same type.
     */
    private BaseComponentItemBean content;

    private String nodeCustomId;
    /**
     * An int, so an unset type reads as 0, not null.
     */
    private int nodeItemType;
    private String nodeItemName;

    /**
     * Title, image and display settings for the component, held as a nested bean.
     */
    private BaseComponentPropertiesBean properties;

    private List<NewsItemModel> hour24;

    private List<NewsItemModel> hotBroadcast;

    private List<NewsItemModel> hotChat;

    private List<NewsItemModel> hotComment;

    /**
     * A plain string with no format check in this bean.
     */
    private String h5Url;

    /**
     * The only list here that holds LiveDetailModel rather than news items.
     */
    private List<LiveDetailModel> contentLive;

    /**
     * The list form of the item type used by content; both can be set at once.
     */
    private List<BaseComponentItemBean> contentList;

    public List<NewsItemModel> getGeneralContents() {
        return generalContents;
    }

    public void setGeneralContents(List<NewsItemModel> generalContents) {
        this.generalContents = generalContents;
    }

    public List<NewsItemModel> getFlashNews() {
        return flashNews;
    }

    public void setFlashNews(List<NewsItemModel> flashNews) {
        this.flashNews = flashNews;
    }

    public BaseComponentItemBean getContent() {
        return content;
    }

    public void setContent(BaseComponentItemBean content) {
        this.content = content;
    }

    public List<NewsItemModel> getHour24() {
        return hour24;
    }

    public void setHour24(List<NewsItemModel> hour24) {
        this.hour24 = hour24;
    }

    public List<NewsItemModel> getHotBroadcast() {
        return hotBroadcast;
    }

    public void setHotBroadcast(List<NewsItemModel> hotBroadcast) {
        this.hotBroadcast = hotBroadcast;
    }

    public List<NewsItemModel> getHotChat() {
        return hotChat;
    }

    public void setHotChat(List<NewsItemModel> hotChat) {
        this.hotChat = hotChat;
    }

    public List<NewsItemModel> getHotComment() {
        return hotComment;
    }

    public void setHotComment(List<NewsItemModel> hotComment) {
        this.hotComment = hotComment;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public List<LiveDetailModel> getContentLive() {
        return contentLive;
    }

    public void setContentLive(List<LiveDetailModel> contentLive) {
        this.contentLive = contentLive;
    }

    public String getNodeCustomId() {
        return nodeCustomId;
    }

    public void setNodeCustomId(String nodeCustomId) {
        this.nodeCustomId = nodeCustomId;
    }

    public int getNodeItemType() {
        return nodeItemType;
    }

    public void setNodeItemType(int nodeItemType) {
        this.nodeItemType = nodeItemType;
    }

    public String getNodeItemName() {
        return nodeItemName;
    }

    public void setNodeItemName(String nodeItemName) {
        this.nodeItemName = nodeItemName;
    }

    public BaseComponentPropertiesBean getProperties() {
        return properties;
    }

    public void setProperties(BaseComponentPropertiesBean properties) {
        this.properties = properties;
    }

    public List<BaseComponentItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<BaseComponentItemBean> contentList) {
        this.contentList = contentList;
    }
}
