/*
 * Lists fan messages, asking the presenter for message type 2 in pages of 20, and lets the user
 * follow or unfollow each message's user from its row. Loading starts through the refresh control:
 * a pull refresh resets mPage to 0, while load-more reuses the current mPage. After each
 * successful load, an "event_have_pushed" event carrying MESSAGE_CENTER_FANS is posted on the
 * EventBus. Follow results are written into the stored items and applied straight to the visible
 * rows' subscribe buttons through the layout manager, without rebinding the adapter.
 */
package com.welmenia.scfocus.ui.fragment.message;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewMsgLikeModel;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.databinding.FragmentBaseLayoutBinding;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.ui.adapter.MsgFansAdapter;
import com.welmenia.scfocus.ui.adapter.listener.UserFocusClickListener;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.presenter.FansMessagePresenter;
import com.welmenia.scfocus.ui.presenter.contract.FansMsgContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 粉丝消息
 */
public class FansMsgFragment extends BaseListFragment<FansMessagePresenter, NewMsgLikeModel, MsgFansAdapter> implements FansMsgContract.View {

    FragmentBaseLayoutBinding binding;
    /**
     * Kept as a field so the follow callbacks can find the on-screen view for a data index.
     */
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected FansMessagePresenter bindPresenter() {
        return new FansMessagePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentBaseLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new MsgFansAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        enableAnim(false);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rclPaike.setLayoutManager(mLinearLayoutManager);
        // The first-line decoration gets an 8 dp value converted by ScreenUtils.getTrueDp.
        binding.rclPaike.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 8)));
        binding.rclPaike.setAdapter(mAdapter);
        // No direct request is made here; the first page comes through the refresh flow.
        mSrlRefresh.autoRefresh();
    }

    private void initData() {
        mPage = 0;
        // Type 2 selects fan messages. The like and reply lists pass 1 and 0 to their own
        // presenters.
        mPresenter.getMessageData(2, mPage, 20);
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(layout -> initData());
        // Load-more passes mPage unchanged, keeping it as the base list class holds it.
        mSrlRefresh.setOnLoadMoreListener(layout -> mPresenter.getMessageData(2, mPage, 20));

        // Tapping the empty panel retries through the same refresh path.
        mLlNoData.setOnClickListener(v -> mSrlRefresh.autoRefresh());

        mAdapter.setListener(new UserFocusClickListener() {
            @Override
            public void onItemClick(NewUserBean bean) {
                UserSocialActivity.startActivity(getActivity(), bean);
            }

            @Override
            public void onSubscribe(NewUserBean vcBean, int pos) {

            }

            @Override
            public void onSubscribe(NewUserBean bean) {
                // Any status other than NOT_FOLLOWED, including mutual follow, is treated as
                // followed, so the tap cancels the follow.
                if (bean.getFollowStatus() == Constants.NOT_FOLLOWED) {
                    mPresenter.followUser(bean.getUserId());
                } else {
                    mPresenter.cancelFollowUser(bean.getUserId());
                }
            }
        });

    }

    @Override
    public void getMessageDataSuccess(List<NewMsgLikeModel> list) {
        getDataSuccess(list);
        // Posted only after a successful load, with the fans constant as its data.
        EventBus.postEvent("event_have_pushed", Constants.MESSAGE_CENTER_FANS);
    }

    @Override
    public void getMessageDataFail() {
        getDataFail();
    }

    /**
     * Stores the returned status on every item whose creator id matches, then restyles each such
     * row's button; every match is updated, since a fan can appear in several messages. Status 1
     * shows subscribed, 0 shows subscribe with an icon, and any other value shows mutual follow.
     */
    @Override
    public void followSuccess(FollowResult followResult, String itemId) {
        if (ListUtils.isListValued(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                // Matches itemId against each item's creator user id. All matches are handled, not
                // just the first.
                if (mData.get(i).getCreateUserVo().getUserId().equals(itemId)) {
                    mData.get(i).getCreateUserVo().setFollowStatus(followResult.getFollowStatus());
                    // The data index i is used as the layout position. Rows that are off screen
                    // return null and keep only the updated model value.
                    View itemView = mLinearLayoutManager.findViewByPosition(i);
                    if (itemView == null) {
                        continue;
                    }
                    TextView tvSubscribe = itemView.findViewById(R.id.tv_subscribe);
                    if (mData.get(i).getCreateUserVo().getFollowStatus() == Constants.FOLLOWED) {
                        tvSubscribe.setCompoundDrawables(null, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(0);
                        tvSubscribe.setText(getString(R.string.subscribed));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                    } else if (mData.get(i).getCreateUserVo().getFollowStatus() == Constants.NOT_FOLLOWED) {
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_userinfo_subscribe);
                        // setCompoundDrawables draws with the drawable's own bounds, so without
                        // this line the icon would have zero size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tvSubscribe.setCompoundDrawables(drawable, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(ScreenUtils.getTrueDp(getContext(), 4));
                        tvSubscribe.setText(getString(R.string.subscribe));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
                    } else {
                        tvSubscribe.setCompoundDrawables(null, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(0);
                        tvSubscribe.setText(getString(R.string.followed_each_other));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                    }
                }
            }
        }
    }

    @Override
    public void followFail(String error) {
        // Nothing in the list changes on failure; only a toast is shown.
        ToastUtils.showShort(getString(R.string.follow_fail));
    }

    /**
     * Marks every item with the matching creator as not followed and restyles each such row.
     */
    @Override
    public void cancelFollowSuccess(String itemId) {
        if (ListUtils.isListValued(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getCreateUserVo().getUserId().equals(itemId)) {
                    // Because NOT_FOLLOWED is forced here, matched visible rows take the
                    // subscribe-with-icon style in the branch below.
                    mData.get(i).getCreateUserVo().setFollowStatus(Constants.NOT_FOLLOWED);
                    // Off-screen rows are skipped; their model already holds the new status.
                    View itemView = mLinearLayoutManager.findViewByPosition(i);
                    if (itemView == null) {
                        continue;
                    }
                    TextView tvSubscribe = itemView.findViewById(R.id.tv_subscribe);
                    if (mData.get(i).getCreateUserVo().getFollowStatus() == Constants.FOLLOWED) {
                        tvSubscribe.setCompoundDrawables(null, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(0);
                        tvSubscribe.setText(getString(R.string.subscribed));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                    } else if (mData.get(i).getCreateUserVo().getFollowStatus() == Constants.NOT_FOLLOWED) {
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_userinfo_subscribe);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tvSubscribe.setCompoundDrawables(drawable, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(ScreenUtils.getTrueDp(getContext(), 4));
                        tvSubscribe.setText(getString(R.string.subscribe));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
                    } else {
                        tvSubscribe.setCompoundDrawables(null, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(0);
                        tvSubscribe.setText(getString(R.string.followed_each_other));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                    }
                }
            }
        }
    }

    @Override
    public void cancelFollowFail(String error) {
        // On failure the stored status and the button stay as they were.
        ToastUtils.showShort(getString(R.string.cancel_follow_fail));
    }
}
