/*
 * Shows live appointments, grouped in a sticky-header list, for the url in the "appointUrl" extra.
 * The adapter combines that network list with the appointments stored through dbManager, and it
 * receives the system AlarmManager. After each appoint or cancel, the change callback re-reads the
 * stored rows. The static getLivingList is also used by TVShowActivity. It checks connectivity,
 * runs an xUtils GET, parses the body as a NetResponse and then parses that response's data as an
 * XCLivingList, which it hands to the caller's callback.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.adapter.AppointAdapter;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * @类说明: 直播预约列表，按日期分组，点按钮预约/取消（extra appointUrl 为列表地址）
 */
@ContentView(R.layout.activity_live_appointment)
public class LiveAppointmentActivity extends BaseActivity {
    //标题
    @ViewInject(R.id.titleName)
    private CustomFontTextView titleName;

    @ViewInject(R.id.appointList)
    private StickyListHeadersListView appointList;

    private AppointAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName.setText(R.string.order_living);
        // The adapter gets both the activity's database manager and the AlarmManager, so it can
        // store an appointment and schedule it.
        adapter = new AppointAdapter(this, dbManager, (AlarmManager) getSystemService(Context.ALARM_SERVICE));
        // 预约或取消后重新读取数据库中的预约
        adapter.setChangeCallBack(shouldRequestData -> adapter.setDbDataList(getDbDatas(), true));
        // The first fill passes false, while the change callback passes true.
        adapter.setDbDataList(getDbDatas(), false);
        appointList.setAdapter(adapter);
        getAppointData(getIntent().getStringExtra("appointUrl"));
    }

    private List<XCLivingData> getDbDatas() {
        List<XCLivingData> list = null;
        try {
            list = dbManager.selector(XCLivingData.class).findAll();
        } catch (DbException e) {
            // A read error is only logged. The method then returns an empty list instead of
            // failing.
            e.printStackTrace();
        }
        // findAll gives null until the first appointment is stored; the adapter looks taps up in this list
        return list != null ? list : new ArrayList<>();
    }

    private void getAppointData(String url) {
        getLivingList(this, url, "获取预约信息失败", list -> {
            // Clearing first makes each response replace the list instead of appending to it.
            adapter.clearDatas();
            adapter.setDatas(list);
        });
    }

    /** Takes the XCLivingList the url answers, as this list and TVShowActivity's read it. */
    interface OnLivingList {
        void onLivingList(XCLivingList list);
    }

    static void getLivingList(BaseActivity activity, String url, String failText, OnLivingList onList) {
        // Without a network connection the user sees a toast and onList is never called.
        if (!AndroidUtil.isNetworkConnected(activity)) {
            activity.toast(R.string.networkFail);
            return;
        }
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body. That case is routed to onError, so the
                // caller's failure text is shown.
                NetResponse nr = activity.getGson().fromJson(result, NetResponse.class);
                if (nr == null) {
                    onError(null, false);
                } else if (!nr.isNetOk()) {
                    // A response marked not OK shows the server's own message and skips the
                    // callback.
                    activity.toast(nr.getRsmsg());
                } else if (nr.getData() != null) {
                    XCLivingList list = activity.getGson().fromJson(nr.getData(), new TypeToken<XCLivingList>() {
                    }.getType());
                    onList.onLivingList(list);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is ignored. The user sees only the caller-supplied text, which is
                // "获取预约信息失败" for this screen.
                activity.toast(failText);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Event(type = View.OnClickListener.class, value = {R.id.titleLeftLayout})
    private void onClick(View view) {
        finish();
    }
}
