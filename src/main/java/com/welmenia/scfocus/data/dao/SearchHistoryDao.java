/*
 * DAO for search history: it lists non-deleted keywords by most recent update, finds one entry by
 * its keyword, and clears the table, logging and swallowing SQLException.
 */
package com.welmenia.scfocus.data.dao;

import com.welmenia.scfocus.data.Model.BaseModel;
import com.welmenia.scfocus.data.Model.SearchHistoryModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao extends BaseDao<SearchHistoryModel> {


    public SearchHistoryDao() throws SQLException {
        super();
    }

    public List<SearchHistoryModel> queryAllData() {
        List<SearchHistoryModel> list = new ArrayList<>();
        try {
            list = getDao().queryBuilder().orderBy(BaseModel.UPDATE_TIME, false).where().eq(BaseModel.DELETED,
                    0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 根据搜索关键词查询
     */
    public SearchHistoryModel queryRecordsByKeyword(String keyword) {
        SearchHistoryModel searchHistoryModel = new SearchHistoryModel();
        try {
            // Exact match on the keyword column. Returns null when the keyword is absent, and the
            // blank model only when the query throws.
            searchHistoryModel = getDao().queryBuilder().where().eq("keyword",
                    keyword).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return searchHistoryModel;
    }



    public void delete() {
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
