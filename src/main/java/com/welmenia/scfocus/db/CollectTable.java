package com.welmenia.scfocus.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Channels the user collected on the old screens (xUtils table "collect"), keyed by their url.
 */
@Table(name = "collect")
public class CollectTable {

    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "channelUrl")
    private String channelUrl;

    public String getChannelUrl() {
        return channelUrl;
    }
}
