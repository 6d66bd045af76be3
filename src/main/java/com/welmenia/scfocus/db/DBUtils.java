/*
 * Holds one process-wide xUtils DbManager for "scfocus.db" and builds filtered, ordered and paged
 * queries over it. Queries are built in layers. The getColumnSelector overloads turn parallel
 * arrays of column names, operators and values into a Selector. The find methods run that Selector
 * and return null on any exception. The Async methods run the find methods on AsyncTask's thread
 * pool and deliver the result to an IDBAsyncCallBack on the main thread. getInstance must be
 * called first, because its constructor opens the database and, with it, any schema upgrade.
 */
package com.welmenia.scfocus.db;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.XCLivingData;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.Selector;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DBUtils {

    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static DBUtils instance;
    /**
     * Set in the constructor, and also set inside onUpgrade. The upgrade runs inside x.getDb
     * before the constructor's assignment returns, so findListByColumn called during the upgrade
     * needs the handle passed to the listener.
     */
    private DbManager dbManager;

    /**
     * Raising this number makes xUtils call the upgrade listener for any existing database stored
     * at a lower version.
     */
    private static final int CURRENT_DB_VERSION=8;
    private DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("scfocus.db")
            // 不设置dbDir时, 默认存储在app的私有目录.
            .setDbVersion(CURRENT_DB_VERSION)
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    JLog.e(" in db upload old v "+oldVersion+"  new v "+newVersion);
                    // The listener only acts when the target version equals CURRENT_DB_VERSION; an
                    // upgrade from 7 to 8, for example, enters this block.
                    if(newVersion ==CURRENT_DB_VERSION){

                        boolean isClean = true;
                        if(isClean){
                            //保留有收藏时间的news数据后重建news表,并清空直播表
                            if(oldVersion<CURRENT_DB_VERSION){
                                // Points the query helpers at the database being upgraded, because
                                // the field is not assigned yet at this point.
                                dbManager = db;
                                // Reads the rows to keep before the drop, because dropping the
                                // table deletes them. The condition is collectDate "<>" with a
                                // null value, and rows are ordered by collectDate descending. If
                                // the query throws, findListByColumn returns null and nothing is
                                // restored.
                                List<NewsData> li = findListByColumn(NewsData.class,new String[]{"collectDate"},new String[]{"<>"},null,"collectDate",true);
                                try {
                                    db.dropTable(NewsData.class);
                                    // A null or empty result writes nothing back, so the table is
                                    // left with no rows.
                                    if(li!=null&&li.size()>0){
                                        db.save(li);
                                    }
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                // Runs on every upgrade that reaches the current version, whatever
                                // the old version was, and removes all XCLivingData rows.
                                db.dropTable(XCLivingData.class);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }else{
                            int cv = newVersion-2;
                            try {
                                //按旧版本号添加表中对应的字段
                                if(oldVersion<cv){
                                    addColumn(db,NewsData.class,"readDate");
                                    addColumn(db,NewsData.class,"itemType");
                                    addColumn(db,NewsData.class,"relevanceType");
                                    addColumn(db,NewsData.class,"relevanceId");
                                    addColumn(db,NewsData.class,"parentUrl");
                                }else if(oldVersion==cv){
                                    addColumn(db,NewsData.class,"itemType");
                                    addColumn(db,NewsData.class,"relevanceType");
                                    addColumn(db,NewsData.class,"relevanceId");
                                    addColumn(db,NewsData.class,"parentUrl");
                                }else{
                                    addColumn(db,NewsData.class,"relevanceType");
                                    addColumn(db,NewsData.class,"relevanceId");
                                    addColumn(db,NewsData.class,"parentUrl");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });


    /**
     * The first call constructs and opens the database; later calls return that same object.
     */
    public static DBUtils getInstance(){
        if(instance==null){
            instance = new DBUtils();
        }
        return instance;
    }

    private DBUtils(){
        try {
            // On failure the exception is printed and dbManager keeps whatever onUpgrade may
            // already have set.
            dbManager = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public DbManager getDbManager(){
        return dbManager;
    }


    public void replaceNewsData(NewsData newsData){
    }

    /**
     * 单个数据更新插入主线程视情况使用
     * @param t
     * @param <T>
     */
    public <T> void replaceAxync(T t){
        // A null argument is ignored. Otherwise replace runs on AsyncTask's default executor with
        // no callback, so the caller cannot learn when the write finished or whether it failed.
        if(t!=null){
            // DbRunable carries the object in its field t, which the anonymous run method reads as
            // this.t.
            AsyncTask.execute(new DbRunable<T>(t) {
                @Override
                public void run() {
                    try {
                        dbManager.replace(this.t);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    private <T> void addColumn(DbManager db,Class<T> tClass,String column){
        // Empty names are skipped. A failing addColumn is printed and swallowed, so the next
        // addColumn calls still run.
        if(!TextUtils.isEmpty(column)){
            try {
                db.addColumn(tClass,column);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新数据表
     * @param t
     * @param <T>
     */
    public <T> void replaceListAxync(List<T> t){
        // Same pattern as replaceAxync, but the whole list goes to a single replace call.
        if(t!=null){
            AsyncTask.execute(new DbListRunable<T>(t) {
                @Override
                public void run() {
                    try {
                        dbManager.replace(ts);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }





    public <T> void findPageListByColumnAsycn(final Class<T> entityType, final String[] columns, final String [] ops,final String[] values,final String oderColumn, final int offset, final int limit, final boolean desc, final IDBAsyncCallBack<T> callBack){
        // Nothing runs if entityType or callBack is null. The query runs on the thread pool, and
        // onPostExecute delivers the list, or null if the query failed, on the main thread.
        if(entityType!=null&&callBack!=null){
            new AsyncTask<Void,Void,List<T>>(){
                @Override
                protected List<T> doInBackground(Void... params) {
                    return findPageListByColumn(entityType,columns,ops,values,oderColumn,offset,limit,desc);
                }

                @Override
                protected void onPostExecute(List<T> objects) {
                    if(callBack!=null){
                        callBack.findListInDB(objects);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public <T> void findListByColumnAsycn(final Class<T> entityType, final String[] columns, final String [] ops,final String[] values,final String oderColumn,final boolean desc, final IDBAsyncCallBack<T> callBack){
        // Same as the paged version, except findListByColumn applies no limit.
        if(entityType!=null&&callBack!=null){
            new AsyncTask<Void,Void,List<T>>(){
                @Override
                protected List<T> doInBackground(Void... params) {
                    return findListByColumn(entityType,columns,ops,values,oderColumn,desc);
                }

                @Override
                protected void onPostExecute(List<T> objects) {
                    if(callBack!=null){
                        callBack.findListInDB(objects);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    /**
     * 主要使用column里面的列名相等判断的方法
     * @param entityType
     * @param columns
     * @param values
     * @param callBack
     * @param <T>
     */
    public <T> void findObjByColumnAsync(final Class<T> entityType, final String[] columns, final String[] values, final IDBAsyncCallBack<T> callBack){
        // Equality-only lookup. findFirstByColumn pairs columns with values up to the shorter
        // array, and the callback gets null when nothing matches or the query throws.
        if(entityType!=null&&callBack!=null){
            new AsyncTask<Void,Void,T>(){
                @Override
                protected T doInBackground(Void... params) {
                    return findFirstByColumn(entityType,columns,values);
                }
                @Override
                protected void onPostExecute(T t) {
                    if(callBack!=null){
                        callBack.findObjInDB(t);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * 自选符号进行判断的方法
     * @param entityType
     * @param columns
     * @param values
     * @param callBack
     * @param <T>
     */
    public <T> void findObjByColumnAsync(final Class<T> entityType, final String[] columns, final String[] ops, final String[] values, final IDBAsyncCallBack<T> callBack){
        // Same as the equality overload, but each condition uses the operator from ops, with
        // carry-over as in getColumnSelector.
        if(entityType!=null&&callBack!=null){
            new AsyncTask<Void,Void,T>(){
                @Override
                protected T doInBackground(Void... params) {
                    return findFirstByColumn(entityType,columns,ops,values);
                }
                @Override
                protected void onPostExecute(T t) {
                    if(callBack!=null){
                        callBack.findObjInDB(t);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    public <T> List<T> findListByColumn(final Class<T> entityType, String[] columns, String [] ops,String[] values,String oderColumn,boolean desc){
        try {
            // Offset 0 and limit -1 mean the paging overload adds no limit or offset, only the
            // optional order.
            Selector<T> selector = getColumnSelector(entityType,columns,ops,values,oderColumn,0,-1,desc);
            if(selector!=null){
                return selector.findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param entityType
     * @param columns
     * @param values
     * @param orderColumn 排序的字段名称,可以为空，为空不进行添加
     * @param offset 改用查询的第几个开始,
     * @param limit 该语句可以查询的个数 <= 0代表不作限制
     * @param desc 是否是逆序
     * @param <T>
     * @return
     */
    public <T> List<T> findPageListByColumn(final Class<T> entityType, String[] columns, String [] ops,String[] values,String orderColumn,final int offset,final int limit,boolean desc){
        try {
            // A limit of 0 or below means no limit. A negative offset is clamped to 0, so offset
            // -5 with limit 20 runs LIMIT 20 OFFSET 0.
            Selector<T> selector = getColumnSelector(entityType,columns,ops,values,orderColumn,offset,limit,desc);
            if(selector!=null){
                // Logs the built selector's SQL before running it.
                JLog.e("sql->"+selector.toString());
                return selector.findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public <T> List<T> findListByColumn(final Class<T> entityType, String[] columns,String[] values){
        try {
            // Equality-only conditions, no order and no limit; an exception is printed and null is
            // returned.
            Selector<T> selector = getColumnSelector(entityType,columns,values);
            if(selector!=null){
                return selector.findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> T findFirstByColumn(final Class<T> entityType, String[] columns,String[] values){
        try {
            Selector<T> selector = getColumnSelector(entityType,columns,values);
            if(selector!=null){
                // Gives the first matching row, or null when there is no match or an exception
                // occurs.
                return selector.findFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public <T> T findFirstByColumn(final Class<T> entityType, String[] columns, String [] ops,String[] values){
        try {
            Selector<T> selector = getColumnSelector(entityType,columns,ops,values);
            // Operator-aware lookup; it returns the first row or null, like the equality version.
            if(selector!=null){
                return selector.findFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    public <T> Selector<T> getColumnSelector(final Class<T> entityType, String[] columns,String[] values)throws Exception{
        // A null type returns null, which every find method treats as no result.
        if(entityType == null){
            return null;
        }

        // Only complete pairs become conditions. Columns of length 3 with values of length 2 give
        // two conditions, and a null array gives none, so the selector matches every row.
        int len = getMinLength(columns,values);
        Selector<T> selector = dbManager.selector(entityType);
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                if(!TextUtils.isEmpty(columns[i])){
                    if(i == 0){
                        // The first pair opens the clause with where, and each later pair is
                        // joined with and, all using "=".
                        selector.where(columns[i], "=", values[i]);
                    }else{
                        selector.and(columns[i], "=", values[i]);
                    }
                }else{
                    // Pairs with an empty column name are logged and add no condition.
                    JLog.e("add selector where has wrong -> columns:"+columns[i]+"  value:"+values[i]);
                }

            }
        }
        return selector;

    }


    /**
     * @param entityType
     * @param columns
     * @param ops 选择的符号,对应column个item值,初始为"=",null或为空时沿用上一个符号
     * @param values
     * @param <T>
     * @return
     * @throws Exception
     */
    public <T> Selector<T> getColumnSelector(final Class<T> entityType, String[] columns,String[] ops,String[] values)throws Exception{
        if(entityType == null){
            return null;
        }

        // Unlike the equality overload, the loop covers every column. A missing value becomes
        // null, and a missing or empty operator reuses the previous one, starting from "=".
        int len = columns.length;
        Selector<T> selector = dbManager.selector(entityType);
        if (len > 0) {
            String op = "=";
            String value =null;
            for (int i = 0; i < len; i++) {
                if(!TextUtils.isEmpty(columns[i])){
                    // For example, columns {"a","b"}, ops {">"} and values {"1"} give a > 1 and b
                    // > null.
                    value = (values!=null&&i<values.length)?values[i]:null;
                    if(ops!=null&&i<ops.length&&!TextUtils.isEmpty(ops[i])){
                        // op is held across iterations, so one operator applies to every later
                        // column until ops supplies another.
                        op = ops[i];
                    }
                    if(i == 0){
                        selector.where(columns[i], op, value);
                    }else{
                        selector.and(columns[i], op, value);
                    }
                }else{
                    JLog.e("add selector where has wrong -> columns:"+columns[i]+"  op:"+op+"  value:"+value);
                }

            }
        }
        return selector;
    }



    public <T> Selector<T> getColumnSelector(final Class<T> entityType, String[] columns,String[] ops,String[] values,String orderColumn,final int offset,final int limit,boolean desc)throws Exception{
        if(entityType == null){
            return null;
        }

        int len = columns.length;
        int loffset =0;
        // Conditions are built first by the operator overload; limit, offset and order are then
        // added to the same selector.
        Selector<T> selector = getColumnSelector(entityType,columns,ops,values);
        if(limit>0){
            // Offset is only applied when a positive limit is set, and is clamped to 0 or more.
            loffset = offset<0?0:offset;
            selector.limit(limit).offset(loffset);
        }
        // An empty or null orderColumn leaves the order to the database.
        if(!TextUtils.isEmpty(orderColumn)){
            selector.orderBy(orderColumn,desc);
        }
        return selector;
    }







    /**
     * Returns the shorter array length, or 0 when either array is null. Lengths 3 and 5 give 3.
     */
    public static int getMinLength(String[] s1,String[] s2){
        int len = 0;
        if(s1==null||s2==null){
            return 0;
        }
        int l1 = s1.length;
        int l2 = s2.length;
        len = l1>l2?l2:l1;
        return len;
    }





    /**
     * Receives async query results. The list methods call findListInDB and the single-object
     * methods call findObjInDB; either may get null.
     */
    public interface IDBAsyncCallBack<T>{
        void findListInDB(List<T> result);
        void findObjInDB(T result);
    }

    /**
     * Adapter for findObjByColumnAsync users: findListInDB is left empty, so a subclass only
     * implements findObjInDB.
     */
    public static abstract class DBObjAsyncCallBack<T> implements IDBAsyncCallBack<T>{
        @Override
        public void findListInDB(List<T> result) {

        }
    }

    /**
     * Adapter for the list queries: findObjInDB is left empty, so a subclass only implements
     * findListInDB.
     */
    public static abstract class DBListAsyncCallBack<T> implements IDBAsyncCallBack<T>{
        @Override
        public void findObjInDB(T result) {

        }
    }


    /**
     * Lets an anonymous Runnable reach the object given at construction through the protected
     * field t, as replaceAxync does.
     */
    public static abstract class DbRunable<T>  implements Runnable{
        protected  T t;
        public DbRunable(T t){
              this.t = t;
        }
    }
    /**
     * List form of DbRunable, used by replaceListAxync through the field ts.
     */
    public static abstract  class DbListRunable<T> implements Runnable{
        protected  List<T> ts;

        public DbListRunable(List<T> ts) {
            this.ts = ts;
        }
    }

}
