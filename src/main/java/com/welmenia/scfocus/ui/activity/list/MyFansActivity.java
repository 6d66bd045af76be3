/*
 * Shows a paged list of a user's fans and lets the viewer follow or unfollow each one from its
 * row. The user id comes from the launching intent or, failing that, the logged-in user. initHttp
 * and load-more send that id to UserSocialPresenter with the type "fans", the page mPage and a
 * page size of 20. The presenter answers through the UserSocialContract.View callbacks. List
 * results go to the base class's getDataSuccess or getDataFail, while follow results patch the
 * matching entry in mData and, when its row is laid out, restyle that row's subscribe button
 * directly instead of rebinding the adapter.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.SocialFollowUserBean;
import com.welmenia.scfocus.databinding.ActivitySimpleListBinding;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.ui.adapter.UserFansAdapter;
import com.welmenia.scfocus.ui.adapter.listener.UserFocusClickListener;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.UserSocialPresenter;
import com.welmenia.scfocus.ui.presenter.contract.UserSocialContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class MyFansActivity extends BaseListActivity<UserSocialPresenter, SocialFollowUserBean, UserFansAdapter> implements UserSocialContract.View {

    ActivitySimpleListBinding binding;
    private String mUserId;
    /**
     * Kept so the follow callbacks can fetch the on-screen view for a data index through
     * findViewByPosition.
     */
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public View getLayoutRes() {
        binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        // Retry repeats the full first load, loading view included.
        initData();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new UserFansAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("我的粉丝");
        mUserId = getIntent().getStringExtra("userId");
        // If the intent carries no userId and nobody is logged in, mUserId stays empty or null and
        // is still passed to the presenter.
        if(TextUtils.isEmpty(mUserId)){
            if(isLogin()){
                mUserId = UserManager.getInstance().getUser().getUserId();
            }
        }

        // The cast requires the list's parent to give margin-capable layout params; the existing
        // params object is edited in place to drop the start and end margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.rclList.getLayoutParams();
        params.setMarginStart(0);
        params.setMarginEnd(0);

        mLinearLayoutManager = new LinearLayoutManager(this);
        binding.rclList.setLayoutManager(mLinearLayoutManager);
        // A 12dp first-line decoration, converted to pixels by ScreenUtils.getTrueDp.
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 12)));
        binding.rclList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        initHttp();
    }

    private void initHttp() {
        // Both pull-to-refresh and the first load come through here, so the page counter is reset
        // to 0 before the first 20 fans are requested.
        mPage = 0;
        mPresenter.getUserList("fans", mUserId, mPage, 20);
    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> initHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more does not reset mPage; it requests whatever page the counter holds at that
            // moment.
            mPresenter.getUserList("fans", mUserId, mPage, 20);
        });

        mAdapter.setVcItemClickListener(new UserFocusClickListener() {
            @Override
            public void onItemClick(NewUserBean userId) {
                UserSocialActivity.startActivity(MyFansActivity.this, userId);
            }

            @Override
            public void onSubscribe(NewUserBean bean, int position) {
                // A progress indicator with an empty message is shown, and each follow and cancel
                // callback below closes it.
                showProgress("", false);
                // The int argument picks the action, not a list row: 0 sends a follow request, any
                // other value a cancel, both keyed by the fan's user id.
                if(position == 0){
                    mPresenter.followUser(bean.getUserId());
                }else{
                    mPresenter.cancelFollowUser(bean.getUserId());
                }
            }

            @Override
            public void onSubscribe(NewUserBean item) {

            }
        });
    }

    @Override
    protected UserSocialPresenter bindPresenter() {
        return new UserSocialPresenter();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    public void getUserSuccess(NewUserBean newUserBean) {

    }

    @Override
    public void getUserFail() {

    }

    @Override
    public void getUserListSuccess(List<SocialFollowUserBean> list) {
        getDataSuccess(list);
    }

    @Override
    public void getUserListFail(String msg) {
        getDataFail();
    }

    @Override
    public void followSuccess(FollowResult followResult, String userId) {
        closeProgress();
        // Entries are matched by the follower's user id, and the loop stops at the first hit, so a
        // duplicate further down is left untouched.
        if(ListUtils.isListValued(mData)){
            for(int i=0; i<mData.size(); i++){
                if(mData.get(i).getFollower().getUserId().equals(userId)){
                    // The model is changed before the view lookup, so even when the row is not
                    // laid out and the loop breaks below, mData already holds the new status.
                    mData.get(i).setFollowStatus(followResult.getFollowStatus());
                    View row = mLinearLayoutManager.findViewByPosition(i);
                    if(row == null){
                        break;
                    }
                    TextView tvSubscribe = row.findViewById(R.id.tv_subscribe);
                    // Status 1 shows the subscribed label, 0 the subscribe label with its icon,
                    // and any other value, for example 2, the mutual-follow label; 1 and the other
                    // values share the same background.
                    if(mData.get(i).getFollowStatus() == 1){
                        tvSubscribe.setCompoundDrawables(null, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(0);
                        tvSubscribe.setText(getString(R.string.subscribed));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                    }else if(mData.get(i).getFollowStatus() == 0){
                        Drawable drawable = ContextCompat.getDrawable(MyFansActivity.this, R.mipmap.ic_userinfo_subscribe);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its intrinsic size first; without them the icon would have zero
                        // size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tvSubscribe.setCompoundDrawables(drawable, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(ScreenUtils.getTrueDp(this, 4));
                        tvSubscribe.setText(getString(R.string.subscribe));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
                    }else{
                        tvSubscribe.setCompoundDrawables(null, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(0);
                        tvSubscribe.setText(getString(R.string.followed_each_other));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                    }

                    break;
                }
            }
        }
    }

    @Override
    public void followFail(String msg) {
        closeProgress();
        toast(msg);
    }

    @Override
    public void cancelFollowSuccess(String id) {
        closeProgress();
        if(ListUtils.isListValued(mData)){
            for(int i=0; i<mData.size(); i++){
                if(mData.get(i).getFollower().getUserId().equals(id)){
                    // A cancel always resets the status to 0, so the restyle below takes the
                    // subscribe branch with its icon and 4dp padding.
                    mData.get(i).setFollowStatus(0);
                    View row = mLinearLayoutManager.findViewByPosition(i);
                    if(row == null){
                        break;
                    }
                    TextView tvSubscribe = row.findViewById(R.id.tv_subscribe);
                    if(mData.get(i).getFollowStatus() == 1){
                        tvSubscribe.setCompoundDrawables(null, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(0);
                        tvSubscribe.setText(getString(R.string.subscribed));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                    }else if(mData.get(i).getFollowStatus() == 0){
                        Drawable drawable = ContextCompat.getDrawable(MyFansActivity.this, R.mipmap.ic_userinfo_subscribe);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tvSubscribe.setCompoundDrawables(drawable, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(ScreenUtils.getTrueDp(this, 4));
                        tvSubscribe.setText(getString(R.string.subscribe));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
                    }else{
                        tvSubscribe.setCompoundDrawables(null, null, null, null);
                        tvSubscribe.setCompoundDrawablePadding(0);
                        tvSubscribe.setText(getString(R.string.followed_each_other));
                        tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void cancelFollowFail(String msg) {
        closeProgress();
        // The server message is not shown here; a fixed string is toasted instead, unlike
        // followFail, which toasts msg.
        toast(getString(R.string.cancel_follow_fail));
    }
}
