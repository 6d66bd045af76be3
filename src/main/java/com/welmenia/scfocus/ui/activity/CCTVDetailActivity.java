/*
 * Shows the items of one date-named special, chosen from a list of date-named specials that the
 * presenter loads. initData asks for the list, and getCCTVListSuccess keeps it and picks the
 * special from the launch intent or else the first entry. It then builds the date picker, sets the
 * title and asks for that special's detail, which getSpecialDetailListSuccess puts into the
 * adapter. Picking a date that matches a list entry switches mSelSpecial and starts a
 * pull-to-refresh, which reloads the detail. A bus receiver recreates the screen when the text
 * size changes; it is registered in initView and unregistered in onDestroy.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.ActivityCctvDetailBinding;
import com.welmenia.scfocus.ui.adapter.SpecialListAdapter;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.CCTVDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CCTVDetailContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CCTVDetailActivity extends NewBaseActivity<CCTVDetailPresenter> implements CCTVDetailContract.View {
    private SpecialListAdapter mSpecialListAdapter;
    private TimePickerView pvTime;
    /**
     * The special whose detail is shown. It comes from the intent extra, the first list entry or a
     * picker match, and stays null until one exists; the refresh listener does nothing while it is
     * null.
     */
    private SpecialModel mSelSpecial;

    /**
     * The last list from getCCTVListSuccess; isDateExist searches it for the picked date.
     */
    private List<SpecialModel> subNewsList;
    ActivityCctvDetailBinding binding;
    /**
     * True while the picker is closed. setArrow shows the up arrow when true and the down arrow
     * when false.
     */
    private boolean isClose = true;
    EventReceiver mReceiver = (s, o) -> {
        if (s.equals("event_change_text_size")) {
            recreate();
        }
    };


    public static void startActivity(Context activity) {
        activity.startActivity(new Intent(activity, CCTVDetailActivity.class));
    }

    /**
     * The special travels as the Serializable extra "selSpecial", which initView reads back; the
     * no-argument overload leaves it out, so the first list entry is used.
     */
    public static void startActivity(Context activity, SpecialModel specialModel) {
        Intent intent = new Intent(activity, CCTVDetailActivity.class);
        intent.putExtra("selSpecial", specialModel);
        activity.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityCctvDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.registerReceiver(mReceiver);
        setStatusBarTextBlack();
        // Null when the screen was started without the extra.
        mSelSpecial = (SpecialModel) getIntent().getSerializableExtra("selSpecial");
        mSpecialListAdapter = new SpecialListAdapter(this);
        binding.rclSpecial.setLayoutManager(new LinearLayoutManager(this));
        binding.rclSpecial.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 8), 0));
        binding.rclSpecial.setAdapter(mSpecialListAdapter);
    }

    @Override
    protected void retryHttp() {
        // Shows the loading view first, because initData only sends the request.
        showLoadingView();
        initData();
    }

    @Override
    protected View bindContentView() {
        return binding.srlRefresh;
    }

    @Override
    protected void initData() {
        // Asks for the child specials of a fixed parent id; the answer arrives in
        // getCCTVListSuccess or getSpecialListFail.
        mPresenter.getSpecialChild("1003330");
    }

    @Override
    protected void initListener() {
        binding.tvTitle.setOnClickListener(view -> {
            // pvTime exists only after getCCTVListSuccess found a special, so earlier taps are
            // ignored.
            if (pvTime == null) {
                return;
            }
            isClose = false;
            pvTime.show();
            setArrow();
        });
        binding.ivBack.setOnClickListener(v -> finish());

        // Also fired by autoRefresh from the picker callback, after isDateExist has already
        // replaced mSelSpecial, so the new special's detail and title load here.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            if (mSelSpecial != null) {
                isClose = true;
                mPresenter.getSpecialDetail(mSelSpecial.getId());
                binding.tvTitle.setText(mSelSpecial.getName());
                setArrow();
            }
        });
    }

    @Override
    protected CCTVDetailPresenter bindPresenter() {
        return new CCTVDetailPresenter();
    }

    @Override
    public void getCCTVListSuccess(List<SpecialModel> specialModels) {
        this.subNewsList = specialModels;
        // With no special from the intent, the first entry becomes the default; pull-to-refresh is
        // switched on only in this branch.
        if (mSelSpecial == null && ListUtils.isListValued(specialModels)) {
            mSelSpecial = this.subNewsList.get(0);
           binding.srlRefresh.setEnableRefresh(true);
        }
        if (mSelSpecial != null) {
            // Must run after mSelSpecial is set, because the picker's starting date is parsed from
            // its name. Each successful list load builds a new picker.
            initTimePicker();
            binding.tvTitle.setText(mSelSpecial.getName());
            setArrow();
            mPresenter.getSpecialDetail(mSelSpecial.getId());
        } else {
            // Neither the intent nor the list gave a special, so nothing can be loaded.
            showEmptyView(1);
        }
    }

    @Override
    public void getSpecialDetailListSuccess(SpecialModel specialModel) {
        // A null detail and a detail with no items both end the refresh and show the empty view.
        if (specialModel == null || !ListUtils.isListValued(specialModel.getItemList())) {
            binding.srlRefresh.finishRefresh();
            showEmptyView(1);
        } else {
            // The share link is ConstantHolder.ST_BASE_URL joined with the detail's shared url by
            // UrlUtils.linkUrls.
            mShareModel = new ShareModel(
                    3
                    , specialModel.getId()
                    , specialModel.getName()
                    , specialModel.getCover(),
                    UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, specialModel.getSharedUrl()));
            mSpecialListAdapter.setData(specialModel.getItemList());
            binding.srlRefresh.finishRefresh();
            showResultView();
        }
    }

    @Override
    public void getSpecialListFail(String msg) {
        binding.srlRefresh.finishRefresh();
        showEmptyView(1);
    }

    /**
     * Bounds must be set before setCompoundDrawables, which draws at the bounds it is given; the
     * width gets 4 extra px beyond the drawable's minimum width.
     */
    private void setArrow() {
        Drawable drawable;
        if (!isClose) {
            drawable = ContextCompat.getDrawable(this, R.mipmap.ic_arrow_down_16);
        } else {
            drawable = ContextCompat.getDrawable(this, R.mipmap.ic_arrow_up_16);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth() + 4, drawable.getMinimumHeight());
        binding.tvTitle.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregisterReceiver(mReceiver);
    }


    /**
     * Builds a year-month-day picker that starts on the date in mSelSpecial's name, read with the
     * pattern "yyyy年MM月dd日". Calendar months are zero-based, so the range runs from the first of
     * month 0 in 1910 to the 31st of month 11 in 2090.
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1910, 0, 1);
        endDate.set(2090, 11, 31);

        // The name is parsed three times, once for each of year, month and day.
        selectedDate.set(TimeUtil.getDateYear(TimeUtil.StrToDate(mSelSpecial.getName(), "yyyy年MM月dd日")),
                TimeUtil.getDateMonthWithoutPlus(TimeUtil.StrToDate(mSelSpecial.getName(), "yyyy年MM月dd日")),
                TimeUtil.getDateDay(TimeUtil.StrToDate(mSelSpecial.getName(), "yyyy年MM月dd日")));


        // isDateExist replaces mSelSpecial on a match as a side effect; autoRefresh then calls the
        // refresh listener, which loads that special. With no match only a toast is shown.
        pvTime = new TimePickerView.Builder(CCTVDetailActivity.this, (date, v) -> {//选中事件回调
            if (isDateExist(date)) {
                binding.srlRefresh.autoRefresh();
            } else {
                toast(getString(R.string.no_playback_date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.text_black_dark_white))
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.text_black_dark_white))
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.text_black_dark_white))
                .setSubmitColor(getResources().getColor(R.color.text_black))
                .setCancelColor(getResources().getColor(R.color.text_black))
                .setTitleBgColor(getResources().getColor(R.color.bg_gray))
                .setBgColor(getResources().getColor(R.color.progress_time_bg))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        // Closing the picker by any path puts the arrow back to up.
        pvTime.setOnDismissListener(dialog -> {
            isClose = true;
            setArrow();
        });
    }

    /**
     * Compares the picked date's year, month and day with each list name parsed as a date. The
     * first match becomes mSelSpecial and the result is true; a null or empty list, or no match,
     * gives false and leaves mSelSpecial unchanged.
     */
    private boolean isDateExist(Date selectLiveDate) {
        if (ListUtils.isListValued(subNewsList) && subNewsList.size() > 0) {
            int dateSelectYear = TimeUtil.getDateYear(selectLiveDate);
            int dateSelectMonth = TimeUtil.getDateMonth(selectLiveDate);
            int dateSelectDay = TimeUtil.getDateDay(selectLiveDate);

            boolean flag = false;
            for (int i = 0; i < subNewsList.size(); i++) {
                int dateYear = TimeUtil.getDateYear(TimeUtil.StrToDate(subNewsList.get(i).getName(), "yyyy年MM月dd日"));
                int dateMonth = TimeUtil.getDateMonth(TimeUtil.StrToDate(subNewsList.get(i).getName(), "yyyy年MM月dd日"));
                int dateDay = TimeUtil.getDateDay(TimeUtil.StrToDate(subNewsList.get(i).getName(), "yyyy年MM月dd日"));
                if (dateYear == dateSelectYear && dateMonth == dateSelectMonth && dateDay == dateSelectDay) {
                    flag = true;
                    mSelSpecial = subNewsList.get(i);
                    break;
                }
            }
            return flag;

        }
        return false;
    }
}
