/*
 * DAO for playback history: it lists recent rows and clears the table, logging and swallowing
 * SQLException.
 */
package com.welmenia.scfocus.data.dao;

import com.welmenia.scfocus.data.Model.BaseModel;
import com.welmenia.scfocus.data.Model.PlayBackModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PlayBackDao extends BaseDao<PlayBackModel> {


    public PlayBackDao() throws SQLException {
        super();
    }

    public List<PlayBackModel> queryAllData() {
        List<PlayBackModel> list = new ArrayList<>();
        try {
            // Returns at most 10 rows, the most recently updated first, with deleted equal to 0,
            // or an empty list on failure.
            list = getDao().queryBuilder().limit(10L).orderBy(BaseModel.UPDATE_TIME, false).where().eq(BaseModel.DELETED,
                    0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void delete() {
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
