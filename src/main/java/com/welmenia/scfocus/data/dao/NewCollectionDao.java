/*
 * DAO for saved collection items. Reads are ordered by creation time, newest first, and can be
 * paged; the single-item lookup is limited to the logged-in user. Saving through addOrUpdate first
 * reports a collect event to AppLogUtils when the item's type is recognised, then defers to
 * BaseDao's create-or-update.
 */
package com.welmenia.scfocus.data.dao;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.data.Model.BaseModel;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NewCollectionDao extends BaseDao<NewCollectionModel> {

    public NewCollectionDao() throws SQLException {
        super();
    }

    public List<NewCollectionModel> queryAllData() {
        List<NewCollectionModel> list = new ArrayList<>();
        try {
            // Unlike the paged query in name only, this returns every row, including rows with the
            // deleted flag set and rows of every user.
            list = getDao().queryBuilder().orderBy(BaseModel.CREATE_TIME, false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }


    public List<NewCollectionModel> queryData(long offset, long limit) {
        List<NewCollectionModel> list = new ArrayList<>();
        try {
            // Paging example: offset 20 with limit 10 gives the 21st to 30th most recently created
            // rows.
            list = getDao().queryBuilder().offset(offset).limit(limit).orderBy(BaseModel.CREATE_TIME, false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 根据id类型和资讯id查询
     */
    public NewCollectionModel queryRecordsById(String newsId, ItemTypeEnum itemTypeEnum) {
        NewCollectionModel newsModel = null;
        // Without a login the method returns null and never queries.
        if (UserManager.getInstance().isLoginS()) {
            newsModel = new NewCollectionModel();
            try {
                // The collection row's own id is the content id. queryForFirst yields null when
                // nothing matches, so the blank model survives only when the query throws.
                newsModel = getDao().queryBuilder().where().eq(BaseModel.ID, newsId).and()
                        .eq("type", itemTypeEnum.getValue()).and()
                        .eq("userId", UserManager.getInstance().getUser().getUserId()).queryForFirst();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return newsModel;
    }


    @Override
    public synchronized Dao.CreateOrUpdateStatus addOrUpdate(NewCollectionModel entity) throws SQLException {
        String interactType = Tracking.CHINESE.COLLECT;
        String contentType = "";
        String contentTypeCN = "";
        // Maps the numeric content type to the tracking attribute that carries the id and to the
        // description shown in the event. For example, type 2 sends the entity id under LIVEID
        // with the LIVE description. Types 26 and 27 share SERIESID, and type 25 uses NEWS_ID like
        // type 1.
        switch (entity.getType()) {
            case 1:
                contentType = Tracking.ATTRIBUTE.NEWS_ID;
                contentTypeCN = ItemTypeEnum.NEWS.getDescription();
                break;
            case 2:
                contentType = Tracking.ATTRIBUTE.LIVEID;
                contentTypeCN = ItemTypeEnum.LIVE.getDescription();
                break;
            case 3:
                contentType = Tracking.ATTRIBUTE.FEEDID;
                contentTypeCN = ItemTypeEnum.FEED.getDescription();
                break;
            case 10:
                contentType = Tracking.ATTRIBUTE.CLOUDSHOWID;
                contentTypeCN = ItemTypeEnum.CLOUDSHOW.getDescription();
                break;
            case 27:
                contentType = Tracking.ATTRIBUTE.SERIESID;
                contentTypeCN = ItemTypeEnum.VOD_DOCUMENTARY.getDescription();
                break;
            case 26:
                contentType = Tracking.ATTRIBUTE.SERIESID;
                contentTypeCN = ItemTypeEnum.VOD_VARIETYSHOW.getDescription();
                break;
            case 28:
                contentType = Tracking.ATTRIBUTE.EPISODEID;
                contentTypeCN = ItemTypeEnum.VOD_SHORTDRAMA.getDescription();
                break;
            case 25:
                contentType = Tracking.ATTRIBUTE.NEWS_ID;
                contentTypeCN = ItemTypeEnum.VOD_SHORTVIDEO.getDescription();
                break;
            default:
                break;
        }
        // Any type without a case leaves contentType empty, so no event is sent, but the save
        // still happens.
        if (!TextUtils.isEmpty(contentType)) {
            // The event fires before the save, whether the save turns out to create or update the
            // row.
            AppLogUtils.builder().event("ContentDetailInteract",
                    Tracking.ATTRIBUTE.INTERACT_TYPE, interactType,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, contentTypeCN,
                    contentType, entity.getId())
            ;
        }

        // Calls the synchronized base method while already holding the same instance lock, which
        // Java monitors allow because they are reentrant.
        return super.addOrUpdate(entity);
    }

    public void delete() {
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
