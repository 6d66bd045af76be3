/*
 * ORMLite row holding one search keyword.
 */
package com.welmenia.scfocus.data.Model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索历史
 */
@DatabaseTable(tableName = SearchHistoryModel.TABLE_NAME)
public class SearchHistoryModel extends BaseModel {

    public static final String TABLE_NAME = "t_search_history";
    /**
     * Public so that queries can name the column through this constant instead of repeating the
     * string.
     */
    public static final String KEYWORD = "keyword";

    @DatabaseField(columnName = KEYWORD)
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
