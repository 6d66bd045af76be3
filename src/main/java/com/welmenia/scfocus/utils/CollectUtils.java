/*
 * Marks news items as collected or not collected in the local database and reports results through
 * DBUtils callbacks. A row counts as collected when its collectDate passes the "<>" filter.
 * Collecting stamps the current time and uncollecting sets the field to null, and both go through
 * collectAsync, which replaces the row and then re-queries to confirm the new state. Bulk
 * uncollect walks a SparseArray and returns the keys of the entries that were saved.
 */
package com.welmenia.scfocus.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.db.DBUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

/**
 * 异步收藏工具类
 */


public class CollectUtils {

    /**
     * 将一条新闻加入到收藏中
     * @param newsData
     * @param callBack
     */
    public static void collectNewsData(NewsData newsData , DBUtils.IDBAsyncCallBack<Boolean> callBack){
        // A null item does nothing, and the callback is never called.
        if (newsData != null){
            newsData.setCollectDate(SCFDateUtils.getCurrentTimeString("yyyy-MM-dd HH:mm:ss"));
            collectAsync(newsData,callBack);
        }
    }

    /**
     * 异步查询所有的收藏新闻
     * @param callBack
     */
    public static void findCollectList(DBUtils.IDBAsyncCallBack<NewsData> callBack){

        // Uncollect keeps the row and only nulls collectDate, so this collectDate filter, not row
        // presence, decides what is listed.
        DBUtils.getInstance().findListByColumnAsycn(NewsData.class,
                new String[]{"collectDate"},
                new String[]{"<>"},
                null,
                "collectDate",
                true,
                callBack);

    }

    /**
     * 取消收藏一条新闻数据
     * @param newsData
     * @param callBack
     */
    public static void unCollect(NewsData newsData,DBUtils.IDBAsyncCallBack<Boolean> callBack){
        if (newsData != null){
            newsData.setCollectDate(null);
            collectAsync(newsData,callBack);
        }
    }

    public static void checkCollect(String newsId,DBUtils.IDBAsyncCallBack<NewsData> callBack){
        // An empty or null id runs no query, and the callback is never called.
        if (!TextUtils.isEmpty(newsId)){
            DBUtils.getInstance().findObjByColumnAsync(NewsData.class,
                    new String[]{"newsId", "collectDate"},
                    new String[]{"=", "<>"},
                    new String[]{newsId},
                    callBack
                    );
        }
    }

    /**
     * 异步执行存入或者删除一条收藏数据
     * @param newsData
     * @param callBack
     */
    public static void collectAsync(final NewsData newsData, final DBUtils.IDBAsyncCallBack<Boolean> callBack){
        if (newsData != null){

            new ResultAsyncTask<Boolean>(){

                @Override
                protected Boolean doInBackground(Void... voids) {
                    boolean flag = true;

                    try {
                        // A failed write is only printed; the re-query below then decides the
                        // reported result.
                        DBUtils.getInstance().getDbManager().replace(newsData);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                    // The related object is saved alongside only when the item reports a relevance
                    // and actually carries the object.
                    if (newsData.hasRelevance() && newsData.getRelevanceObj() != null){
                        try {
                            DBUtils.getInstance().getDbManager().replace(newsData.getRelevanceObj());
                        } catch (DbException e){
                            e.printStackTrace();
                        }
                    }

                    // Re-reads the row by newsId under the collected filter to confirm what the
                    // writes achieved.
                    NewsData newsData5 = DBUtils.getInstance().findFirstByColumn(NewsData.class,
                            new String[]{"newsId", "collectDate"},
                            new String[]{"=", "<>"},
                            new String[]{newsData.getNewsid()});

                    // Success means the stored state matches the request. After uncollect
                    // (collectDate null) no collected row may remain, and after collect one must
                    // exist; for example, an uncollect that still finds a collected row returns
                    // false.
                    if (newsData.getCollectDate() == null){
                        flag = newsData5 == null;
                    }else {
                        flag = newsData5 != null;
                    }

                    return flag;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    if (callBack != null){
                        callBack.findObjInDB(aBoolean);
                    }

                }

            }.executeOnPool();

        }

    }

    /**
     * 异步取消收藏一组收藏数据
     * @param newsDatas
     * @param callBack
     */
    public static void unCollectListAsync(final SparseArray<NewsData> newsDatas,final DBUtils.IDBAsyncCallBack<Integer> callBack){

        if (newsDatas != null){

            new ResultAsyncTask<List<Integer>>(){

                @Override
                protected List<Integer> doInBackground(Void... voids) {
                    List<Integer> integers = new ArrayList<>();

                    for (int i=0;i<newsDatas.size();i++){
                        try {
                            NewsData data2 = newsDatas.valueAt(i);
                            // The item in the array is changed in place, so the caller's objects
                            // also lose their collectDate.
                            data2.setCollectDate(null);
                            DBUtils.getInstance().getDbManager().replace(data2);
                            // A key is added only after its write succeeds, so the callback
                            // receives just the entries actually uncollected.
                            integers.add(newsDatas.keyAt(i));
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }

                    return integers;
                }

                @Override
                protected void onPostExecute(List<Integer> integers) {
                    if (callBack != null){
                        callBack.findListInDB(integers);
                    }
                }

            }.executeOnPool();

        }

    }

}
