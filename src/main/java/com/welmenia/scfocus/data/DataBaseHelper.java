/*
 * Opens the app's ORMLite SQLite database as a single instance per process and manages its schema.
 * getInstance creates the helper lazily on the application context. release closes it and clears
 * the reference, so a later getInstance opens a new one. onCreate creates every table listed in
 * TABLES, and onUpgrade drops them all, discarding stored rows, before recreating them.
 */
package com.welmenia.scfocus.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.welmenia.scfocus.data.Model.FastNewsModel;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.data.Model.PlayBackModel;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.data.Model.SearchHistoryModel;
import com.welmenia.scfocus.data.Model.SubscribeLiveModel;

import java.sql.SQLException;

/**
 * ORMLite 数据库：一个进程一个实例，建表七张，升级时重建。
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "scfocus_orm.db";
    private static final int DB_VERSION = 1;
    /**
     * Both onCreate and onUpgrade walk this array, so a new table class must be added here to be
     * created and to be reset on upgrade.
     */
    private static final Class<?>[] TABLES = {SearchHistoryModel.class, ScanHistoryModel.class,
            SubscribeLiveModel.class, LikeHistoryModel.class, FastNewsModel.class, PlayBackModel.class,
            NewCollectionModel.class};

    private static DataBaseHelper sInstance;

    private DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DataBaseHelper getInstance(Context context) {
        if (sInstance == null) {
            // Using the application context keeps the static instance from holding on to an
            // activity.
            sInstance = new DataBaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.close();
            sInstance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // The IfNotExists form lets the call succeed when a table is already present.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // The callback cannot throw the checked SQLException, so it is wrapped in an unchecked
            // exception and opening the database fails.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // With ignoreErrors set to true, the drop goes on when a table does not exist.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        onCreate(database, connectionSource);
    }
}
