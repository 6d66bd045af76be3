/*
 * DAO for like history, scoped to the current device: lookups match the device id from
 * ConstantHolder, and listings skip rows flagged deleted. SQLException is logged and swallowed.
 */
package com.welmenia.scfocus.data.dao;

import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.data.Model.BaseModel;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LikeHistoryDao extends BaseDao<LikeHistoryModel> {


    public LikeHistoryDao() throws SQLException {
        super();
    }


    public LikeHistoryModel queryById(String newsId, int type) {
        LikeHistoryModel model = new LikeHistoryModel();
        try {
            // queryForFirst returns null when nothing matches, so the blank model created above
            // comes back only if the query throws.
            model = getDao().queryBuilder().where().eq("type", type).and()
                    .eq("newsId", newsId).and().eq("userId", ConstantHolder.getInstance().getDeviceId()).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return model;
    }



    public List<LikeHistoryModel> queryAllData() {
        List<LikeHistoryModel> list = new ArrayList<>();
        try {
            // Newest update first, keeping only rows with deleted equal to 0. Returns an empty
            // list if the query fails.
            list = getDao().queryBuilder().orderBy(BaseModel.UPDATE_TIME, false).where().eq(BaseModel.DELETED,
                    0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Clears the whole table, across all device ids.
     */
    public void delete() {
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
