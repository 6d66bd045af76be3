/*
 * Describes one row in a special listing: an itemType code taken from the constants below, plus
 * id, name, cover and optional news or live payloads.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

public class SpecialItemModel implements Serializable {
    /**
     * The codes split by sign. The negative ones, -1 to -4, cover topic, show-all, more and
     * big-image rows. The positive ones, 1, 2, 101, 102 and 107 to 109, cover news and live rows.
     */
    public static final int TYPE_TOPIC = -1;//专题item
    public static final int TYPE_SHOW_ALL = -2;//显示全部
    public static final int TYPE_MORE = -3;//查看更多
    public static final int TYPE_BIG_IMG = -4;//大图
    public static final int TYPE_NEWS = 1;//新闻item，多图样式
    public static final int TYPE_LIVE = 2;//直播图标
    public static final int TYPE_BIG_NEWS = 101;//大图样式
    public static final int TYPE_MULTI_NEWS = 102;//左图样式
    public static final int TYPE_NEWS_VIDEO_P = 107;//视频新闻，1:2
    public static final int TYPE_NEWS_VIDEO_L = 108;//视频新闻，2:1
    public static final int TYPE_NEWS_NO_CARD = 109;//无卡片新闻

    private String id;
    private String name;
    private String cover;
    private int itemType;
    private NewsItemModel news;
    private LiveModel live;

    public SpecialItemModel() {
    }

    /**
     * Copies only id and name from the given SpecialModel; cover, news and live stay null. A null
     * specialModel throws NullPointerException at the first getter call.
     */
    public SpecialItemModel(int itemType, SpecialModel specialModel) {
        this.itemType = itemType;
        this.id = specialModel.getId();
        this.name = specialModel.getName();
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public LiveModel getLive() {
        return live;
    }

    public void setLive(LiveModel live) {
        this.live = live;
    }

    public NewsItemModel getNews() {
        return news;
    }

    public void setNews(NewsItemModel news) {
        this.news = news;
    }
}
