/*
 * ORMLite row recording a like state: which item (newsId and type), on which device, and whether
 * it is liked.
 */
package com.welmenia.scfocus.data.Model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 点赞记录，按设备记录（列 userId 存的是设备 id）
 */
@DatabaseTable(tableName = LikeHistoryModel.TABLE_NAME)
public class LikeHistoryModel extends BaseModel {

    public static final String TABLE_NAME = "t_like_history";

    @DatabaseField(columnName = "newsId")
    private String newsId;
    @DatabaseField(columnName = "type")
    private int type;
    /**
     * The field and column names differ: the field is deviceId but the column is userId, so
     * queries must use userId.
     */
    @DatabaseField(columnName = "userId")
    private String deviceId;
    @DatabaseField(columnName = "isLike")
    private boolean isLike;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Named getIsLike rather than isLike. ORMLite reads annotated fields directly by default, so
     * the accessor name does not affect the column.
     */
    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}
