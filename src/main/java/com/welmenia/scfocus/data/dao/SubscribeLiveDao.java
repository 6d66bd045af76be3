/*
 * DAO for subscribed live items: it lists rows not flagged deleted, newest update first, looks one
 * up by id, and clears the table.
 */
package com.welmenia.scfocus.data.dao;

import com.welmenia.scfocus.data.Model.BaseModel;
import com.welmenia.scfocus.data.Model.SubscribeLiveModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SubscribeLiveDao extends BaseDao<SubscribeLiveModel> {


    public SubscribeLiveDao() throws SQLException {
        super();
    }


    public List<SubscribeLiveModel> queryAllData() {
        List<SubscribeLiveModel> list = new ArrayList<>();
        try {
            list = getDao().queryBuilder().orderBy(BaseModel.UPDATE_TIME, false).where().eq(BaseModel.DELETED,
                    0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public SubscribeLiveModel querySubscribeById(String id) {
        SubscribeLiveModel model = new SubscribeLiveModel();
        try {
            // Same lookup as BaseDao.query(id), except that a failure is logged and yields the
            // blank model instead of throwing. No match yields null.
            model = getDao().queryBuilder().where().eq(BaseModel.ID, id).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return model;
    }

    public void delete() {
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
