/*
 * Describes one news channel, with its id, name, url and a numeric type, and maps it to the
 * NewsChannels table through xUtils annotations. It can be serialized and reports itself empty
 * when channelId is null or empty.
 */
package com.welmenia.scfocus.beans;

import android.text.TextUtils;

import com.welmenia.scfocus.utils.IEmptyCheck;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "NewsChannels")
public class NewsChannels implements Serializable, IEmptyCheck {
    /**
     * Primary key with autoGen false, so channelId must be set before saving; records with the
     * same id share one key.
     */
    @Column(name = "channelId", isId = true, autoGen = false)
    private String channelId;
    @Column(name = "channelName")
    private String channelName;
    @Column(name = "channelUrl")
    private String channelUrl;
    /**
     * Defaults to -1 until a type is set, and that default is also what gets stored.
     */
    @Column(name = "tpchanneltype")
    private int tpchanneltype = -1;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public int getTpchanneltype() {
        return tpchanneltype;
    }

    public void setTpchanneltype(int tpchanneltype) {
        this.tpchanneltype = tpchanneltype;
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(channelId);
    }

    @Override
    public String toString() {
        return "NewsChannels{" +
                "channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelUrl='" + channelUrl + '\'' +
                ", tpchanneltype=" + tpchanneltype +
                '}';
    }
}
