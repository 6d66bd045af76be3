/*
 * Writes lists or single objects to the local database with replace semantics, either directly or
 * on a background task, and reports back through a three-method callback interface. The
 * merge-and-cache path first loads each item's stored row by its class and key so that locally
 * kept collect and history values survive a refresh, then writes the whole list in one replace
 * call, and finally hands the list to the callback. The three abstract adapter classes each leave
 * two callback methods empty, so a caller overrides only the one it needs.
 */
package com.welmenia.scfocus.utils;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.utils.task.DataFreshAsyncTask;

import java.util.List;

import org.xutils.ex.DbException;

public class CacheUtils {

    /**
     * 异步将数据集存入数据库
     * @param datas
     * @param cacheCallBack
     */
    public static <T extends ILocalDB> void cacheForResultAsyc(List<T> datas, final ICacheCallBack<T> cacheCallBack){

        // An empty or null list starts no task, so onCacheListFinished is never called for it.
        if (datas == null || datas.size() == 0){
            return;
        }

        new DataFreshAsyncTask<List<T>>(datas) {
            @Override
            protected void dataFresh() {

                for (int i=0;i<data.size();i++){
                    T item = data.get(i);

                    try {
                        // Looks up the stored row by the item's runtime class and key; a
                        // DbException here skips this item's merge and anotherFresh call, but the
                        // item is still written by the batch replace below.
                        T item2 = (T) DBUtils.getInstance().getDbManager().findById(item.getClass(),item.getKey());

                        // The merge must happen before the write; without it the replace would
                        // overwrite the stored collect and history values with the fresh item's.
                        if (item2 != null){
                            item.setCollectData(item2.getCollectData());
                            item.setHistory(item2.getHistoryTime());
                            item.initLocal(item2);
                        }else {

                            // No stored row means the item is new locally, so any collect or
                            // history values it carries are cleared before saving.
                            item.setHistory(null);
                            item.setCollectData(null);
                        }

                        if (cacheCallBack != null){
                            cacheCallBack.anotherFresh(item);
                        }

                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }//for

                // One replace call covers the whole list, and it runs only after every item has
                // been merged.
                try {
                    CacheUtils.cache(data);
                } catch (DbException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onPostExecute(List<T> list) {
                if (cacheCallBack != null){
                    cacheCallBack.onCacheListFinished(list);
                }

            }
        }.executeOnPool();

    }




    /**
     * 数据存入数据库，如果存在就替换数据，不存在就新增数据
     * @param datas
     * @param <T>
     * @throws DbException
     */
    public static <T> void cache(List<T> datas)throws DbException{
        if (datas == null || datas.size() == 0){
            return;
        }

        DBUtils.getInstance().getDbManager().replace(datas);

    }

    /**
     * 数据存入数据库，如果存在就替换数据，不存在就新增数据
     * @param data
     * @param <T>
     * @throws DbException
     */
    public static <T> void cache(T data)throws DbException{

        if (data == null){
            return;
        }

        DBUtils.getInstance().getDbManager().replace(data);

    }


    /**
     * 异步将数据集存入数据库
     * @param datas
     */
    public static <T>void cacheAsync(final List<T> datas){
        if (datas == null || datas.size() == 0){
            return ;
        }

        ResultAsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    cache(datas);
                } catch (DbException e) {
                    e.printStackTrace();
                    // The list is known to be non-empty here, so get(0) names the class of the
                    // batch that failed.
                    JLog.e(datas.get(0).getClass().getName());
                }

            }
        });

    }

    /**
     * 异步将数据存入数据库
     * @param data
     */
    public static <T>void cacheAsync(final T data){
        if (data == null){
            return;
        }

        ResultAsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    cache(data);
                } catch (DbException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    public interface ICacheCallBack<E>{

        void onCacheObjFinished(E obj);

        void onCacheListFinished(List<E> datas);

        void anotherFresh(E obj);

    }

    /**
     * 缓存只回调单个数据的抽象类
     * @param <E>
     */
    public static abstract class CacheObjCallBack<E> implements ICacheCallBack<E> {
        @Override
        public void onCacheListFinished(List<E> datas) {

        }

        @Override
        public void anotherFresh(E obj) {

        }
    }

    /**
     * 缓存只回调集合数据的抽象类
     * @param <E>
     */
    public static abstract class CacheListCallBack<E> implements ICacheCallBack<E>{

        @Override
        public void onCacheObjFinished(E obj) {

        }

        @Override
        public void anotherFresh(E obj) {

        }
    }

    public static abstract class CacheAnotherCallBack<E> implements ICacheCallBack<E>{
        @Override
        public void onCacheObjFinished(E obj) {

        }

        @Override
        public void onCacheListFinished(List<E> datas) {

        }

    }
}
