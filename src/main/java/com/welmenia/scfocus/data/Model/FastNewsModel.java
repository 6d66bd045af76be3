/*
 * Row type for the quick-news table, adding a title, a type and a news update time to the
 * inherited id, timestamps and deleted flag. FastNewsDao looks rows up by id together with
 * update_news_time, and purges old rows by the inherited create_time.
 */
package com.welmenia.scfocus.data.Model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 *     快讯
 */
@DatabaseTable(tableName = FastNewsModel.TABLE_NAME)
public class FastNewsModel extends BaseModel {

    public static final String TABLE_NAME = "t_fast_news";
    public static final String NEWS_TYPE = "news_type";
    public static final String NEWS_TITLE = "news_title";
    public static final String UPDATE_NEWS_TIME = "update_news_time";

    @DatabaseField(columnName = NEWS_TITLE, useGetSet = true)
    private String newsTitle;

    @DatabaseField(columnName = NEWS_TYPE, useGetSet = true)
    private String newsType;

    /**
     * Kept as a plain string, unlike the inherited Date columns, so FastNewsDao matches it by
     * exact string equality.
     */
    @DatabaseField(columnName = UPDATE_NEWS_TIME, useGetSet = true)
    private String updateNewsTime;

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getUpdateNewsTime() {
        return updateNewsTime;
    }

    public void setUpdateNewsTime(String updateNewsTime) {
        this.updateNewsTime = updateNewsTime;
    }
}
