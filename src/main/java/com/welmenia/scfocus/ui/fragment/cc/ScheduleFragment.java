/*
 * Shows a schedule list that is handed in through setData rather than fetched here, and the "pos"
 * argument picks one of three behaviours. With pos 2, a horizontal strip of upcoming dates
 * appears, and only entries whose plan time starts with the selected date are shown. With pos 0, a
 * one-time hint appears and the list scrolls to today's entry or the next upcoming one. Positions
 * 1 and 2 hide each item's date. Taps on the subscribe button go to the presenter, which answers
 * through subSuccess and cancelSubSuccess. setData uses the binding, so it has to run after
 * onViewCreated.
 */
package com.welmenia.scfocus.ui.fragment.cc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.application.cache.SharedConfigUtil;
import com.welmenia.scfocus.beans.CcScheduleModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.databinding.FragmentCcScheduleBinding;
import com.welmenia.scfocus.superwidget.adapter.CcScheduleDateAdapter;
import com.welmenia.scfocus.ui.activity.CcScheduleActivity;
import com.welmenia.scfocus.ui.adapter.CcScheduleAdapter;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.CcSchedulePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CcScheduleContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends NewBaseListFragment<CcSchedulePresenter, CcScheduleModel, CcScheduleAdapter> implements CcScheduleContract.View {
    FragmentCcScheduleBinding binding;

    /**
     * Which tab variant this fragment is. It stays 0 when no arguments are given, so a fragment
     * without arguments behaves as the pos 0 variant.
     */
    private int pos;

    /**
     * The full, unfiltered list from the last setData call. filterScheduleByDate always filters
     * from this list, never from the list currently shown.
     */
    private List<CcScheduleModel> mCcScheduleModels;
    /**
     * Created only when pos is 2 and null otherwise, which is why filterScheduleByDate checks it
     * before reading a selection.
     */
    private CcScheduleDateAdapter mDateAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCcScheduleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent.
            pos = arguments.getInt("pos");
        }
        initView();
        initListener();
    }

    @Override
    protected CcSchedulePresenter bindPresenter() {
        return new CcSchedulePresenter();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new CcScheduleAdapter(getActivity());
    }

    private void initView() {
        // pos == 2 时显示日历条
        if (pos == 2) {
            binding.rclCalendar.setVisibility(View.VISIBLE);
            binding.rclCalendar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.rclCalendar.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(getActivity(), 8), ScreenUtils.getTrueDp(getActivity(), 12)));
            mDateAdapter = new CcScheduleDateAdapter();
            binding.rclCalendar.setAdapter(mDateAdapter);
            // Each date tap filters the stored list again, using that item's fullDate.
            mDateAdapter.setOnDateClickListener((position, dateItem) -> filterScheduleByDate(dateItem.fullDate));
            mDateAdapter.generateFutureDates(7);
            // 默认选中第一项
            if (mDateAdapter.getItemCount() > 0) {
                // Selecting the first date gives setData's filterScheduleByDate(null) a date to
                // fall back on.
                mDateAdapter.setSelectedPosition(0);
            }
        } else {
            binding.rclCalendar.setVisibility(View.GONE);
        }
        // The flag defaults to true and is written false the moment the hint is shown. Only the
        // first pos 0 fragment ever shows it, and later instances hide it. The cast assumes the
        // stored value is a boolean.
        boolean isSetting = (boolean) SharedConfigUtil.getParam(getActivity(), "shared_cc_schedule_hint", true);
        if (pos == 0 && isSetting) {
            SharedConfigUtil.setParam(getActivity(), "shared_cc_schedule_hint", false);
            binding.llHint.setVisibility(View.VISIBLE);
        } else {
            binding.llHint.setVisibility(View.GONE);
        }
        binding.rclSelected.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclSelected.setAdapter(mAdapter);
        // pos == 2 和 pos == 1 时隐藏日期显示
        if (pos == 2 || pos == 1) {
            mAdapter.setHideDate(true);
        }
    }

    public void setData(List<CcScheduleModel> ccScheduleModels) {
        // Resets paging to the first page before the list is passed to the base list handling.
        mPage = 0;
        mCcScheduleModels = ccScheduleModels;
        // pos == 2 时走日历筛选逻辑
        if (pos == 2) {
            // A null date means "use whatever date the strip currently has selected".
            filterScheduleByDate(null);
        } else {
            getDataSuccess(ccScheduleModels);
        }
        // The whole list arrives at once, so there is no further page to load.
        binding.srlRefresh.setEnableLoadMore(false);
        // pos == 0：滚动到今日/下一个即将开始的项
        if (pos == 0) {
            // Example: for entries [tomorrow, today], the result is 1, so the view scrolls to the
            // second row.
            int targetPos = findTargetPosition(ccScheduleModels);
            if (targetPos >= 0) {
                binding.rclSelected.scrollToPosition(targetPos);
            }
        }
    }

    /**
     * 找到目标滚动位置：优先"今日"，没有则"下一个即将直播的项"
     */
    private int findTargetPosition(List<CcScheduleModel> list) {
        // Returns -1 for a null or empty list, and the caller then skips scrolling.
        if (!ListUtils.isListValued(list)) return -1;
        long now = System.currentTimeMillis();
        int todayPos = -1;
        int futurePos = -1;
        for (int i = 0; i < list.size(); i++) {
            CcScheduleModel item = list.get(i);
            long time = TimeUtil.string2long(item.getPlanMatchTime());
            // The first entry falling on today wins at once and ends the loop, even if a future
            // entry was found earlier. For [yesterday, tomorrow, today], the result is 2.
            if (TimeUtil.isToday(time)) {
                todayPos = i;
                break;
            }
            // The futurePos == -1 check keeps the earliest index that lies after now. If every
            // entry is in the past and none is today, both indexes stay -1.
            if (time > now && futurePos == -1) {
                futurePos = i;
            }
        }
        return todayPos >= 0 ? todayPos : futurePos;
    }

    /**
     * 根据日期筛选排期
     */
    private void filterScheduleByDate(String dateString) {
        // With nothing stored, the shown list is cleared instead of left stale.
        if (!ListUtils.isListValued(mCcScheduleModels)) {
            mPage = 0;
            getDataSuccess(new ArrayList<>());
            return;
        }
        // A missing date is filled from the strip's selection. This applies only when the strip
        // exists.
        if (dateString == null && mDateAdapter != null) {
            CcScheduleDateAdapter.DateItem selectedDate = mDateAdapter.getDateItem(mDateAdapter.getSelectedPosition());
            if (selectedDate != null) {
                dateString = selectedDate.fullDate;
            }
        }
        // If no date can be found, the shown list is left as it was.
        if (dateString == null) {
            return;
        }
        List<CcScheduleModel> filteredList = new ArrayList<>();
        for (CcScheduleModel item : mCcScheduleModels) {
            String planMatchTime = item.getPlanMatchTime();
            // Matches on the first ten characters of the date string, as a prefix of
            // planMatchTime. dateString must be at least ten characters long, or substring throws.
            // Entries with a null time are skipped.
            if (planMatchTime != null && planMatchTime.startsWith(dateString.substring(0, 10))) {
                filteredList.add(item);
            }
        }
        // A filtered result always replaces the shown list as a fresh first page.
        mPage = 0;
        getDataSuccess(filteredList);
    }

    private void initListener() {
        binding.ivClose.setOnClickListener(v -> binding.llHint.setVisibility(View.GONE));
        mAdapter.setOnItemClickListener(new CcScheduleAdapter.OnItemClickListener() {
            @Override
            public void onLiveSub(LiveDetailModel model) {
                // A reserved value of 0 means "not reserved", so the tap subscribes. Any other
                // value cancels the subscription.
                if (model.getReserved() == 0) {
                    mPresenter.subLive(model);
                } else {
                    mPresenter.cancelSubLive(model);
                }
            }

            @Override
            public void needLogin() {
                ((CcScheduleActivity) getActivity()).needLogin();
            }
        });
    }

    @Override
    protected void retryHttp() {

    }

    @Override
    public void getScheduleSuccess(List<CcScheduleModel> ccScheduleModels) {

    }

    @Override
    public void getScheduleFail() {

    }

    @Override
    public void subSuccess() {
        ToastUtils.showShort("已为您预约成功");
    }

    @Override
    public void subFail() {

    }

    @Override
    public void cancelSubSuccess() {
        ToastUtils.showShort("已为您取消预约");
    }

    @Override
    public void cancelSubFail() {

    }
}
