/*
 * Keeps a reading history by stamping NewsData.readDate and persisting it through DBUtils. A row
 * counts as history while its readDate is set; clearing and expiry set the column to null rather
 * than deleting the row. The *Async variants and the lookup and clear methods run their database
 * work through ResultAsyncTask. Lookup and clear return their results to a
 * DBUtils.IDBAsyncCallBack in onPostExecute.
 */
package com.welmenia.scfocus.utils;

import android.text.TextUtils;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.db.DBUtils;

import java.sql.Date;
import java.util.Calendar;

import org.xutils.ex.DbException;

public class HistoryUtil {
    /**
     * Sets readDate to the current time and returns the same object; null goes in and comes out
     * unchanged. An existing Date is changed in place with setTime, so any other holder of that
     * Date object also sees the new time.
     */
    public static NewsData setCurrentTime(NewsData newsData) {
        if (newsData == null) {
            newsData = null;
        } else {
            Date date = newsData.getReadDate();
            if (date == null) {
                date = new Date(Calendar.getInstance().getTimeInMillis());
            } else {
                date.setTime(Calendar.getInstance().getTimeInMillis());
            }
            newsData.setReadDate(date);
        }
        return newsData;
    }

    /**
     * The time is always stamped in memory, but the row is written through replaceAxync only when
     * isNeedSaveToDB is true.
     */
    public static void refreshHistory(NewsData newsData, boolean isNeedSaveToDB) {
        if (newsData != null) {
            NewsData saveData = setCurrentTime(newsData);
            if (isNeedSaveToDB) {
                DBUtils.getInstance().replaceAxync(saveData);
            }

        }
    }

    public static void refreshHistoryOnly(NewsData newsData) {
        if (newsData != null) {
            try {
                newsData = setCurrentTime(newsData);
                // Only the readDate column is written, so the other fields of the stored row stay
                // as they are. On a DbException the error is logged and the in-memory stamp
                // remains.
                DBUtils.getInstance().getDbManager().update(newsData, "readDate");
            } catch (DbException e) {
                e.printStackTrace();
                JLog.e("" + newsData);
            }

        }
    }


    public static void refreshHistoryAsync(final NewsData newsData) {
        // Runs refreshHistory with saving forced on, so the stamp and the replace happen off the
        // calling thread.
        ResultAsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                refreshHistory(newsData, true);
            }
        });
    }

    public static void refreshHistoryOnlyAsync(final NewsData newsData) {
        ResultAsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                refreshHistoryOnly(newsData);
            }
        });
    }

    /**
     * Clears readDate on every row older than one calendar month, dropping those rows out of
     * history.
     */
    public static void clearTooOldHistory() {
        ResultAsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                JLog.e("current mil " + calendar.getTimeInMillis());
                // Calendar.add clamps the day of the month; for example, on March 31 one month
                // back gives the last day of February, and that instant becomes the cut-off.
                calendar.add(Calendar.MONTH, -1);
                JLog.e("before month mil " + calendar.getTimeInMillis());
                try {
                    // The cut-off is put into the SQL as a millisecond number, and rows whose
                    // readDate is below it get null.
                    DBUtils.getInstance().getDbManager().execNonQuery("update NewsData set readDate=null where readDate<" + calendar.getTimeInMillis());
                } catch (DbException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Nothing runs and the callback is never called if id is empty or callBack is null. A
     * DbException or a missing row both deliver null to findObjInDB.
     */
    public static void getRfreshedHistory(final String id, final DBUtils.IDBAsyncCallBack<NewsData> callBack) {
        if (!TextUtils.isEmpty(id) && callBack != null) {
            new ResultAsyncTask<NewsData>() {
                @Override
                protected NewsData doInBackground(Void... params) {
                    NewsData newsData = null;
                    try {
                        newsData = DBUtils.getInstance().getDbManager().findById(NewsData.class, id);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                    return newsData;
                }

                @Override
                protected void onPostExecute(NewsData newsData) {
                    callBack.findObjInDB(newsData);
                }
            }.executeOnPool();
        }
    }

    public static void getPageHistoryList(int page, int limit, DBUtils.IDBAsyncCallBack<NewsData> callBack) {
        if (callBack != null) {
            // Pages through NewsData rows whose readDate compares "<>" to null, sorted on
            // readDate. The page, limit and boolean are passed through to DBUtils.
            DBUtils.getInstance().findPageListByColumnAsycn(NewsData.class, new String[]{"readDate"},
                    new String[]{"<>"}, null,
                    "readDate", page, limit, true, callBack);
        }
    }

    /**
     * callBack is required, because onPostExecute calls it directly. It receives the number of
     * rows that had a readDate, 0 when there was nothing to clear, or -1 if any exception
     * occurred.
     */
    public static void clearHistory(final DBUtils.IDBAsyncCallBack<Integer> callBack) {
        new ResultAsyncTask<Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                int count;
                try {
                    count = (int) DBUtils.getInstance().getColumnSelector(NewsData.class,
                            new String[]{"readDate"},
                            new String[]{"<>"}, null).count();
                    JLog.e("will clear count " + count);
                    // The update runs only when the count is positive, so an empty history costs
                    // no write.
                    if (count > 0) {
                        DBUtils.getInstance().getDbManager().execNonQuery("update NewsData set readDate=null where readDate is not null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    count = -1;
                }
                return count;
            }

            @Override
            protected void onPostExecute(Integer count) {
                callBack.findObjInDB(count);
            }
        }.executeOnPool();
    }
}
