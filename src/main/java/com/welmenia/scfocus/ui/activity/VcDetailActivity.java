/*
 * Shows one creator's profile header and paginated article list, and lets the user subscribe or
 * unsubscribe, share, and add the creator to the local home page. startActivity puts the creator
 * id in "data" and an optional "autoFocus" flag; initView reads them and registers the event
 * receiver, and initData asks the presenter for details. The presenter answers through the
 * contract callbacks, which fill the header, build the share model and may auto-click subscribe.
 * Subscription changes are posted on EventBus as "event_vc_subscribe", and mEventReceiver
 * re-renders the header for the same creator id. On back, the loaded creator is returned as the
 * activity result.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.google.android.material.appbar.AppBarLayout;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.LocalCityHelper;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.ActivityVcDetailBinding;
import com.welmenia.scfocus.ui.adapter.NewsAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.ShareQr1Dialog;
import com.welmenia.scfocus.ui.dialog.VcDetailContentDialog;
import com.welmenia.scfocus.ui.presenter.CreatorDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CreatorDetailContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.widget.AppBarStateChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 创作者详情界面
 */

public class VcDetailActivity extends BaseMVPActivity<CreatorDetailPresenter> implements CreatorDetailContract.View, View.OnClickListener {


    /**
     * Assigned in getLayoutRes, and every view in this screen is reached through it, so no other
     * method may run before it.
     */
    ActivityVcDetailBinding binding;

    /**
     * 创作者id
     */
    private String mVcId;
    /**
     * 创作者详情信息
     */
    private CreatorModel mCreatorModel;
    /**
     * 进入详情页是否自动点击
     */
    private boolean mAutoFocus;

    private NewsAdapter mAdapter;
    /**
     * Next page index to request. 0 means the next successful response replaces mData instead of
     * appending, and the index only moves on when a page comes back non-empty.
     */
    private int mPage;
    private List<NewsItemModel> mData;


    @Override
    public View getLayoutRes() {
        binding = ActivityVcDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        Window window = getWindow();
        //设置全屏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // With the LAYOUT_FULLSCREEN flag, content is drawn under the transparent status bar, so
        // this placeholder view is sized to the status bar height to push the toolbar below it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewBar.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        binding.viewBar.setLayoutParams(layoutParams);

        // Paired with unregisterReceiver in onDestroy, so the receiver does not outlive the
        // activity.
        EventBus.registerReceiver(mEventReceiver);
        // These keys must match the extras written in startActivity.
        mVcId = getIntent().getStringExtra("data");
        mAutoFocus = getIntent().getBooleanExtra("autoFocus", false);

        mAdapter = new NewsAdapter(this);
        binding.rclNews.setLayoutManager(new LinearLayoutManager(this));
        binding.rclNews.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Shows the loading view until getCreatorDetails answers through getCreatorDetailsSuccess
        // or getCreatorDetailsFail. The rlNoData click calls this again as a retry.
        binding.rlNoData.setVisibility(View.GONE);
        binding.vpLoading.setVisibility(View.VISIBLE);
        binding.viewContent.setVisibility(View.GONE);

        mPresenter.getCreatorDetails(mVcId);
    }

    private void loadNews() {
        //列表
        mPage = 0;
        // Page size 20 matches the load-more request, so mPage counts pages of the same size.
        mPresenter.getNews(mPage, 20, mVcId);
    }

