/*
 * Base activity that gives its subclasses common setup and helpers. onCreate stores the
 * application, runs xUtils view injection and opens the DbManager. getCollectData() then loads all
 * CollectTable rows into dbCollectDatas and collectUrlList, and getCollectData(String) searches
 * those rows. It also supplies one lazily made Gson, shows short toasts, keeps pull-to-refresh
 * "last updated" labels in SharedPreferences per key, and manages a single reusable progress
 * Dialog that the start and stop methods share.
 */
package com.welmenia.scfocus.basic;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.db.CollectTable;
import com.welmenia.scfocus.utils.PullRefreshUtil;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class BaseActivity extends AppCompatActivity {
    public static final String EX_BASE_DATA = "ex_base_data";
    public static final String EX_BASE_IS_LOCAL = "ex_base_isLocal";

    /**
     * Channel URLs of the loaded rows, in the same order as dbCollectDatas; getCollectData()
     * refills it.
     */
    public List<String> collectUrlList = new ArrayList<>();
    public DbManager dbManager;
    /**
     * Rows from the last successful getCollectData(); the code allows findAll to return null here,
     * and getCollectData(String) checks for that.
     */
    public List<CollectTable> dbCollectDatas = new ArrayList<>();
    protected SiChuanFocusApplication application;
    /**
     * One dialog shared by all three startProgressDialog variants and by stopProgressDialog; it is
     * created on the first start and reused afterwards.
     */
    protected Dialog progressDialog;
    private boolean isCreate = false;
    private Gson gson;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the app's application class is SiChuanFocusApplication; any other class
        // throws ClassCastException here.
        this.application = (SiChuanFocusApplication) this.getApplication();
        isCreate = true;
        x.view().inject(this);
        try {
            // If getDb throws DbException, the trace is printed and dbManager stays null.
            dbManager = x.getDb(((SiChuanFocusApplication) getApplicationContext()).getDaoConfig());
        } catch (DbException e) {
            e.printStackTrace();
        }
        JLog.e("" + getClass().getName());
    }


    public void toast(String str) {
        // Null or empty strings are ignored, so callers can pass a message that may be missing
        // without showing a blank toast.
        if (!TextUtils.isEmpty(str))
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public void toast(int res) {
        // getString throws Resources.NotFoundException for an unknown id; an empty resource string
        // shows nothing.
        String resStr = getResources().getString(res);
        if (!TextUtils.isEmpty(resStr))
            Toast.makeText(this, resStr, Toast.LENGTH_SHORT).show();
    }

    public Gson getGson() {
        // Created on first use and then reused for the lifetime of the activity.
        if (this.gson == null)
            gson = new Gson();
        return gson;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * collectUrlList is rebuilt from the loaded rows on each successful call. If
     * findAll throws, both lists keep their earlier contents.
     */
    public void getCollectData() {
        try {
            // Loads every CollectTable row and replaces the previous list reference.
            dbCollectDatas = dbManager.selector(CollectTable.class).findAll();
            collectUrlList.clear();
            if (dbCollectDatas != null) {
                for (CollectTable collect : dbCollectDatas) {
                    collectUrlList.add(collect.getChannelUrl());
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search of the rows loaded by the last getCollectData(); it returns the first row
     * whose channel URL equals url, or null if none match or nothing was loaded. url must not be
     * null, because equals is called on it.
     */
    public CollectTable getCollectData(String url) {
        if (dbCollectDatas != null) {
            for (CollectTable collect : dbCollectDatas) {
                if (url.equals(collect.getChannelUrl()))
                    return collect;
            }
        }
        return null;
    }

    /**
     * pullRefresh setLastUpdateText
     *
     * @param mPullListView
     */
    protected void setLastUpdateTimeFromCache(PullToRefreshListView mPullListView, String key) {
        // The key is prefixed per list: key "news" reads "pandaNews_lastUpdateTime_news". The cast
        // assumes a String was stored under that key.
        String temp = (String) SharedPreferencesUtil.getParam(this, "pandaNews_lastUpdateTime_" + key, "");
        // With no stored label, the current time is stamped, and setLastUpdateTime also saves it
        // for the next call.
        if (temp.isEmpty())
            setLastUpdateTime(mPullListView, key);
        else
            mPullListView.setLastUpdatedLabel(temp);

    }

    /**
     * set the time of lastupdate
     *
     * @param mPullListView
     */
    protected void setLastUpdateTime(PullToRefreshListView mPullListView, String key) {
        String text = PullRefreshUtil.formatDateTime(System.currentTimeMillis());
        mPullListView.setLastUpdatedLabel(text);
        // Stored under the same key that setLastUpdateTimeFromCache reads, so the label survives
        // until it is overwritten.
        SharedPreferencesUtil.setParam(this, "pandaNews_lastUpdateTime_" + key, text);
    }


    protected final void startProgressDialog() {
        // Lazy creation: all three start variants share this dialog, so the layout inflated on the
        // first call is reused.
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
            progressDialog.setContentView(view);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        // Set back to cancelable on every call, which undoes an earlier
        // startProgressDialogCannotCancel.
        progressDialog.setCancelable(true);
        // Shown only when hidden, so repeated calls do not stack dialogs.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected final void startProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
            progressDialog.setContentView(view);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        // The text is never cleared, so a later no-argument startProgressDialog on the reused
        // dialog shows this same message.
        TextView tvMsg = (TextView) progressDialog.findViewById(R.id.tv_dlg_msg);
        tvMsg.setText(msg);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected final void startProgressDialogCannotCancel() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
            progressDialog.setContentView(view);
            // Outside-touch cancel is turned off only when this variant creates the dialog; the
            // other variants turn it off on every call.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // The dialog stays non-cancelable until another start variant sets it back to true.
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected final void stopProgressDialog() {
        if (progressDialog != null) {
            // cancel() also dismisses the dialog. The object is kept for reuse, and if no dialog
            // was ever created this does nothing.
            progressDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
