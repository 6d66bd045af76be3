/*
 * ORMLite row of a catch-up record that adds only a column cover to the BaseModel fields.
 * DataBaseHelper creates and resets it along with the other tables.
 */
package com.welmenia.scfocus.data.Model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 回看记录
 */
@DatabaseTable(tableName = PlayBackModel.TABLE_NAME)
public class PlayBackModel extends BaseModel {

    public static final String TABLE_NAME = "t_play_back";

    @DatabaseField(columnName = "columnCover")
    private String columnCover;

    public String getColumnCover() {
        return columnCover;
    }

    public void setColumnCover(String columnCover) {
        this.columnCover = columnCover;
    }
}
