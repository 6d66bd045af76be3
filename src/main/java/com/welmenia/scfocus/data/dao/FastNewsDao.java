/*
 * DAO for quick-news rows: it finds a row by id and news update time, lists rows older than a week
 * by creation time, and wipes the table. Each query logs and swallows SQLException and returns
 * null in that case.
 */
package com.welmenia.scfocus.data.dao;

import com.welmenia.scfocus.data.Model.BaseModel;
import com.welmenia.scfocus.data.Model.FastNewsModel;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class FastNewsDao extends BaseDao<FastNewsModel> {


    public FastNewsDao() throws SQLException {
        super();
    }


    /**
     * Returns null when no row has both this id and this update_news_time, or when the query
     * fails.
     */
    public FastNewsModel queryByNews(String id, String updateNewsTime) {
        FastNewsModel model = null;
        try {
            model = getDao().queryBuilder().where().eq(BaseModel.ID, id)
                    .and().eq(FastNewsModel.UPDATE_NEWS_TIME, updateNewsTime).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * 查询7天前的数据
     */

    public List<FastNewsModel> queryOldNews() {
        List<FastNewsModel> list = null;
        try {
            // The cutoff is now minus 7 days: 7*24*60*60*1000 = 604,800,000 ms, which still fits
            // in an int.
            Timestamp timestamp = new Timestamp(new Date().getTime() - (7 * 24 * 60 * 60 * 1000));
            Date date = new Date(timestamp.getTime());
            list = getDao().queryBuilder().where().lt(BaseModel.CREATE_TIME, date).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * A delete builder with no where clause removes every row in the table.
     */
    public void delete() {
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
