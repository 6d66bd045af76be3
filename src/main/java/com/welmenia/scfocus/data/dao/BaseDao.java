/*
 * Generic DAO that each entity's DAO subclasses. The constructor resolves the entity class from
 * the subclass's type argument and fetches an ORMLite Dao from the DataBaseHelper singleton. Saves
 * go through add, update or addOrUpdate, which stamp ids and timestamps before delegating to the
 * ORMLite Dao. The raw SQLiteDatabase helpers bypass ORMLite for schema work.
 */
package com.welmenia.scfocus.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.table.TableInfo;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.data.DataBaseHelper;
import com.welmenia.scfocus.data.Model.BaseModel;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 数据库操作基类
 */
public class BaseDao<T extends BaseModel> {

    protected Dao<T, String> mDao;
    protected DataBaseHelper mHelper;

    /**
     * getTClass runs here, so mHelper must be set first and the subclass must already bind T. A
     * failure in getDao propagates as SQLException.
     */
    public BaseDao() throws SQLException {
        mHelper = DataBaseHelper.getInstance(BaseApplication.getContext());
        mDao = mHelper.getDao(getTClass());
    }


    public SQLiteDatabase getDb() {
        return mHelper.getWritableDatabase();
    }

    /**
     * Builds ORMLite table metadata for T and returns its field types, or returns null when
     * building the metadata throws SQLException.
     */
    public FieldType[] getStableTableColumn() {
        TableInfo<T, String> tableInfo = null;
        try {
            tableInfo = new TableInfo<T, String>(getDao().getConnectionSource(), (BaseDaoImpl) getDao(),
                    getTClass());
        } catch (SQLException ignored) {
        }
        if (tableInfo == null) {
            return null;
        }
        return tableInfo.getFieldTypes();
    }


    public boolean addColumn(String table, String column, String typeName) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        String sql = String.format("ALTER TABLE %s ADD %s %s", table, column, typeName);
        db.execSQL(sql);
        return true;
    }

    public String[] getColumns(String table) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        String sql = String.format("select * from %s where id=1", table);
        Cursor cursor = db.rawQuery(sql, null);
        String[] columns = cursor.getColumnNames();
        cursor.close();
        return columns;
    }


    public Dao<T, String> getDao() {
        return mDao;
    }


    /**
     * 根据id判断是否已经存在
     */
    public boolean isExist(T entity) throws SQLException {
        boolean result = false;
        // A null entity or a null id counts as absent without touching the database, which leads
        // addOrUpdate to insert the entity and assign it a fresh id.
        if (entity != null && entity.getId() != null) {
            result = mDao.queryForId(entity.getId()) != null;
        }
        return result;
    }


    /**
     * 新增数据
     */
    public int add(T entity) throws SQLException {
        if (entity.getId() == null) {
            // A random UUID with its hyphens removed: the 36-character form becomes 32 hex digits.
            entity.setId(UUID.randomUUID().toString().replace("-", ""));
        }
        // Timestamps are filled only when missing, so a creation time supplied by the caller is
        // kept.
        if (entity.getCreateTime() == null) {
            entity.setCreateTime(new Date());
        }
        if (entity.getUpdateTime() == null) {
            entity.setUpdateTime(new Date());
        }
        return mDao.create(entity);
    }

    /**
     * 创建或修改数据
     */
    public synchronized Dao.CreateOrUpdateStatus addOrUpdate(T entity) throws SQLException {
        if (isExist(entity)) {
            if (entity.getCreateTime() == null) {
                // Copies the stored creation time so the update does not write null over it. This
                // is a second lookup by the same id, after the one in isExist.
                entity.setCreateTime(mDao.queryForId(entity.getId()).getCreateTime());
            }
            // The status flags read created=false and updated=true, with the changed row count
            // taken from update.
            return new Dao.CreateOrUpdateStatus(false, true, update(entity));
        } else {
            return new Dao.CreateOrUpdateStatus(true, false, add(entity));
        }
    }

    /**
     * 删除
     *
     * @return 返回1为成功
     */
    public int delete(T entity) throws SQLException {
        return mDao.delete(entity);
    }

    /**
     * 通过id删除
     *
     * @return 返回1为成功
     */
    public int deleteById(String id) throws SQLException {
        return mDao.deleteById(id);
    }

    /**
     * 修改
     *
     * @return 返回1为成功
     */
    public int update(T entity) throws SQLException {
        // Every update stamps the current time, overwriting any update time set by the caller.
        entity.setUpdateTime(new Date());
        return mDao.update(entity);
    }

    /**
     * 查询总数
     */
    public long querySize() throws SQLException {
        return mDao.countOf();
    }

    public T query(String id) throws SQLException {
        return mDao.queryForId(id);
    }

    public List<T> queryAll() throws SQLException {
        return mDao.queryForAll();
    }


    /**
     * 获取泛型的class对象
     */
    @SuppressWarnings("unchecked")
    protected Class<T> getTClass() {
        // Reads T from the runtime class's generic superclass, so it only works for a subclass
        // declared like FastNewsDao extends BaseDao<FastNewsModel>. Instantiating BaseDao itself
        // leaves no ParameterizedType, and the cast throws.
        return ((Class<T>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }


}