    @Override
    protected void initListener() {
        // registerForActivityResult must be called before the activity is started. When login
        // succeeds, the callback reloads the details so isSubscribe reflects the logged-in user.
        loginResult =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    // 如果登录成功，加载对应信息
                    if (isLogin()) {
                        mPage = 0;
                        mPresenter.getCreatorDetails(mVcId);
                    }
                });

        binding.tvFocus.setOnClickListener(this);
        binding.tvFocusTop.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.rlNoData.setOnClickListener(this);
        mLlNoData.setOnClickListener(this);
        binding.tvMore.setOnClickListener(this);
        binding.ivBackNoData.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);

        // Tapping an article opens its news page for the tapped model.
        mAdapter.setOnItemClickListener((i, model) -> SkipUtil.skipToNewsPage(this, model));

        // Each load-more asks for page mPage. getNewsSuccess advances mPage only when that page
        // returns items.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getNews(mPage, 20, mVcId));

        // While expanded or scrolling, the bar is transparent with white icons. Only when fully
        // collapsed does it turn white with black icons and show the small avatar, name and
        // subscribe button.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    binding.tvUserNameTop.setVisibility(View.GONE);
                    binding.llFocusTop.setVisibility(View.GONE);
                    binding.ivUserAvatarTop.setVisibility(View.GONE);
                    binding.ivBack.setImageResource(R.mipmap.ic_arrow_left_white);
                    binding.ivMore.setImageResource(R.mipmap.ic_more);
                    binding.viewBar.setBackgroundColor(ContextCompat.getColor(VcDetailActivity.this, R.color.transparent));
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    binding.tvAdd.setTextColor(getResources().getColor(R.color.white));

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    binding.tvUserNameTop.setVisibility(View.VISIBLE);
                    binding.llFocusTop.setVisibility(View.VISIBLE);
                    binding.ivUserAvatarTop.setVisibility(View.VISIBLE);
                    binding.ivBack.setImageResource(R.mipmap.ic_arrow_left_black);
                    binding.ivMore.setImageResource(R.mipmap.ic_more_black);
                    binding.viewBar.setBackgroundColor(ContextCompat.getColor(VcDetailActivity.this, R.color.bg_white));
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    binding.tvAdd.setTextColor(getResources().getColor(R.color.text_black));

                } else {
                    //中间状态
                    binding.tvUserNameTop.setVisibility(View.GONE);
                    binding.llFocusTop.setVisibility(View.GONE);
                    binding.ivUserAvatarTop.setVisibility(View.GONE);
                    binding.ivBack.setImageResource(R.mipmap.ic_arrow_left_white);
                    binding.ivMore.setImageResource(R.mipmap.ic_more);
                    binding.viewBar.setBackgroundColor(ContextCompat.getColor(VcDetailActivity.this, R.color.transparent));
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    binding.tvAdd.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Records the click for tracking before dispatching, so every handled view is tracked,
        // including the auto-click from getCreatorDetailsSuccess.
        TrackInstrument.trackViewOnClick(v);
        // Both subscribe buttons share this logic. A logged-out user is sent to login. A logged-in
        // user gets the cancel dialog if isSubscribe is 1, or a subscribe request otherwise.
        // Nothing happens while details are not yet loaded.
        if (v == binding.tvFocus || v == binding.tvFocusTop) {
            if (isLogin()) {
                if (mCreatorModel != null) {
                    if (mCreatorModel.getIsSubscribe() == 1) {
                        //已经订阅
                        showCancelDialog();
                    } else {
                        mPresenter.subVcreator(mVcId);
                    }
                }
            } else {
                loginResult.launch(new Intent(VcDetailActivity.this, LoginActivity.class));
            }
        } else if (v == binding.ivMore) {
            // mShareModel is built in getCreatorDetailsSuccess, so sharing does nothing before the
            // details arrive.
            if (mShareModel != null) {
                new ShareQr1Dialog(VcDetailActivity.this, mShareModel).show();
            }
        } else if (v == binding.rlNoData) {
            // The error page retries the full details load.
            initData();
        } else if (v == mLlNoData) {
            //再次加载新闻列表
            loadNews();
        } else if (v == binding.ivBackNoData) {
            onBackPressed();
        } else if (v == binding.ivBack) {
            onBackPressed();
        } else if (v == binding.tvAdd) {
            if (mCreatorModel == null) {
                toast("数据加载失败");
                return;
            }
            //添加加入本地首页逻辑
            LocalCityHelper.changeCity(this, mCreatorModel);
            toast("已加入首页");
        } else if (v == binding.tvMore) {
            // Opens the full description in a dialog.
            new VcDetailContentDialog(this, mCreatorModel.getVcDescription()).show();
        }
    }

    @Override
    protected CreatorDetailPresenter bindPresenter() {
        return new CreatorDetailPresenter();
    }

    /**
     * 弹出取消订阅框
     */
    private void showCancelDialog() {
        // onYes sends the unsubscribe request, while onCancel just closes the dialog with no
        // change.
        AskDialog askDialog = new AskDialog(this, getString(R.string.dia_cancel_subscribe));
        askDialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                mPresenter.cancelSubVcreator(mVcId);
            }

            @Override
            public void onCancel() {

            }
        });
        askDialog.show();
    }


    @Override
    public void cancelSuccess(String msg) {
        // Updates the local flag, then broadcasts. The header is redrawn by mEventReceiver when
        // the event reaches it, not here.
        mCreatorModel.setIsSubscribe(0);
        EventBus.postEvent("event_vc_subscribe", mCreatorModel);
    }

    @Override
    public void cancelFail(String msg) {

    }

    @Override
    public void subSuccess() {
        toast("感谢您的关注");
        // Sets the flag to 1 and broadcasts the same event, so this screen and any other
        // registered screens redraw their subscribe state.
        mCreatorModel.setIsSubscribe(1);
        EventBus.postEvent("event_vc_subscribe", mCreatorModel);
    }

    @Override
    public void subFail(String msg) {

    }

    @Override
    public void getNewsSuccess(List<NewsItemModel> models, int page) {

        // A fresh list is started when mPage is 0, so a reset followed by a response replaces the
        // items instead of adding to stale ones.
        if (mData == null || mPage == 0) {
            mData = new ArrayList<>();
        }

        // Example: pages 0 and 1 each return 20 items, leaving mPage at 2 with 40 items. If page 2
        // then returns empty, the footer switches to "no more data" and mPage stays 2.
        if (ListUtils.isListValued(models)) {
            mPage++;
            mData.addAll(models);
            binding.srlRefresh.finishLoadMore(true);
        } else {
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(mData);

        // 判断显示无数据页
        if (!ListUtils.isListValued(mData)) {
            // Code 1 is used when the list is empty after a successful response, and code 0 in
            // getNewsFail for a failure.
            showNoData(1);
        }
    }

    @Override
    public void getNewsFail(String msg) {
        ToastUtils.showShort(getString(R.string.load_data_fail));
        binding.srlRefresh.finishLoadMore(false);
        // The failure page appears only when nothing is displayed. A failed later page leaves the
        // loaded items in place.
        if (mAdapter.getItemCount() == 0) {
            showNoData(0); // 加载失败，页面无数据
        }
    }

    @Override
    public void getCreatorDetailsSuccess(CreatorModel creatorModel) {
        // A null model is handled as a failure and shows the error page.
        if (creatorModel != null) {
            binding.rlNoData.setVisibility(View.GONE);
            binding.vpLoading.setVisibility(View.GONE);
            binding.viewContent.setVisibility(View.VISIBLE);
            binding.tvFocus.setVisibility(View.VISIBLE);

            // 成功设置该创作者id
            this.mCreatorModel = creatorModel;
            // The add-to-home button is hidden when the creator has no city name.
            if (TextUtils.isEmpty(creatorModel.getCityName())) {
                binding.tvAdd.setVisibility(View.GONE);
            } else {
                binding.tvAdd.setVisibility(View.VISIBLE);
            }

            // The share link is CREATOR_SHARE_H5_PATH followed by the creator id, and the
            // description becomes the share text.
            mShareModel = new ShareModel(9, creatorModel.getVcId(), creatorModel.getVcName(), creatorModel.getVcSmallImg(), Constants.CREATOR_SHARE_H5_PATH + creatorModel.getVcId());
            mShareModel.setDesc(creatorModel.getVcDescription());
            setSubscriber();

            // performClick goes through onClick, so the login check and tracking still apply.
            // mAutoFocus is not cleared, so a reload after login repeats this while the creator is
            // still unsubscribed.
            if (mCreatorModel.getIsSubscribe() == 0 && mAutoFocus) {
                binding.tvFocus.performClick();
            }

            // 埋点
            tracking(creatorModel);
        } else {
            getCreatorDetailsFail();
        }
    }

    @Override
    public void getCreatorDetailsFail() {
        binding.rlNoData.setVisibility(View.VISIBLE);
        binding.viewContent.setVisibility(View.GONE);
        binding.vpLoading.setVisibility(View.GONE);
    }

    /**
     * 数据设置
     */
    private void setSubscriber() {
        // Fills both the expanded header and the collapsed toolbar copies. It is called after
        // details load and again from mEventReceiver when the subscription changes.
        binding.tvName.setText(mCreatorModel.getVcName());
        binding.tvUserNameTop.setText(mCreatorModel.getVcName());
        if (TextUtils.isEmpty(mCreatorModel.getVcDescription())) {
            binding.tvContent.setVisibility(View.GONE);
            binding.tvMore.setVisibility(View.GONE);
        } else {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(mCreatorModel.getVcDescription());
            // The check whether to show "more" must wait for layout, since line and ellipsis data
            // do not exist before the text is measured.
            isMoreThan3Line(binding.tvContent);
        }
        // Subscriber and article counts are formatted by StringUtils.getNumW rather than shown
        // raw.
        binding.tvNumber.setText(StringUtils.getNumW(this, mCreatorModel.getVcSubscribers()));
        binding.tvNewsCount.setText(StringUtils.getNumW(this, mCreatorModel.getArticleNums()));
        ImageUtil.circleImg(this, mCreatorModel.getVcSmallImg(), binding.ivAvatar);
        ImageUtil.circleImg(this, mCreatorModel.getVcSmallImg(), binding.ivUserAvatarTop);

        // Both button sets, header and collapsed toolbar, get identical text, icon visibility and
        // background, so they never disagree.
        if (mCreatorModel.getIsSubscribe() == 1) {// 已经订阅
            binding.ivFocusTop.setVisibility(View.GONE);
            binding.tvFocusTop.setText(getString(R.string.subscribed));
            binding.llFocusTop.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);

            binding.ivFocus.setVisibility(View.GONE);
            binding.tvFocus.setText(getString(R.string.subscribed));
            binding.llFocus.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
        } else {// 没有订阅
            binding.ivFocusTop.setVisibility(View.VISIBLE);
            binding.tvFocusTop.setText(getString(R.string.subscribe_add));
            binding.llFocusTop.setBackgroundResource(R.drawable.bg_corner100_blue);

            binding.ivFocus.setVisibility(View.VISIBLE);
            binding.tvFocus.setText(getString(R.string.subscribe_add));
            binding.llFocus.setBackgroundResource(R.drawable.bg_corner100_blue);
        }
    }

    /**
     * 是否超过3行
     *
     * @param textView 指定控件
     */
    private void isMoreThan3Line(final TextView textView) {
        // Waits for the first global layout in which the TextView has a Layout, then checks
        // whether its last line was ellipsized under the view's line limit. Example: a long
        // description cut off on its last visible line gives an ellipsis count above 0, so "more"
        // is shown.
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout l = textView.getLayout();
                if (l != null) {
                    // Removed before checking, so the check runs once per call instead of on every
                    // later layout pass.
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (l.getEllipsisCount(l.getLineCount() - 1) > 0)
                        binding.tvMore.setVisibility(View.VISIBLE);
                    else
                        binding.tvMore.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 将创作者返回
        if (mCreatorModel != null) {
            // The result carries the creator under "vc" only after details loaded. Otherwise no
            // result is set, and the caller receives the default cancelled result.
            Intent intent = new Intent();
            intent.putExtra("vc", mCreatorModel);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Casts the payload to CreatorModel and replaces the whole local model, but only when details
     * are loaded and the creator ids match. Events for other creators are ignored.
     */
    private EventReceiver mEventReceiver = (event, data) -> {
        if (event.equals("event_vc_subscribe")) {
            CreatorModel creatorModel = (CreatorModel) data;
            if (mCreatorModel != null && mCreatorModel.getVcId().equals(creatorModel.getVcId())) {
                mCreatorModel = creatorModel;
                this.setSubscriber();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the registration in initView.
        EventBus.unregisterReceiver(mEventReceiver);
        super.onDestroy();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    //登录结果回调
    private ActivityResultLauncher<Intent> loginResult;

    /**
     * 打开详情页面
     *
     * @param activity
     * @param mVcId
     */
    public static void startActivity(Activity activity, String mVcId) {
        // Opens the page without auto-subscribing.
        startActivity(activity, mVcId, false);
    }

    /**
     * 打开详情页，是否自动关注
     *
     * @param activity
     * @param mVcId
     */
    public static void startActivity(Activity activity, String mVcId, boolean autoFocus) {
        Intent intent = new Intent(activity, VcDetailActivity.class);
        intent.putExtra("data", mVcId);
        intent.putExtra("autoFocus", autoFocus);
        activity.startActivity(intent);
    }

    /**
     * 埋点
     *
     * @param creatorModel
     */
    private void tracking(CreatorModel creatorModel) {
        // Sends one content-view event for each successful details load, tagged with the creator
        // content type and the creator id.
        AppLogUtils.builder()
                .event("ContentDetailView",
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VC.getDescription(),
                        Tracking.ATTRIBUTE.OBSERVE_ID, creatorModel.getVcId());
    }
}
