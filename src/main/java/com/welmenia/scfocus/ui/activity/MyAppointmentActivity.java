/*
 * Shows the user's saved appointments (XCLivingData) in a pull-to-refresh list, opens a live item
 * when its row is tapped, and offers an edit mode for deleting several items at once. Data loads
 * asynchronously through AppointmentUtils.getAppointmentList. Its callback replaces datas, and
 * initLayout then switches between the list and the empty layout. The edit state lives in isEdit,
 * isSelAll, deleteList and each item's choose flag, which onClick, onItemClick and the adapter all
 * read and write. Deleting removes items from the list and the database and cancels each item's
 * alarm, and returning from the add screen reloads the list.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.receiver.AlarmReceiver;
import com.welmenia.scfocus.ui.fragment.AlertDialogFragment;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.AppointmentUtils;
import com.welmenia.scfocus.utils.DataMemoryInstance;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的预约
 */

@ContentView(R.layout.activity_my_appointment)
public class MyAppointmentActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    @ViewInject(R.id.titleLeftLayout)
    LinearLayout titleLeftLayout;//左边布局
    @ViewInject(R.id.titleRightText)
    CustomFontTextView titleRightText;//右边按钮
    @ViewInject(R.id.myAppointList)
    PullToRefreshListView myAppointList;//预约列表
    @ViewInject(R.id.deleteLayout)
    RelativeLayout deleteLayout;//删除布局
    @ViewInject(R.id.selAllLayout)
    LinearLayout selAllLayout;//全选布局
    @ViewInject(R.id.deleteCount)
    CustomFontTextView deleteCount;//删除个数
    /**
     * Container for the list. initLayout shows it only when datas is non-empty and swaps it with
     * layout2, and delete hides it once the last item is gone.
     */
    @ViewInject(R.id.layout1)
    RelativeLayout layout1;
    @ViewInject(R.id.layout2)
    LinearLayout layout2;//暂无数据布局
    @ViewInject(R.id.selAllImg)
    ImageView selAllImg;//全选按钮

    /**
     * Reads datas directly rather than holding its own copy, so every change to datas must be
     * followed by notifyDataSetChanged.
     */
    private MyAppointAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Replaced as a whole by the async callback in initData. The adapter, onItemClick and delete
     * all read this field, so each of them sees the replacement list.
     */
    private List<XCLivingData> datas = new ArrayList<>();
    /**
     * Holds the same object references as datas and is kept in step with each item's choose flag.
     * delete removes items from datas by these references.
     */
    private List<XCLivingData> deleteList = new ArrayList<>();
    private boolean isEdit = false;//是否能够编辑
    private boolean isSelAll = false;//是否全选
    /**
     * Obtained in onCreate and used only by cancelNotification.
     */
    private AlarmManager alarmManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        initView();
    }

    void initView() {
        adapter = new MyAppointAdapter();
        inflater = LayoutInflater.from(this);
        // Pull-up loading is turned off, so only a pull-down refresh loads data, through
        // onPullDownToRefresh and initData.
        myAppointList.setPullLoadEnabled(false);
        myAppointList.setScrollLoadEnabled(false);
        myAppointList.setOnRefreshListener(this);
        ListView mListView = myAppointList.getRefreshableView();
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setCacheColorHint(getResources()
                .getColor(R.color.transparent));
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
        setLastUpdateTimeFromCache(myAppointList, this.getClass()
                .getSimpleName());
        // Both refresh states are reset, then a pull-down refresh is started from code. That calls
        // onPullDownToRefresh and loads the first data without any user gesture.
        myAppointList.onPullUpRefreshComplete();
        myAppointList.onPullDownRefreshComplete();
        myAppointList.doPullRefreshing(true, 200);
    }

    /**
     * 获取数据
     */
    void initData() {
        // The result arrives in the callback. datas takes the returned list reference, and
        // initLayout updates the visible layout and ends the refresh indicator.
        AppointmentUtils.getAppointmentList(new DBUtils.DBListAsyncCallBack<XCLivingData>() {
            @Override
            public void findListInDB(List<XCLivingData> result) {
                datas = result;
                initLayout();
            }
        });
        try {
            JLog.e("数据---------" + datas.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示布局
     */
    void initLayout() {
        // A null or empty result shows the empty-state layout2 instead of the list.
        if (datas != null && datas.size() != 0) {//有数据
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        } else {//无数据
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
        }
        // Ends the pull-down indicator that was started in initView or by the user. Without it the
        // header would keep spinning.
        myAppointList.onLoadFinish();
        adapter.notifyDataSetChanged();
    }

    /**
     * xUtils binds this method as the click handler for the five listed view ids.
     */
    @Event(type = View.OnClickListener.class,
            value = {R.id.titleLeftLayout, R.id.titleRightLayout, R.id.selAllLayout, R.id.deleteLayout, R.id.addAppointLayout})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftLayout://左边按钮
                // While editing, the left button leaves edit mode and empties deleteList. Outside
                // edit mode it closes the activity.
                if (isEdit) {
                    isEdit = false;
                    adapter.notifyDataSetChanged();
                    deleteList.clear();
                    deleteLayout.setVisibility(View.GONE);
                } else
                    finish();
                break;
            case R.id.titleRightLayout://右边按钮
                // Edit mode can only be toggled when there is at least one item. The title text
                // flips between the cancel label (取消) and the edit label (编辑).
                if (datas != null && datas.size() > 0) {
                    isEdit = !isEdit;
                    titleLeftLayout.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                    selAllLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    deleteLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    titleRightText.setText(isEdit ? "取消" : "编辑");
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.selAllLayout://全选
                // Select-all toggles. deleteList is cleared before addAll so items are not added
                // twice. For example, with 5 items the label becomes "删除 (5)", and turning the
                // option off marks every item unchosen and shows "删除 (0)".
                isSelAll = !isSelAll;
                if (isSelAll) {
                    deleteList.clear();
                    deleteList.addAll(datas);
                    selAllImg.setImageResource(R.drawable.ic_sel);
                    for (XCLivingData data : datas) {
                        data.setChoose(true);
                    }
                    deleteCount.setText("删除 (" + deleteList.size() + ")");
                } else {
                    deleteList.clear();
                    selAllImg.setImageResource(R.drawable.icon_sel_all);
                    for (XCLivingData data : datas) {
                        data.setChoose(false);
                    }
                    deleteCount.setText("删除 (0)");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.deleteLayout://删除
                // The confirmation dialog opens only when at least one item is selected.
                if (deleteList.size() > 0)
                    showConfirmDialogFragment();
                break;
            case R.id.addAppointLayout:
                Intent intent = new Intent(this, LiveAppointmentActivity.class);
                // This default list URL is sent only when DataMemoryInstance holds no appoint URL.
                String WX_URL = com.welmenia.scfocus.application.ConstantHolder.server("http://203.0.113.10:2225/scfouces/scgc2/Live/xianchang/yyzb/list.json");
                if (DataMemoryInstance.getInstance().getAppointUrl() != null)
                    intent.putExtra("appointUrl", DataMemoryInstance.getInstance().getAppointUrl());
                else
                    intent.putExtra("appointUrl", WX_URL);
                // onActivityResult reloads the list whatever request code or result comes back, so
                // returning from this screen always refreshes the appointments.
                startActivityForResult(intent, 121);
                break;
        }
    }

    /**
     * 删除
     */
    private void delete() {
        // Sets the shared change flag on DataMemoryInstance before the removals.
        DataMemoryInstance.getInstance().setChangeAppoint(true);
        // For each selected item, the code removes it from datas, cancels its alarm, and deletes
        // its database row. A DbException on one item is printed, and the loop goes on with the
        // next item.
        for (XCLivingData table : deleteList) {
            datas.remove(table);
            cancelNotification(table);
            try {
                dbManager.delete(table);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // Only the empty-state layout is switched here. The remaining items stay in datas without
        // a reload from the database.
        if (datas == null || datas.size() == 0) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
        }
        // Restores every piece of edit state and title UI to its non-edit form, matching what the
        // title-right toggle would show after leaving edit mode.
        deleteList.clear();
        isEdit = false;
        isSelAll = false;
        deleteCount.setText("删除 (0)");
        selAllImg.setImageResource(R.drawable.icon_sel_all);
        titleLeftLayout.setVisibility(View.VISIBLE);
        selAllLayout.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.GONE);
        titleRightText.setText("编辑");
        adapter.notifyDataSetChanged();
    }

    /**
     * Created lazily on first use and reused for every later delete confirmation.
     */
    private AlertDialogFragment alertDialogFragment;

    private void showConfirmDialogFragment() {
        if (alertDialogFragment == null) {
            alertDialogFragment = new AlertDialogFragment()
                    .setPrepareShow(new AlertDialogFragment.OnPrepareShow() {
                        @Override
                        public void onPrepareShow(AlertDialog dialog) {
                            // The message is built each time the dialog is about to show, so the
                            // reused fragment always shows the current count. With 3 items
                            // selected it reads "确定要删除此3条数据".
                            dialog.setMessage(String.format("确定要删除此%d条数据", deleteList.size()));
                        }
                    })
                    .setOnOkClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            delete();
                        }
                    });
        }
        alertDialogFragment.show(getSupportFragmentManager(), "delete");
    }

    /**
     * 根据时间取消预约提醒
     *
     * @param data
     */
    private void cancelNotification(XCLivingData data) {
        String showD = data.getShowTime().replace("-", "").replace(" ", "").replace(":", "");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(showD.substring(0, 4)));
        calendar.set(Calendar.MONTH, Integer.parseInt(showD.substring(4, 6)) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(showD.substring(6, 8)));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(showD.substring(8, 10)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(showD.substring(10, 12)));
        calendar.set(Calendar.SECOND, 1);
        //准备一个广播
        Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        intent.putExtra("newsName", data.getChannelName());
        intent.putExtra("channelId", data.getChannelId());
        // AlarmManager.cancel only removes an alarm whose PendingIntent matches this one. The
        // target AlarmReceiver and the request code getChannelIdInt must equal those used when the
        // alarm was scheduled, while the extras play no part in the match.
        PendingIntent pendIntent = PendingIntent.getBroadcast(getApplicationContext(), data.getChannelIdInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        JLog.e("通知取消----------------------------" + data.getChannelIdInt());
        alarmManager.cancel(pendIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list on every return from a started activity.
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        // The click position is used as a direct index into datas.
        XCLivingData data = datas.get(i);
        // In edit mode a tap toggles the item's selection instead of opening it. Unchoosing any
        // item also turns select-all off.
        if (isEdit) {//编辑
            if (data.isChoose()) {//取消
                data.setChoose(false);
                deleteList.remove(data);
                if (isSelAll) {
                    isSelAll = false;
                    selAllImg.setImageResource(R.drawable.icon_sel_all);
                }
            } else {//选择
                data.setChoose(true);
                deleteList.add(data);
                // Select-all turns on by itself when the last unchosen item is picked. For
                // example, choosing the 4th of 4 items makes the sizes equal.
                if (deleteList.size() == datas.size()) {
                    isSelAll = true;
                    selAllImg.setImageResource(R.drawable.ic_sel);
                }
            }
            deleteCount.setText("删除 (" + deleteList.size() + ")");
            adapter.notifyDataSetChanged();
        } else {
            // The state comes from setYYState, which runs when the row is drawn. State 1 opens the
            // item, states 2 and 3 show a wait message, and state 4 shows that it has ended. Any
            // other value does nothing.
            switch (data.getAppointShowState()) {
                case 1:
                    // A null intent means DataUtild found no screen for this channel type, so the
                    // type is shown in a toast instead.
                    final Intent intent = DataUtild.getIntentByChannelType(this, data, data.getChannelName());
                    if (intent != null) {
                        startActivity(intent);
                    } else {
                        try {
                            toast("未知的栏目类型：" + data.getChannelType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                case 3:
                    toast("请等待节目开始重试");
                    break;
                case 4:
                    toast("已结束");
                    break;
            }
        }
    }

    class MyAppointAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return datas != null ? datas.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vh;
            // Uses the view-holder pattern: a new row view is inflated and injected once, and
            // recycled views reuse the holder stored in their tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_appointment, null);
                vh = new ViewHolder();
                x.view().inject(vh, view);
                view.setTag(vh);
            } else vh = (ViewHolder) view.getTag();
            XCLivingData data = datas.get(i);
            // The appoint button is always hidden in this list.
            vh.appointBtn.setVisibility(View.GONE);
            if (data != null) {
                JLog.e(data.toString());
                vh.selImg.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                if (data.getNewsImage() != null)
                    GlideUtils.loadImgWithBannerDef(MyAppointmentActivity.this, data.getNewsImage(), vh.zbImg);
                vh.zbTitle.setText(data.getChannelName() != null ? data.getChannelName() : "");
                // The font setting is read for each row and defaults to 1, which gives 18sp.
                // Values 0 and 2 give 16sp and 20sp, and any other value leaves the size
                // unchanged.
                int fontType = (Integer) SharedPreferencesUtil.getParam(MyAppointmentActivity.this, "SETTING_FONT_SIZE", 1); //默认属性
                switch (fontType) {
                    case 0: //小
                        vh.zbTitle.setTextSize(16f);
                        break;
                    case 1: //中
                        vh.zbTitle.setTextSize(18f);
                        break;
                    case 2: //大
                        vh.zbTitle.setTextSize(20f);
                        break;
                }
                JLog.e("TIME--------------------------1---------" + data.getShowTime());
                JLog.e("TIME--------------------------2---------" + System.currentTimeMillis());
                boolean useYyState = true;
                if (useYyState) {
                    // Besides setting the text, this also stores the computed show state on the
                    // item, which onItemClick later reads.
                    setYYState(vh.zbStartTime, data);
                } else {
                    if (AndroidUtil.isToday(data.getShowTime())) {
                        vh.zbStartTime.setTextColor(getResources().getColor(R.color.red_text));
                        vh.zbStartTime.setText("直播中...");
                    } else if ((System.currentTimeMillis() - AndroidUtil.stringDateToLong(data.getShowTime())) > 1000 * 60 * 30) {
                        vh.zbStartTime.setText("已结束");
                    } else {
                        String dateStr = data.getShowTime();
                        String timeDate = AndroidUtil.getDescribeTime(dateStr) + "   " + AndroidUtil.getHM(dateStr);
                        vh.zbStartTime.setText(timeDate);
                    }
                }
                // The selection image is only updated in edit mode, since selImg is hidden
                // otherwise.
                if (isEdit)
                    vh.selImg.setImageResource(data.isChoose() ? R.drawable.ic_sel : R.drawable.ic_un_sel);
            }
            return view;
        }

        /**
         * Works out and caches the item's show state, then renders the time label. It returns
         * without changes when either argument is null or the show time fails AndroidUtil's
         * pattern check.
         */
        private void setYYState(TextView timeView, XCLivingData data) {
            if (timeView == null || data == null || !AndroidUtil.isMatchTimeString(data.getShowTime())) {
                return;
            }
            int showState = data.getAppointShowState();
            // An item that already has a positive state is rendered from that cached state without
            // checking the clock again. This stays true until datas is replaced by a reload.
            if (showState > 0) {
                switch (showState) {
                    case 1:
                        timeView.setTextColor(getResources().getColor(R.color.red_text));
                        timeView.setText("直播中");
                        break;
                    case 2:
                    case 3:
                        timeView.setTextColor(getResources().getColor(R.color.time_grey));
                        timeView.setText(getShowedTime(data));
                        break;
                    case 4:
                        timeView.setTextColor(getResources().getColor(R.color.time_grey));
                        timeView.setText("已结束");
                        break;
                }
                return;
            }
            // The show time in milliseconds comes from the cached Date when there is one.
            // Otherwise it is parsed from the string and saved with setAppointDate, so later rows
            // skip the parse.
            long showTime;
            Date showTimeDate = data.getShowTimeDate();
            if (showTimeDate == null) {
                showTime = AndroidUtil.stringDateToLong(data.getShowTime());
                showTimeDate = new Date(showTime);
                data.setAppointDate(showTimeDate);
            } else {
                showTime = showTimeDate.getTime();
            }
            long cur = System.currentTimeMillis();
            // A show time earlier today, or exactly now, becomes state 1 (live), and a later time
            // today becomes state 2. On another day, a past time becomes state 4 (ended) and a
            // future time becomes state 2. For example, an item from yesterday ends up as state 4.
            if (AndroidUtil.isToday(data.getShowTime())) {
                if (showTime <= cur) {
                    timeView.setTextColor(getResources().getColor(R.color.red_text));
                    timeView.setText("直播中");
                    data.setAppointShowState(1);
                } else {
                    data.setAppointShowState(2);
                    timeView.setTextColor(getResources().getColor(R.color.time_grey));
                    timeView.setText(getShowedTime(data));
                }
            } else {
                if (showTime < cur) {//过期
                    timeView.setTextColor(getResources().getColor(R.color.time_grey));
                    timeView.setText("已结束");
                    data.setAppointShowState(4);
                } else {
                    data.setAppointShowState(2);
                    timeView.setTextColor(getResources().getColor(R.color.time_grey));
                    timeView.setText(getShowedTime(data));
                }
            }
            JLog.e("" + data);
        }

        /**
         * Caches the formatted label on the item. The first call builds the described date, three
         * spaces, and the hour and minute, and stores it with setMyAppiontmentShowTime. Later
         * calls return the stored string.
         */
        String getShowedTime(XCLivingData data) {
            String timeDate;
            if (data.getMyAppiontmentShowTime() != null) {
                timeDate = data.getMyAppiontmentShowTime();
            } else {
                String dateStr = data.getShowTime();
                timeDate = AndroidUtil.getDescribeTime(dateStr) + "   " + AndroidUtil.getHM(dateStr);
                data.setMyAppiontmentShowTime(timeDate);
            }
            return timeDate;
        }

        class ViewHolder {

            @ViewInject(R.id.selImg)
            ImageView selImg;
            @ViewInject(R.id.zbImg)
            ImageView zbImg;
            @ViewInject(R.id.zbTitle)
            CustomFontTextView zbTitle;
            @ViewInject(R.id.zbStartTime)
            CustomFontTextView zbStartTime;
            @ViewInject(R.id.appointBtn)
            ImageView appointBtn;
            @ViewInject(R.id.bottomeLine)
            View bottomeLine;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
