/*
 * ORMLite row for one browsing-history entry. It stores the item's id, title, image, address, two
 * type codes and comment count, each in a column of the same name. All values come in through
 * setters and none is derived here.
 */
package com.welmenia.scfocus.data.Model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 浏览历史
 */
@DatabaseTable(tableName = ScanHistoryModel.TABLE_NAME)
public class ScanHistoryModel extends BaseModel {

    public static final String TABLE_NAME = "t_scan_history";

    /**
     * No unique constraint is declared, so the same item can be stored more than once unless the
     * caller checks first.
     */
    @DatabaseField(columnName = "newsId")
    private String newsId;
    @DatabaseField(columnName = "newsTitle")
    private String newsTitle;
    @DatabaseField(columnName = "newsImage")
    private String newsImage;
    @DatabaseField(columnName = "newsUrl")
    private String newsUrl;
    /**
     * newsType and type are two separate int columns, and nothing in this class links their
     * values.
     */
    @DatabaseField(columnName = "newsType")
    private int newsType;
    @DatabaseField(columnName = "type")
    private int type;
    /**
     * A copy of the count taken when the row is written; it changes only when setCommentNum is
     * called and the row is saved again.
     */
    @DatabaseField(columnName = "commentNum")
    private int commentNum;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
