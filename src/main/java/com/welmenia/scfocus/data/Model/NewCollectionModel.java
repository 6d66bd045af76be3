/*
 * ORMLite row for one collected item. It adds only the type and userId columns to BaseModel, so
 * one item can be stored per user.
 */
package com.welmenia.scfocus.data.Model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.welmenia.scfocus.application.ItemTypeEnum;

/**
 * 收藏：id 为内容 id，type 为 ItemTypeEnum 的值，按用户记录
 */
@DatabaseTable(tableName = NewCollectionModel.TABLE_NAME)
public class NewCollectionModel extends BaseModel {

    public static final String TABLE_NAME = "t_new_collection";

    @DatabaseField(columnName = "type")
    private int type;
    @DatabaseField(columnName = "userId")
    private String userId;

    /**
     * No-argument constructor that ORMLite needs to build rows by reflection when it reads them.
     */
    public NewCollectionModel() {
    }

    /**
     * Stores the enum's int value, so the column holds a number, not the enum name.
     */
    public NewCollectionModel(ItemTypeEnum itemTypeEnum) {
        this.type = itemTypeEnum.getValue();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
