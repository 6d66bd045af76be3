/*
 * Holds one list entry as a serializable bean: an int item type, an scm string, and typed payload
 * slots for a component, a live, a news item, a special and two episode kinds. The bean does not
 * tie the type to a slot, so any mix of slots may be filled.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;

import java.io.Serializable;

public class BaseItemBean implements Serializable {

    /**
     * Defaults to 0 when unset; nothing here checks it against the filled slots.
     */
    private int itemType;
    /**
     * Stored as given, with no formatting.
     */
    private String scm;
    private BaseComponentBean component;

    private LiveDetailModel live;

    private NewsItemModel news;

    private SpecialItemModel special;

    /**
     * Both episode slots use DVItemBean, so only the field name tells a documentary episode from a
     * variety episode.
     */
    private DVItemBean documentaryEpisode;

    private DVItemBean varietyEpisode;

    public String getScm() {
        return scm;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public BaseComponentBean getComponent() {
        return component;
    }

    public void setComponent(BaseComponentBean component) {
        this.component = component;
    }

    public LiveDetailModel getLive() {
        return live;
    }

    public void setLive(LiveDetailModel live) {
        this.live = live;
    }

    public NewsItemModel getNews() {
        return news;
    }

    public void setNews(NewsItemModel news) {
        this.news = news;
    }

    public SpecialItemModel getSpecial() {
        return special;
    }

    public void setSpecial(SpecialItemModel special) {
        this.special = special;
    }

    public DVItemBean getDocumentaryEpisode() {
        return documentaryEpisode;
    }

    public void setDocumentaryEpisode(DVItemBean documentaryEpisode) {
        this.documentaryEpisode = documentaryEpisode;
    }

    public DVItemBean getVarietyEpisode() {
        return varietyEpisode;
    }

    public void setVarietyEpisode(DVItemBean varietyEpisode) {
        this.varietyEpisode = varietyEpisode;
    }
}
