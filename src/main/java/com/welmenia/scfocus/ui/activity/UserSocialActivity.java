/*
 * Shows a user's social profile: the activity receives a user bean (full, or holding only an id)
 * in the intent extra "user", asks the presenter for full details, and fills the header, counters,
 * share data and follow button when getUserSuccess arrives. initView sets the IsOwner flag once,
 * and that flag then fixes the tab list, the pager size and whether the main button edits the
 * profile or toggles following. Follow and unfollow results come back through the contract
 * callbacks, which write the new status into mUser, redraw both follow buttons through setFocus
 * and post an event on the bus. The collapsing app bar swaps a transparent header for a white
 * compact one showing name, avatar and, for other users, a second follow button.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.SocialFollowUserBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.ActivityUserSocialBinding;
import com.welmenia.scfocus.ui.activity.list.MyFansActivity;
import com.welmenia.scfocus.ui.dialog.ShareQr1Dialog;
import com.welmenia.scfocus.ui.fragment.usersocial.UserCommentsFragment;
import com.welmenia.scfocus.ui.fragment.usersocial.UserDynamicFragment;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.UserSocialPresenter;
import com.welmenia.scfocus.ui.presenter.contract.UserSocialContract;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.AppBarStateChangeListener;
import com.welmenia.scfocus.widget.MagicIndicator.MyColorTransitionPagerTitleView;
import com.welmenia.scfocus.widget.MagicIndicator.MyLinePagerIndicator;
import com.welmenia.scfocus.widget.MagicIndicator.MyViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class UserSocialActivity extends NewBaseActivity<UserSocialPresenter> implements UserSocialContract.View {

    /**
     * Inflated in getLayoutRes; every other method reaches its views through it, so it has to
     * exist before initView or the listeners run.
     */
    ActivityUserSocialBinding binding;
    /**
     * Starts as the intent's bean, which may hold only a user id, and is replaced by the
     * presenter's full bean in getUserSuccess; follow state changes are written back into it.
     */
    private NewUserBean mUser;
    /**
     * Tab titles; its size drives the navigator's count and decides which fragment each pager
     * position gets in createFragment.
     */
    private List<String> names;
    /**
     * True only when someone is logged in and the shown user's id equals the logged-in user's id;
     * set in initView before initTab reads it.
     */
    private boolean IsOwner;



    /**
     * Opens the profile with an already built user bean, passed as a Serializable extra under the
     * key initView reads.
     */
    public static void startActivity(Context context, NewUserBean user){
        Intent intent = new Intent(context, UserSocialActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    /**
     * Wraps the id in an otherwise empty bean so the activity always reads the same extra; the
     * remaining fields arrive later from getUserDetail.
     */
    public static void startActivity(Context context, String userId){
        Intent intent = new Intent(context, UserSocialActivity.class);
        NewUserBean user = new NewUserBean();
        user.setUserId(userId);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityUserSocialBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected UserSocialPresenter bindPresenter() {
        return new UserSocialPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        Window window = getWindow();
        // Lays the content out under a transparent status bar with dark icons, then sizes viewBar
        // to the status bar height so the header content starts below the system icons.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color 0 is fully transparent in ARGB, which lets the blurred background show behind the
        // status bar.
        window.setStatusBarColor(0);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewBar.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        binding.viewBar.setLayoutParams(layoutParams);
        // The key must match the one used by both startActivity helpers.
        mUser = (NewUserBean) getIntent().getSerializableExtra("user");
        // The login check comes first, so the stored user is only consulted when someone is logged
        // in.
        if (isLogin() && mUser.getUserId().equals(UserManager.getInstance().getUser().getUserId())) {

            IsOwner = true;
            // For the owner the main button becomes an edit-profile button with an icon; setBounds
            // is needed because setCompoundDrawables draws using the drawable's bounds.
            binding.tvFocus.setText(getResources().getText(R.string.edit_info));
            binding.tvFocus.setTextColor(getResources().getColor(R.color.white));
            binding.tvFocus.setBackgroundResource(R.drawable.bg_corner100_blue);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_userinfo_edit);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvFocus.setCompoundDrawables(drawable, null, null, null);
            binding.tvFocus.setCompoundDrawablePadding(ScreenUtils.getTrueDp(this, 4));


            // Hidden for the owner; the collapse listener only shows it again for a logged-in
            // viewer of someone else's profile.
            binding.tvFocusTop.setVisibility(View.GONE);
        }

        // Must run after IsOwner is decided, since the tab titles, page count and tab strip
        // visibility all depend on it.
        initTab();

        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    binding.tvUserNameTop.setVisibility(View.GONE);
                    binding.tvFocusTop.setVisibility(View.GONE);
                    binding.ivUserAvatarTop.setVisibility(View.GONE);
                    binding.ivBack.setImageResource(R.mipmap.ic_arrow_left_white);
                    binding.ivShare.setImageResource(R.mipmap.ic_more);
                    binding.viewBar.setBackgroundColor(ContextCompat.getColor(UserSocialActivity.this, R.color.transparent));
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(UserSocialActivity.this, R.color.transparent));
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    binding.tvUserNameTop.setVisibility(View.VISIBLE);
                    // When the viewer is not logged in or is the owner, the top follow button
                    // stays hidden even in the collapsed header.
                    if (isLogin() &&!mUser.getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                        binding.tvFocusTop.setVisibility(View.VISIBLE);
                    }
                    binding.ivUserAvatarTop.setVisibility(View.VISIBLE);
                    binding.ivBack.setImageResource(R.mipmap.ic_arrow_left_black);
                    binding.ivShare.setImageResource(R.mipmap.ic_more_black);
                    binding.viewBar.setBackgroundColor(ContextCompat.getColor(UserSocialActivity.this, R.color.bg_white));
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(UserSocialActivity.this, R.color.bg_white));
                    //折叠状态
                } else {
                    binding.tvUserNameTop.setVisibility(View.GONE);
                    binding.tvFocusTop.setVisibility(View.GONE);
                    binding.ivUserAvatarTop.setVisibility(View.GONE);
                    binding.ivBack.setImageResource(R.mipmap.ic_arrow_left_white);
                    binding.ivShare.setImageResource(R.mipmap.ic_more);
                    binding.viewBar.setBackgroundColor(ContextCompat.getColor(UserSocialActivity.this, R.color.transparent));
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(UserSocialActivity.this, R.color.transparent));
                    //中间状态
                }
            }
        });
    }

    @Override
    protected void retryHttp() {
        // Retrying simply reloads the user details from scratch.
        initData();
    }

    @Override
    protected View bindContentView() {
        return binding.viewContent;
    }

    @Override
    protected void initData() {
        // The loading view stays until the presenter answers: getUserSuccess calls showResultView,
        // getUserFail shows the empty view. mUser must already hold an id here.
        showLoadingView();
        mPresenter.getUserDetail(mUser.getUserId());
    }

    @Override
    protected void initListener() {
        binding.ivShare.setOnClickListener((v) -> {
            // mShareModel is built only in getUserSuccess, so a tap before the details load does
            // nothing.
            if(mShareModel != null) {
                ShareQr1Dialog dialog = new ShareQr1Dialog(UserSocialActivity.this, mShareModel);
                dialog.show();
            }
        });

        binding.tvFocus.setOnClickListener((v)->{
            if(IsOwner){//进入个人信息编辑页面
                startActivity(new Intent(UserSocialActivity.this, EditUserInfoActivity.class));
            } else {
                if (isLogin()) {
                    // Status 0 sends a follow request; any other value, including the mutual one,
                    // sends an unfollow. A logged-out viewer is sent to login instead.
                    if (mUser.getFollowStatus() == 0) {
                        mPresenter.followUser(mUser.getUserId());
                    } else {
                        mPresenter.cancelFollowUser(mUser.getUserId());
                    }
                } else {
                    toLogin();
                }
            }
        });

        binding.tvFocusTop.setOnClickListener((v)->{
            // The compact header button reuses the main button's handler so both follow the same
            // rules.
            binding.tvFocus.performClick();
        });

        binding.llFansContainer.setOnClickListener(view->{
            // The fans and following lists open only on the viewer's own profile; on another
            // user's profile the tap is ignored.
            if (isLogin() && mUser.getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                startActivity(new Intent(new Intent(UserSocialActivity.this, MyFansActivity.class)));
            }
        });

        binding.llFocusContainer.setOnClickListener(view->{
            if(isLogin() && mUser.getUserId().equals(UserManager.getInstance().getUser().getUserId())){
                startActivity(new Intent(new Intent(UserSocialActivity.this, MySubActivity.class)));
            }
        });
    }

    private void initTab() {
        // The owner gets two titles (comment, then kuaipai); anyone else gets only the kuaipai
        // title.
        names = new ArrayList<>();
        if(IsOwner) {
            names.add(getString(R.string.comment));
        }
        names.add(getString(R.string.kuaipai));

        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {

                // Every position before the last gets the comments fragment and the last gets the
                // dynamic fragment. Owner: size 2, position 0 < 1 gives comments, position 1 gives
                // dynamic. Other user: size 1, position 0 is not < 0, so dynamic.
                if(position <  names.size() -1){
                    UserCommentsFragment fragment = new UserCommentsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", mUser.getUserId());
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    UserDynamicFragment fragment = new UserDynamicFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", mUser.getUserId());
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }

            @Override
            public int getItemCount() {
                // Returns 2 or 1, matching the size of names in both cases.
                if(IsOwner){
                    return 2;
                }
                return 1;
            }
        };
        binding.vpUserSocial.setAdapter(adapter);
        // With a single page there is nothing to switch between, so the tab strip is shown only to
        // the owner.
        if(IsOwner){
            binding.llTab.setVisibility(View.VISIBLE);
        } else {
            binding.llTab.setVisibility(View.GONE);
        }


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyColorTransitionPagerTitleView titleView = new MyColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.text_black));
                titleView.setSelectedColor(getResources().getColor(R.color.blue14A));
                titleView.setTextSize(14);
                titleView.setText(names.get(index));
                // Tapping a title jumps straight to its page without a smooth scroll.
                titleView.setOnClickListener(view -> binding.vpUserSocial.setCurrentItem(index, false));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.blue14A),
                        getResources().getColor(R.color.blue14A));


                return indicator;
            }
        });

        binding.tabTitle.setNavigator(commonNavigator);
        // Animates the indicator with an overshoot over 300 ms; it is fed the selected page from
        // the pager callback below.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        binding.vpUserSocial.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

        MyViewPagerHelper.bind(binding.tabTitle, binding.vpUserSocial);
    }

    @Override
    public void getUserSuccess(NewUserBean user) {
        // From here on the full bean from the server replaces the one passed in the intent.
        mUser = user;
        binding.tvFansNum.setText(String.valueOf(user.getFansCount()));
        binding.tvFocusNum.setText(String.valueOf(user.getFollowCount()));
        binding.tvUserName.setText(user.getNickName());
        binding.tvUserNameTop.setText(user.getNickName());
        // An empty or null signature shows the placeholder text instead of a blank field.
        if (TextUtils.isEmpty(user.getSignature())) {
            binding.tvIntro.setText("简介：暂无");
        } else {
            binding.tvIntro.setText("简介：" + user.getSignature());
        }
        binding.ivLevel.setImageResource(ImageUtil.getMineRankDrawable(user.getGradeVo()));
        ImageUtil.setAvatorImage(this, user.getAvatar(), binding.ivUserAvatar);
        ImageUtil.setAvatorImage(this, user.getAvatar(), binding.ivUserAvatarTop);
        ImageUtil.blurImgWithBg(user.getAvatar(), this, binding.ivBg);
        if(user.isAnchor()){
            binding.ivAnchor.setVisibility(View.VISIBLE);
        } else {
            binding.ivAnchor.setVisibility(View.GONE);
        }
        // Skipped for the owner so the edit-profile label set in initView is not overwritten with
        // follow labels.
        if(!IsOwner) {
            setFocus();
        }
        // The share link is USER_SHARE_H5_PATH with the user id appended, and the signature
        // becomes the share description.
        mShareModel = new ShareModel(10, mUser.getUserId(), mUser.getNickName(), mUser.getAvatar(), Constants.USER_SHARE_H5_PATH + mUser.getUserId());
        mShareModel.setDesc(mUser.getSignature());
        showResultView();
    }

    @Override
    public void getUserFail() {
        // Retry goes through retryHttp, which runs initData again.
        showEmptyView(0);
    }

    @Override
    public void followSuccess(FollowResult followResult, String userId) {
        // The status comes from the server's result, so it can be the mutual value as well as 1;
        // the bus event lets other screens refresh their follow data.
        mUser.setFollowStatus(followResult.getFollowStatus());
        if(!IsOwner) {
            setFocus();
        }
        EventBus.postEvent("event_user_subscribe", null);
    }

    @Override
    public void followFail(String errorMsg) {
        toast(getString(R.string.follow_fail));
    }

    @Override
    public void cancelFollowSuccess(String userId) {
        // Unfollowing sets status 0 locally, without a value from the server.
        mUser.setFollowStatus(0);
        if(!IsOwner) {
            setFocus();
        }
        EventBus.postEvent("event_user_subscribe", null);
    }

    @Override
    public void cancelFollowFail(String errorMsg) {
        toast(getString(R.string.cancel_follow_fail));
    }

    /**
     * Keeps both follow buttons in step: status 1 shows subscribed, 0 shows subscribe with an
     * icon, and any other value shows the mutual-follow label. Icons are cleared in the non-zero
     * branches so a previous subscribe icon does not remain.
     */
    private void setFocus(){
        if (mUser.getFollowStatus() == 1){
            binding.tvFocus.setText(getString(R.string.subscribed));
            binding.tvFocus.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);

            binding.tvFocusTop.setText(getString(R.string.subscribed));
            binding.tvFocusTop.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            binding.tvFocus.setCompoundDrawables(null, null, null, null);
            binding.tvFocus.setCompoundDrawablePadding(0);
            binding.tvFocusTop.setCompoundDrawables(null, null, null, null);
            binding.tvFocusTop.setCompoundDrawablePadding(0);
        } else if(mUser.getFollowStatus() == 0){
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_userinfo_subscribe);
            // setCompoundDrawables uses the drawable's bounds, so they are set to the intrinsic
            // size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvFocus.setCompoundDrawables(drawable, null, null, null);
            binding.tvFocus.setCompoundDrawablePadding(ScreenUtils.getTrueDp(this, 4));
            binding.tvFocusTop.setText(getString(R.string.subscribe));
            binding.tvFocusTop.setBackgroundResource(R.drawable.bg_corner100_blue);

            binding.tvFocus.setText(getString(R.string.subscribe));
            binding.tvFocus.setBackgroundResource(R.drawable.bg_corner100_blue);

            binding.tvFocusTop.setText(getString(R.string.subscribe));
            binding.tvFocusTop.setBackgroundResource(R.drawable.bg_corner100_blue);
        } else {
            binding.tvFocus.setText(getString(R.string.followed_each_other));
            binding.tvFocus.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);

            binding.tvFocusTop.setText(getString(R.string.followed_each_other));
            binding.tvFocusTop.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            binding.tvFocus.setCompoundDrawables(null, null, null, null);
            binding.tvFocus.setCompoundDrawablePadding(0);
            binding.tvFocusTop.setCompoundDrawables(null, null, null, null);
            binding.tvFocusTop.setCompoundDrawablePadding(0);
        }
    }

    /**
     * Part of UserSocialContract.View; this screen does nothing with user list results.
     */
    @Override
    public void getUserListFail(String errorMsg) {

    }

    @Override
    public void getUserListSuccess(List<SocialFollowUserBean> list) {

    }
}
