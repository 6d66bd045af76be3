/*
 * Base entity for the ORMLite tables: it supplies the shared primary key, creation and update
 * timestamps and a deleted flag. The column names are kept as constants so that DAO queries can
 * refer to them. Subclasses add their own columns and inherit these four.
 */
package com.welmenia.scfocus.data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.welmenia.scfocus.utils.SonarUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据库实体基类
 */
public class BaseModel implements Serializable {
    /**
     * The primary key is stored in column id, but it is read from and written to JSON under the
     * name uuid. useGetSet makes ORMLite go through getId and setId.
     */
    @Expose
    @SerializedName("uuid")
    @DatabaseField(columnName = ID, id = true, useGetSet = true)
    private String id;

    @DatabaseField(columnName = CREATE_TIME, useGetSet = true, format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    private java.util.Date createTime;

    @DatabaseField(columnName = UPDATE_TIME, useGetSet = true, format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    private java.util.Date updateTime;

    /**
     * ORMLite reads and writes this field directly rather than through the getters. The DAOs' list
     * queries treat 0 as not deleted.
     */
    @DatabaseField(columnName = DELETED)
    private int deleted;
    public static final String ID = "id";
    public static final String CREATE_TIME = "create_time";
    public static final String UPDATE_TIME = "update_time";
    public static final String DELETED = "deleted";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Both date getters and both setters route values through SonarUtil.copyDate. ORMLite uses
     * these accessors too, so every load and save of the two dates passes through that call.
     */
    public java.util.Date getCreateTime() {
        return SonarUtil.copyDate(createTime);
    }

    public void setCreateTime(java.util.Date createTime) {
        this.createTime = SonarUtil.copyDate(createTime);
    }

    public java.util.Date getUpdateTime() {
        return SonarUtil.copyDate(updateTime);
    }

    public void setUpdateTime(java.util.Date updateTime) {
        this.updateTime = SonarUtil.copyDate(updateTime);
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
