/*
 * Row type for the subscribed-live table, holding only a live title on top of the inherited id,
 * timestamps and deleted flag; SubscribeLiveDao reads and clears it.
 */
package com.welmenia.scfocus.data.Model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = SubscribeLiveModel.TABLE_NAME)
public class SubscribeLiveModel extends BaseModel {


    public static final String TABLE_NAME = "t_subscribe_live";
    public static final String LIVE_TITLE = "live_title";

    /**
     * ORMLite needs this no-argument constructor to build rows when it loads them.
     */
    public SubscribeLiveModel() {
    }

    public SubscribeLiveModel(String liveTitle) {
        this.liveTitle = liveTitle;
    }


    @DatabaseField(columnName = LIVE_TITLE, useGetSet = true)
    private String liveTitle;

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

}
