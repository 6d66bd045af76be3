/*
 * Shows the users the logged-in account follows as a pull-to-refresh, load-more list, requesting
 * pages of 20 from the presenter with the "followed" type and handing results to the list base
 * class. Tapping a row opens that user's social screen. Tapping its follow button shows a progress
 * dialog and asks the presenter to follow or unfollow, depending on the row's current status. The
 * success callbacks update the matching model and redraw only that row's button when the row is on
 * screen. A bus receiver, registered with the view and removed with it, refreshes the list
 * whenever a user-subscribe event is posted.
 */
package com.welmenia.scfocus.ui.fragment.vc;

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
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.SocialFollowUserBean;
import com.welmenia.scfocus.databinding.FragmentBaseLayoutBinding;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.ui.adapter.UserFollowAdapter;
import com.welmenia.scfocus.ui.adapter.listener.UserFocusClickListener;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.presenter.UserSocialPresenter;
import com.welmenia.scfocus.ui.presenter.contract.UserSocialContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class MySubUserFragment extends BaseListFragment<UserSocialPresenter, SocialFollowUserBean, UserFollowAdapter> implements UserSocialContract.View {
    FragmentBaseLayoutBinding binding;
    private LinearLayoutManager mLinearLayoutManager;
    private String mUserId;
    /**
     * Any other screen posting the user-subscribe event triggers a full refresh here, so follow
     * changes made elsewhere show up. Other event names are ignored, and the event data is not
     * read.
     */
    private EventReceiver mEventReceiver = (eventName, data) -> {
        if (eventName.equals("event_user_subscribe")) {
            mSrlRefresh.autoRefresh();
        }
    };

    @Override
    protected UserSocialPresenter bindPresenter() {
        return new UserSocialPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseLayoutBinding.inflate(inflater, container, false);
        // Registration is tied to the view's lifetime: onCreateView adds the receiver and
        // onDestroyView removes it, so a refresh is never requested against a destroyed view.
        EventBus.registerReceiver(mEventReceiver);
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new UserFollowAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        //不需要动画
        enableAnim(false);
        // When nobody is logged in, mUserId is not assigned here and is passed to the presenter as
        // it stands.
        if (UserManager.getInstance().isLoginS()) {
            mUserId = UserManager.getInstance().getUser().getUserId();
        }
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rclPaike.setLayoutManager(mLinearLayoutManager);
        // The first-line decoration gets a spacing of 8 taken through ScreenUtils.getTrueDp.
        binding.rclPaike.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 8)));
        binding.rclPaike.setAdapter(mAdapter);
        //自动刷新一下
        mSrlRefresh.autoRefresh();
    }

    private void initListener() {
        // A pull-to-refresh resets the page to 0 so the base class starts over with the first 20
        // items.
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            mPage = 0;
            mPresenter.getUserList("followed", mUserId, mPage, 20);
        });
        // Load-more requests the page held in mPage. This listener does not change it.
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getUserList("followed", mUserId, mPage, 20));
        //失败地方点击一下
        binding.llNoData.setOnClickListener(v -> mSrlRefresh.autoRefresh());
        mAdapter.setVcItemClickListener(new UserFocusClickListener() {
            @Override
            public void onItemClick(NewUserBean newUserBean) {
                UserSocialActivity.startActivity(getActivity(),newUserBean);
            }

            // The two-argument variant is left empty. Follow taps arrive through the
            // single-argument overload below.
            @Override
            public void onSubscribe(NewUserBean newUserBean, int position) {

            }

            @Override
            public void onSubscribe(NewUserBean newUserBean) {
                // The progress dialog opened here is closed in every success and failure callback
                // for follow and unfollow.
                showProgress("", false);
                // Only NOT_FOLLOWED leads to a follow request. Any other status, including mutual
                // follow, leads to a cancel request.
                if (newUserBean.getFollowStatus() == Constants.NOT_FOLLOWED) {
                    mPresenter.followUser(newUserBean.getUserId());
                } else {
                    mPresenter.cancelFollowUser(newUserBean.getUserId());
                }

            }

        });
    }

    /**
     * Finds the first row whose followed user has this id, stores the status returned by the
     * server and restyles that row's button. Later rows with the same id are left alone, because
     * the loop breaks after the first match.
     */
    @Override
    public void followSuccess(FollowResult followResult, String userId) {
        closeProgress();
        if (ListUtils.isListValued(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getFollowedUser().getUserId().equals(userId)) {
                    //只需要更新这个item按钮
                    mData.get(i).getFollowedUser().setFollowStatus(followResult.getFollowStatus());
                    // findViewByPosition returns null when the row is not currently laid out. In
                    // that case only the model is updated and the search stops.
                    View row = mLinearLayoutManager.findViewByPosition(i);
                    if (row == null) {
                        break;
                    }
                    TextView tvFocus = row.findViewById(R.id.tv_subscribe);
                    // Three-way styling: FOLLOWED shows the subscribed text with no icon,
                    // NOT_FOLLOWED shows the subscribe icon with 4 of padding, and any other
                    // status shows the mutual-follow text with no icon.
                    if (mData.get(i).getFollowedUser().getFollowStatus() == Constants.FOLLOWED) {
                        //如果是已经关注,还需要把前面的图标隐藏
                        tvFocus.setCompoundDrawables(null, null, null, null);
                        tvFocus.setCompoundDrawablePadding(0);
                        tvFocus.setText(getString(R.string.subscribed));
                    } else if (mData.get(i).getFollowedUser().getFollowStatus() == Constants.NOT_FOLLOWED) {
                        Drawable subscribe = ContextCompat.getDrawable(getContext(), R.mipmap.ic_userinfo_subscribe);
                        // setCompoundDrawables draws a drawable with the bounds it already has, so
                        // the bounds are set to the intrinsic size first. Without this the icon
                        // would not appear.
                        subscribe.setBounds(0, 0, subscribe.getIntrinsicWidth(), subscribe.getIntrinsicHeight());
                        tvFocus.setCompoundDrawables(subscribe, null, null, null);
                        tvFocus.setCompoundDrawablePadding(ScreenUtils.getTrueDp(getContext(), 4));
                        tvFocus.setText(getString(R.string.subscribe));
                    } else {
                        tvFocus.setCompoundDrawables(null, null, null, null);
                        tvFocus.setCompoundDrawablePadding(0);
                        tvFocus.setText(getString(R.string.followed_each_other));
                    }
                    break;
                }
            }
        }

    }

    @Override
    public void followFail(String error) {
        closeProgress();
        ToastUtils.showShort(error);
    }

    /**
     * Unlike followSuccess, the status here is forced to NOT_FOLLOWED locally rather than taken
     * from a server result.
     */
    @Override
    public void cancelFollowSuccess(String userId) {
        closeProgress();
        if (ListUtils.isListValued(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getFollowedUser().getUserId().equals(userId)) {
                    //只需要更新这个item按钮
                    mData.get(i).getFollowedUser().setFollowStatus(Constants.NOT_FOLLOWED);
                    View row = mLinearLayoutManager.findViewByPosition(i);
                    if (row == null) {
                        break;
                    }
                    TextView tvFocus = row.findViewById(R.id.tv_subscribe);
                    // The status was just set to NOT_FOLLOWED, so the second branch is the one
                    // that runs here.
                    if (mData.get(i).getFollowedUser().getFollowStatus() == Constants.FOLLOWED) {
                        //如果是已经关注,还需要把前面的图标隐藏
                        tvFocus.setCompoundDrawables(null, null, null, null);
                        tvFocus.setCompoundDrawablePadding(0);
                        tvFocus.setText(getString(R.string.subscribed));
                    } else if (mData.get(i).getFollowedUser().getFollowStatus() == Constants.NOT_FOLLOWED) {
                        Drawable subscribe = ContextCompat.getDrawable(getContext(), R.mipmap.ic_userinfo_subscribe);
                        subscribe.setBounds(0, 0, subscribe.getIntrinsicWidth(), subscribe.getIntrinsicHeight());
                        tvFocus.setCompoundDrawables(subscribe, null, null, null);
                        tvFocus.setCompoundDrawablePadding(ScreenUtils.getTrueDp(getContext(), 4));
                        tvFocus.setText(getString(R.string.subscribe));
                    } else {
                        tvFocus.setCompoundDrawables(null, null, null, null);
                        tvFocus.setCompoundDrawablePadding(0);
                        tvFocus.setText(getString(R.string.followed_each_other));
                    }
                    break;
                }
            }
        }

    }

    /**
     * The server's error text is not shown. A fixed cancel-failure message is toasted instead.
     */
    @Override
    public void cancelFollowFail(String error) {
        closeProgress();
        ToastUtils.showShort(getString(R.string.cancel_follow_fail));
    }

    @Override
    public void getUserSuccess(NewUserBean newUserBean) {

    }

    @Override
    public void getUserFail() {

    }

    /**
     * Hands the page to the base list, which manages the data and the refresh state.
     */
    @Override
    public void getUserListSuccess(List<SocialFollowUserBean> dataList) {
        getDataSuccess(dataList);
    }

    /**
     * The message is dropped. The base class's failure handling decides what the user sees.
     */
    @Override
    public void getUserListFail(String msg) {
        getDataFail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        EventBus.unregisterReceiver(mEventReceiver);
    }
}
