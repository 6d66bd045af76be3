package com.welmenia.scfocus.basic;

import android.app.Application;

import com.welmenia.scfocus.db.DBUtils;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * Application of the old screens: the xUtils database they open (scfocus.db, from DBUtils) and
 * whether a collection changed since the lists were last loaded.
 */
public class SiChuanFocusApplication extends Application {

    private boolean collectChange;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }

    public DbManager.DaoConfig getDaoConfig() {
        return DBUtils.getInstance().getDbManager().getDaoConfig();
    }

    public boolean isCollectChange() {
        return collectChange;
    }

    public void setCollectChange(boolean collectChange) {
        this.collectChange = collectChange;
    }
}
