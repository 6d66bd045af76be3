package com.welmenia.scfocus.basic;

import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.db.DBUtils;

import org.xutils.DbManager;

/**
 * Application of the old screens: the xUtils database they open (scfocus.db, from DBUtils) and
 * whether a collection changed since the lists were last loaded.
 */
public class SiChuanFocusApplication extends BaseApplication {

    private boolean collectChange;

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
