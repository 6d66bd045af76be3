/*
 * Shows a list of upcoming live broadcasts the user can subscribe to, and keeps each subscription
 * as a record in the local database. The presenter loads the list once; getLivingSuccess stores it
 * and re-enters initData, which then builds the RecyclerView and its click handlers. Tapping a
 * row's order button adds a record when none exists and notifications are on, or deletes the
 * existing one, then redraws the list; onResume redraws it too after returning from a live page.
 * When notifications are off, a dialog offers to open this app's system settings.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.SubscribeLiveModel;
import com.welmenia.scfocus.databinding.ActivitySubscribeLivingBinding;
import com.welmenia.scfocus.ui.adapter.SubLiveAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.SubscribeLivingPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SubscribeLivingContract;
import com.welmenia.scfocus.utils.DateUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.NotificationsUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SubscribeLivingActivity extends BaseMVPActivity<SubscribeLivingPresenter> implements SubscribeLivingContract.View {

    /**
     * Set in getLayoutRes; every other method reaches its views through it.
     */
    ActivitySubscribeLivingBinding binding;
    /**
     * Null until the presenter answers, and that null is what makes initData request the list, so
     * once any result is stored, even an empty one, no further request is made.
     */
    private List<LiveDetailModel> mLiveListBean;
    private SubLiveAdapter mAdapter;
    public static final String MINE_FLAG = "mine_flag";
    private final String RECEIVE_TAG = "com.welmenia.scfocus.NOTIFICATION";

    @Override
    public View getLayoutRes() {
        binding = ActivitySubscribeLivingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected SubscribeLivingPresenter bindPresenter() {
        return new SubscribeLivingPresenter();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusAndNavigationColor(ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText(getString(R.string.order_living));
        // Asks up front because subscribing below only stores a record while notifications are
        // enabled.
        if (!NotificationsUtils.isNotificationEnabled(this))
            showDialog();
    }

    @Override
    protected void initData() {
        // With a list present, the empty view and the list are toggled by its size, then the
        // adapter, layout manager and first-line spacing are attached.
        if (ListUtils.isListValued(mLiveListBean)) {
            if (mLiveListBean.size() == 0) {
                binding.llNoData.setVisibility(View.VISIBLE);
                binding.rclData.setVisibility(View.GONE);
            } else {
                binding.llNoData.setVisibility(View.GONE);
                binding.rclData.setVisibility(View.VISIBLE);
            }
            mAdapter = new SubLiveAdapter(this, mLiveListBean);
            binding.rclData.setLayoutManager(new LinearLayoutManager(this));
            binding.rclData.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 8)));
            binding.rclData.setAdapter(mAdapter);
            mAdapter.setOnLivingItemClick(new SubLiveAdapter.onLivingItemClick() {
                @Override
                public void onClickOrder(int position) {
                    // 点击预约
                    LiveDetailModel mLiveDetailBean  = mLiveListBean.get(position);
                    // Looks up a stored subscription by the broadcast id; whether one exists
                    // decides if this tap subscribes or unsubscribes.
                    SubscribeLiveModel subscribeLiveModel = DbService.getInstance().getSubscribeLiveDao().querySubscribeById(mLiveDetailBean.getId());
                    if (subscribeLiveModel == null) {
                        SubscribeLiveModel needAddSubscribModel = new SubscribeLiveModel(mLiveDetailBean.getTitle());
                        needAddSubscribModel.setId(mLiveDetailBean.getId());
                        // Without notifications nothing is stored and the settings dialog is shown
                        // instead, so the row stays unsubscribed.
                        if(NotificationsUtils.isNotificationEnabled(SubscribeLivingActivity.this)){
                            setAlarm(mLiveDetailBean.getId(), mLiveDetailBean.getTitle(), mLiveDetailBean);
                            try {
                                // A failed write is only logged; the list is still redrawn below.
                                DbService.getInstance().getSubscribeLiveDao().addOrUpdate(needAddSubscribModel);
                            } catch (SQLException throwables) {
                                throwables.printStackTrace();
                            }
                        }else{
                            showDialog();
                        }
                    } else {
                        try {
                            // As with adding, a failed delete is only logged and the record stays
                            // in place.
                            DbService.getInstance().getSubscribeLiveDao().delete(subscribeLiveModel);
                        } catch (SQLException throwables) {
                            throwables.printStackTrace();
                        }
                    }
                    // Runs after either branch so every row is redrawn against the current
                    // records.
                    mAdapter.notifyDataSetChanged();
                    stopAlarm(mLiveDetailBean.getId(),mLiveDetailBean.getTitle());

                }

                @Override
                public void onItemClick(int position) {
                    // 进入页面,返回后刷新;
                    LiveDetailModel bean = mLiveListBean.get(position);
                    // Passes the id and style so the live page opens the matching broadcast; the
                    // redraw on return happens in onResume.
                    SkipUtil.skipToLivePage(SubscribeLivingActivity.this, bean.getId(), bean.getStyle());
                }
            });
        } else {
            // Nothing loaded yet: the presenter loads once, and getLivingSuccess stores the result
            // and runs this method again; an empty answer leaves the empty view.
            if (mLiveListBean == null)
                mPresenter.getLiving();
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.rclData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void getLivingSuccess(List<LiveDetailModel> liveList) {
        this.mLiveListBean = liveList;
        initData();
    }

    /**
     * Works out a reminder time: ten minutes before the start when at least ten minutes remain,
     * otherwise the start itself, and shows a toast when the start has already passed.
     */
    private void setAlarm(String id, String title, LiveDetailModel mLiveDetailBean ) {
        String month;
        String day;
        String hour;
        String minute;
        // setDates must run first, since it fills the four string fields read right after.
        setDates(mLiveDetailBean);
        month = this.month;
        day = this.day;
        hour = this.hour;
        minute = this.minute;

        // Calendar months count from zero, so a start month of 3 (March) becomes 2.
        int trueMonth = Integer.parseInt(month) - 1;
        int trueDay = Integer.parseInt(day);
        int trueHour = Integer.parseInt(hour);
        int trueMinute = Integer.parseInt(minute);
        Date liveDate = TimeUtil.string2Date(mLiveDetailBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");//直播开始时间

        // 当前的日期和时间;
        Calendar c = Calendar.getInstance();
        // Fields set on this calendar below are read as GMT+8 wall-clock values; the millisecond
        // value taken next does not depend on the zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        long nowTimeMillis = c.getTimeInMillis();

        if (liveDate != null) {
            // 提前十分钟的计算;
            if (nowTimeMillis <= liveDate.getTime() - 10 * 60 * 1000) {
                // Borrows an hour when the minute would go negative: a start of 14:05 gives 13:55,
                // while 14:30 simply gives 14:20.
                if (trueMinute < 10) {
                    trueMinute = trueMinute + 60 - 10;
                    trueHour = trueHour - 1;
                } else {
                    trueMinute = trueMinute - 10;
                }
            }
            // 直播开始时间 大于  当前时间;
            if (nowTimeMillis <= liveDate.getTime()) {
                c.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                // The year comes from the parsed start date, because setDates keeps only month,
                // day, hour and minute.
                c.set(Calendar.YEAR, Integer.parseInt(DateUtils.getStringDate(liveDate, "yyyy")));
                c.set(Calendar.MONTH, trueMonth);
                c.set(Calendar.DAY_OF_MONTH, trueDay);
                // An hour of -1, from a start between 00:00 and 00:09, is accepted by the default
                // lenient Calendar and rolls back to 23:5x on the previous day.
                c.set(Calendar.HOUR_OF_DAY, trueHour);
                c.set(Calendar.MINUTE, trueMinute);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
            } else {
                ToastUtils.showShort(getString(R.string.living_over_time));
            }
        }

    }

    private void stopAlarm(String id, String title) {
    }


    private String month;
    private String day;
    private String hour;
    private String minute;

    /**
     * Splits the start time into two-digit month, day, hour and minute strings and drops a leading
     * zero, so "09" becomes "9" while "10" stays as it is.
     */
    private void setDates(LiveDetailModel mLiveDetailBean) {
        Date mDate = TimeUtil.string2Date(mLiveDetailBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        month = DateUtils.getStringDate(mDate, "MM");
        day = DateUtils.getStringDate(mDate, "dd");
        hour = DateUtils.getStringDate(mDate, "HH");
        minute = DateUtils.getStringDate(mDate, "mm");

        if (month.substring(0, 1).equals("0"))
            month = month.substring(1, 2);
        if (day.substring(0, 1).equals("0"))
            day = day.substring(1, 2);
        if (hour.substring(0, 1).equals("0"))
            hour = hour.substring(1, 2);
        if (minute.substring(0, 1).equals("0"))
            minute = minute.substring(1, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until the list has loaded, so a resume before then has nothing to redraw.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }


    /**
     * On confirm, opens this app's details page in system settings, where notifications can be
     * turned on; cancelling does nothing.
     */
    private void showDialog() {
        AskDialog mDialog = new AskDialog(this,getString(R.string.open_notifition));
        mDialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        mDialog.show();
    }
}
