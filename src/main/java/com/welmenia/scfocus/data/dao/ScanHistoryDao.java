/*
 * DAO for browsing history, keyed by content id and type. It lists all rows or one page of a type,
 * finds a single record, and clears the table. None of these filter by user or by the deleted
 * flag.
 */
package com.welmenia.scfocus.data.dao;

import com.welmenia.scfocus.data.Model.BaseModel;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ScanHistoryDao extends BaseDao<ScanHistoryModel> {


    public ScanHistoryDao() throws SQLException {
        super();
    }

    public List<ScanHistoryModel> queryAllData() {
        List<ScanHistoryModel> list = new ArrayList<>();
        try {
            list = getDao().queryBuilder().orderBy(BaseModel.UPDATE_TIME, false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }


    public List<ScanHistoryModel> queryData(long offset, long limit, int type) {
        List<ScanHistoryModel> list = new ArrayList<>();
        try {
            // The type filter applies before paging, so offset and limit count only rows of that
            // type, newest update first.
            list = getDao().queryBuilder().offset(offset).limit(limit).orderBy(BaseModel.UPDATE_TIME, false).where().eq("type", type).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 根据id类型和资讯id查询
     */
    public ScanHistoryModel queryRecordsById(String newsId, int type) {
        ScanHistoryModel newsModel = new ScanHistoryModel();
        try {
            // Returns null when no row has both this newsId and this type; the blank model remains
            // only if the query throws.
            newsModel = getDao().queryBuilder().where().eq("newsId", newsId).and().eq("type", type).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return newsModel;
    }


    public void delete() {
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
