/*
 * Builds the "mine" tab: the login header, the weekly sign-in coins, the message badge, an ad
 * banner, a fixed grid of personal entries and a grid of local tools filtered by permission. Each
 * resume, whether from the lifecycle or from onManualResume, calls initUser. initUser redraws the
 * header from the cached social profile, then asks the MinePresenter for ads and config and, when
 * the user is logged in, for sign-in data, messages and coins. Results come back through the
 * MineContract.View callbacks implemented here. getAuthModeSuccess stores the config before it
 * requests the social profile, and setUserSocial uses that profile to filter the tool grid.
 * Third-party login goes through PolicyDialog, then an optional VerifyDialog, then a ShareSDK
 * authorization whose result is passed to the presenter's thirdLogin.
 */
package com.welmenia.scfocus.ui.fragment;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bytedance.applog.AppLog;
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.H5PathEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.MessageStateBean;
import com.welmenia.scfocus.beans.MineItemBean;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.PunchBean;
import com.welmenia.scfocus.beans.SignInfo;
import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.response.CafeResponse;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.databinding.FragmentMineBinding;
import com.welmenia.scfocus.server.CommonSubscriber;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.CollectionActivity;
import com.welmenia.scfocus.ui.activity.EditUserInfoActivity;
import com.welmenia.scfocus.ui.activity.FeedbackActivity;
import com.welmenia.scfocus.ui.activity.H5NormalActivity;
import com.welmenia.scfocus.ui.activity.HistoryAllActivity;
import com.welmenia.scfocus.ui.activity.IntegralStoreActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.MessageCenterActivity;
import com.welmenia.scfocus.ui.activity.MineSettingActivity;
import com.welmenia.scfocus.ui.activity.MySubActivity;
import com.welmenia.scfocus.ui.activity.ScanQrActivity;
import com.welmenia.scfocus.ui.activity.SubscribeLivingActivity;
import com.welmenia.scfocus.ui.activity.UserInfoActivity;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.ui.adapter.MineAdAdapter;
import com.welmenia.scfocus.ui.adapter.MineAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.PolicyDialog;
import com.welmenia.scfocus.ui.dialog.VerifyDialog;
import com.welmenia.scfocus.ui.presenter.MinePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MineContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.DateUtils;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ProUtil;
import com.welmenia.scfocus.utils.RxUtil;
import com.welmenia.scfocus.utils.SCStringEncryptionHex;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.widget.MagicIndicator.CircleNavigator;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, so every header and row view registered in initListener
 * shares one onClick, which tells them apart by view identity.
 */
public class MineFragment extends BaseMVPFragment<MinePresenter> implements MineContract.View, View.OnClickListener {
    /**
     * Inflated in onCreateView. Every method that touches views, including the presenter
     * callbacks, reads its views through this binding.
     */
    FragmentMineBinding binding;
    /**
     * Built only once per fragment instance, by the null check in initView. On a later view
     * creation the same adapter is attached to the new RecyclerView.
     */
    private MineAdapter mMineAdapter;
    private List<MineItemBean> mMineItemList;
    /**
     * Unlike mMineAdapter, a new one is created on every initView. It starts empty and gets its
     * items only from setUserSocial.
     */
    private MineAdapter mMineLocalAdapter;
    /**
     * Rebuilt from the full eight entries on each setUserSocial call, then trimmed by the
     * permission and config checks.
     */
    private List<MineItemBean> mMineLocalList;
    /**
     * Label of the login method last chosen. loginFail sends it with the failure event. Each
     * third-party button overwrites it, and the phone login button restores the default.
     */
    String logingType = "手机号";
    /**
     * Created lazily on the first third-party login attempt and reused afterwards. The platform
     * for each attempt is set through setLoginCode just before show.
     */
    private PolicyDialog policyDialog;
    /**
     * Latest message counters from getMessageDataSuccess, handed to the message center. It stays
     * null until the first response arrives.
     */
    private MessageStateBean mMessageStateBean;
    /**
     * Whether today's sign-in is known to be done. getSignSuccess recomputes it, and signSuccess
     * reads it so the success toast appears only on the change from unsigned to signed.
     */
    private boolean mIsSigned;

    @Override
    protected MinePresenter bindPresenter() {
        // Creates the presenter that the rest of this class calls through mPresenter.
        return new MinePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned root to the
        // container itself.
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initListener sets the item listener on mMineLocalAdapter, which
        // initView creates, so the reverse order would dereference null.
        initView();
        initListener();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login, logout or profile change made in another activity
        // appears when the user comes back here.
        handleResumeLogic();
    }

    /**
     * Reruns the same work as onResume without a lifecycle call, for callers that bring this tab
     * forward themselves.
     */
    public void onManualResume() {
        handleResumeLogic();
    }

    /**
     * 处理每次onResume的逻辑，供普通onResume和onManualResume调用
     */
    private void handleResumeLogic() {
        // Page-view analytics are sent only while tab index 4 is current. A resume while another
        // tab is showing refreshes data but logs no page view.
        if (MainActivity.CUR_FRAGMENT_POS == 4) {
            final String page = getString(R.string.mine);
            // Two events are sent: a generic PageView carrying the page title as both source
            // layout and attribute, and a page-specific MinePageView.
            AppLogUtils.builder().setSourceLayoutName(page).event("PageView", Tracking.ATTRIBUTE.LAYOUTTITLE, page);

            AppLogUtils.builder().event("MinePageView");
        }
        // Runs whatever the current tab is, so the header and data stay fresh even when the tab is
        // not on screen.
        initUser();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. It is used to post ShareSDK
     * error callbacks, and its queue is cleared in onDestroyView.
     */
    private Handler mHandler = new Handler();

    /**
     * 初始化View
     */
    private void initView() {
        ConfigResponse configResponse = ConstantHolder.getInstance().getConfigResponse();
        // The loan entry appears only if config is already loaded and its loan switch equals 1.
        // Because the list is built once, a config that arrives later does not add or remove the
        // entry until a new fragment instance is made.
        boolean showLoanMoney = configResponse != null && ConstantHolder.getInstance().getConfigResponse().getLoanMoneyEntranceEnable() == 1;
        // On view recreation this block is skipped and the existing adapter keeps its click
        // callback and items.
        if (mMineItemList == null) {
            mMineItemList = new ArrayList<>();

            // Each tag is the key the click callback below switches on, so a new entry needs a
            // matching tag and case.
            mMineItemList.add(new MineItemBean(R.mipmap.ic_follow, getResources().getString(R.string.my_focus)).setTag("mine_follow"));
            mMineItemList.add(new MineItemBean(R.mipmap.ic_collection, getResources().getString(R.string.mine_collection)).setTag("mine_collection"));
            mMineItemList.add(new MineItemBean(R.mipmap.ic_reservation, getResources().getString(R.string.mine_subscribe)).setTag("mine_subscribe"));
            if (showLoanMoney) {
                mMineItemList.add(new MineItemBean(R.drawable.ic_borrow, getResources().getString(R.string.mine_borrow)).setTag("mine_borrow"));
            }

            mMineItemList.add(new MineItemBean(R.mipmap.ic_history, getResources().getString(R.string.mine_history)).setTag("mine_history"));
            mMineItemList.add(new MineItemBean(R.mipmap.ic_buy_ticket, getResources().getString(R.string.mine_buy)).setTag("mine_buy"));
            mMineItemList.add(new MineItemBean(R.mipmap.ic_orders, getResources().getString(R.string.mine_orders)).setTag("mine_orders"));
            mMineItemList.add(new MineItemBean(R.mipmap.ic_ticket, getResources().getString(R.string.mine_ticket)).setTag("mine_ticket"));

            // Dispatches on the tapped item's tag. A null item does nothing.
            mMineAdapter = new MineAdapter(getActivity(), mMineItemList, data -> {
                if (data != null) {
                    switch (data.getTag()) {
                        case "mine_follow":
                            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "我的关注");
                            // isLogin(true) opens the login screen for a logged-out user and
                            // returns false, so the target activity opens only for a logged-in
                            // user.
                            if (isLogin(true))
                                startActivity(new Intent(new Intent(getContext(), MySubActivity.class)));
                            break;
                        case "mine_collection":
                            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "我的收藏");
                            if (isLogin(true))
                                startActivity(new Intent(getActivity(), CollectionActivity.class));
                            break;
                        case "mine_subscribe":
                            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "我的预约");
                            if (isLogin(true)) {
                                Intent intent = new Intent(getActivity(), SubscribeLivingActivity.class);
                                // The extra tells SubscribeLivingActivity it was opened from this
                                // page.
                                intent.putExtra("mine_flag", true);
                                startActivity(intent);
                            }
                            break;
                        case "mine_borrow":
                            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "灵活周转");
                            // The config is read again at click time. The entry exists only if
                            // config was present when the list was built.
                            String url = ConstantHolder.getInstance().getConfigResponse().getLoanMoneyEntranceUrl();
                            if (!TextUtils.isEmpty(url)) {
                                // Both checks are needed because getUser() is dereferenced on the
                                // next lines even when the login flag is set.
                                if (!UserManager.getInstance().isLoginS() || UserManager.getInstance().getUser() == null) {
                                    toLogin();
                                } else {
                                    // The user id is encrypted to hex with SCStringEncryptionHex's
                                    // default key before it goes into the URL.
                                    String openId = SCStringEncryptionHex.encryptStringWithDefaultKeyToHex(UserManager.getInstance().getUser().getUserId());
                                    // The separator depends on an existing query: "page" becomes
                                    // "page?openId=X" and "page?a=1" becomes "page?a=1&openId=X".
                                    // The result opens with ACTION_VIEW in an outside handler, not
                                    // in the in-app web page.
                                    String newUrl = url.contains("?") ? url + "&openId=" + openId : url + "?openId=" + openId;
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(newUrl));
                                    startActivity(intent);
                                }
                            }
                            break;
                        case "mine_history":
                            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "浏览历史");

                            // Browsing history is the only entry in this grid that opens without a
                            // login check.
                            startActivity(new Intent(getActivity(), HistoryAllActivity.class));
                            break;
                        case "mine_buy":
                            if (isLogin(true)) {
                                // The three ticket entries open fixed H5 pages in
                                // H5NormalActivity, and each requires login.
                                H5NormalActivity.startActivity(getActivity(), "https://tickets.example/h5/#/home");
                            } else {
                                toLogin();
                            }
                            break;
                        case "mine_orders":
                            if (isLogin(true)) {
                                H5NormalActivity.startActivity(getActivity(), "https://tickets.example/h5/#/userCenter/orderList");
                            } else {
                                toLogin();
                            }
                            break;
                        case "mine_ticket":
                            if (isLogin(true)) {
                                H5NormalActivity.startActivity(getActivity(), "https://tickets.example/h5/#/ticketList");
                            } else {
                                toLogin();
                            }
                            break;
                    }
                }
            });
        }
        // Four columns with scrolling disabled on both axes, so the grid never scrolls itself.
        // Seven or eight items fill two rows.
        binding.rclMine.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        binding.rclMine.setAdapter(mMineAdapter);
        // Same fixed, non-scrolling four-column layout for the local tools, which can range from
        // zero to eight items.
        binding.rclLocal.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Created without items. setUserSocial fills it once the cached or fetched profile is
        // known.
        mMineLocalAdapter = new MineAdapter(getActivity());
        binding.rclLocal.setAdapter(mMineLocalAdapter);
    }

    private void initLocalList() {
        // A fresh list of all eight tools each time, so setUserSocial's removals always start from
        // the full set rather than from an earlier filtered result.
        mMineLocalList = new ArrayList<>();
        mMineLocalList.add(new MineItemBean(R.mipmap.ic_three_tree, getResources().getString(R.string.three_tree)).setTag("mine_three_tree"));
        mMineLocalList.add(new MineItemBean(R.mipmap.ic_fitness_room, getResources().getString(R.string.fitness_room)).setTag("mine_fitness_room"));
        mMineLocalList.add(new MineItemBean(R.mipmap.ic_ranking_list, getResources().getString(R.string.ranking_list)).setTag("mine_ranking_list"));
        mMineLocalList.add(new MineItemBean(R.mipmap.ic_data_dashboard, getResources().getString(R.string.data_dashboard)).setTag("mine_data_dashboard"));
        mMineLocalList.add(new MineItemBean(R.mipmap.ic_reporter_publish, getResources().getString(R.string.reporter_publish)).setTag("mine_reporter_publish"));
        mMineLocalList.add(new MineItemBean(R.mipmap.ic_reporter_assessment, getResources().getString(R.string.reporter_assessment)).setTag("mine_reporter_assessment"));
        mMineLocalList.add(new MineItemBean(R.mipmap.ic_raise_ears, getResources().getString(R.string.raise_ears)).setTag("mine_raise_ears"));
        mMineLocalList.add(new MineItemBean(R.mipmap.ic_football_game, getResources().getString(R.string.football_game)).setTag("mine_football_game"));
    }

    private void initUser() {
        // 更新UI
        checkUserUi();
        // The cached header is drawn first so the page shows something before any request returns.
        // Ads and config are requested for every user.
        mPresenter.getAdList();
        mPresenter.getAuthMode();
        // isLogin(false) only reads the state; a logged-out user is not sent to the login screen
        // on resume.
        if (isLogin(false)) {
            // Sign info may lead to an automatic sign-in in getSignSuccess. The social profile is
            // not requested here but from getAuthModeSuccess, after the new config is stored.
            mPresenter.getSignInfo();

            mPresenter.getSignDay();
            mPresenter.getMessageData();

            mPresenter.getGcCoin();
        }
    }

    private void initListener() {
        // Checked once per view creation, so a login that happens later does not add the
        // long-press handler until the view is rebuilt.
        if (isLogin(false)) {
            if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getPhoneNumber())) {
                // 长按复制登录Token 方便测试
                if (UserManager.getInstance().getUser().getPhoneNumber().equals("13800000000")) {
                    binding.tvUserName.setOnLongClickListener(v -> {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(UserManager.getInstance().getUser().getToken());
                        return false;
                    });
                }

            }
        }

        // Every view registered here is handled by this fragment's onClick.
        binding.ivScan.setOnClickListener(this);
        binding.ivMessage.setOnClickListener(this);
        binding.ivToHomepage.setOnClickListener(this);
        binding.llItem4.setOnClickListener(this);
        binding.llScore.setOnClickListener(this);

        binding.ivRank.setOnClickListener(this);
        binding.ivPhoneLogin.setOnClickListener(this);
        binding.tvLoginMsg.setOnClickListener(this);
        binding.ivWechatLogin.setOnClickListener(this);
        binding.ivQqLogin.setOnClickListener(this);
        binding.ivWeiboLogin.setOnClickListener(this);
        binding.tvUserName.setOnClickListener(this);
        binding.ivUserAvatar.setOnClickListener(this);
        binding.ivBind.setOnClickListener(this);

        binding.rlFeedback.setOnClickListener(this);
        binding.rlSet.setOnClickListener(this);
        binding.rlMyGcc.setOnClickListener(this);

        binding.rlSet.setOnLongClickListener(v -> {
            return false;
        });

        // 本地链接入口
        mMineLocalAdapter.setOnItemClickListener(data -> {
            if (data != null) {
                switch (data.getTag()) {
                    // The cafe page URL is not fixed: it is fetched first, and the page opens only
                    // after a successful response.
                    case "mine_three_tree":
                        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, getResources().getString(R.string.three_tree));
                        if (isLogin(true)) {
                            // Results are scheduled through RxUtil and unwrapped by handleResult.
                            // The subscription is handed to addDisposable, and CommonSubscriber
                            // receives this fragment.
                            addDisposable(RemoteTokenRepository.getInstance().getCafeUrl()
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .compose(RxUtil.handleResult()).subscribeWith(new CommonSubscriber<CafeResponse>(this) {
                                        @Override
                                        protected void onEvent(CafeResponse cafeResponse) {
                                            // The returned tdata string is used as-is as the page
                                            // URL, with the share button off.
                                            H5Config h5 = new H5Config.Builder()
                                                    .setUrl(cafeResponse.getTdata())
                                                    .setShowShare(false)
                                                    .build();
                                            H5NormalActivity.startActivity(getActivity(), h5);
                                        }
                                    }));
                        }

                        break;
                    case "mine_fitness_room":
                        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, getResources().getString(R.string.fitness_room));
                        if (isLogin(true)) {
                            // Gym data comes from the cached profile under "UserSocial_9". With no
                            // cache or an empty phone the tap does nothing and shows no message.
                            String cacheUser = LocalListCache.loadJson("UserSocial_9");
                            UserInfoBean userInfoBean = GsonUtil.parseString2Obj(cacheUser, UserInfoBean.class);
                            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getPhone())) {
                                // Three query parameters are added in turn through
                                // UrlUtils.addParam: phone, gym user code and gym real name. The
                                // base address first goes through ConstantHolder.server.
                                String h5Url = UrlUtils.addParam(ConstantHolder.server("http://203.0.113.10:8084/web/app/"), "user_tel", userInfoBean.getPhone());
                                String newUrl = UrlUtils.addParam(h5Url, "user_app_id", userInfoBean.getGymUserCode());
                                newUrl = UrlUtils.addParam(newUrl, "user_name", userInfoBean.getGymUserRealName());

                                H5Config h5 = new H5Config.Builder()
                                        .setUrl(newUrl)
                                        .setShowShare(false)
                                        .build();
                                H5NormalActivity.startActivity(getActivity(), h5);
                            }
                        }
                        break;
                    case "mine_data_dashboard":
                        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, getResources().getString(R.string.data_dashboard));
                        // There is no login check here; the entry is visible only when
                        // setUserSocial has kept it. This case declares h5, and the ranking case
                        // below reuses it, because locals in one switch block share scope.
                        H5Config h5 = new H5Config.Builder()
                                .setUrl(UrlUtils.getH5Path(H5PathEnum.H5_DATA_BOARD))
                                .setShowShare(false)
                                .build();
                        H5NormalActivity.startActivity(getActivity(), h5);
                        break;
                    case "mine_reporter_assessment":
                        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, getResources().getString(R.string.reporter_assessment));
                        if (isLogin(true)) {
                            H5Config h52 = new H5Config.Builder()
                                    .setUrl("https://assessment.example:8102/")
                                    .setShowShare(false)
                                    .build();
                            H5NormalActivity.startActivity(getActivity(), h52);
                        }
                        break;
                    case "mine_reporter_publish":
                        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, getResources().getString(R.string.reporter_publish));
                        // Launches a WeChat mini program with the release type through the WeChat
                        // SDK. No login check is made and the result of sendReq is not read.
                        IWXAPI api1 = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                        req1.userName = "YOUR_REPORTER_MINI_PROGRAM_ID";
                        req1.path = "/pages/articlePressHome/index";
                        req1.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api1.sendReq(req1);
                        break;
                    case "mine_ranking_list":
                        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, getResources().getString(R.string.ranking_list));
                        // Assigns the h5 declared in the dashboard case, so removing or moving
                        // that declaration breaks this case.
                        h5 = new H5Config.Builder()
                                .setUrl(UrlUtils.getH5Path(H5PathEnum.H5_MINE_RANK))
                                .setShowShare(false)
                                .build();
                        H5NormalActivity.startActivity(getActivity(), h5);
                        break;
                    case "mine_raise_ears":
                        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, getResources().getString(R.string.raise_ears));
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_RAISE_EARS_MINI_PROGRAM_ID";
                        req.path = "/pages/index/index";
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                        break;
                    case "mine_ai_listen":
                        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, getResources().getString(R.string.ai_listen));
                        isLogin(true);
                        break;
                    case "mine_football_game":
                        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, getResources().getString(R.string.football_game));
                        // The football game opens without a login check; config alone decides
                        // whether it is listed.
                        H5Config h55 = new H5Config.Builder()
                                .setUrl("https://activity.example/football_game/default/")
                                .setShowShare(false)
                                .build();
                        H5NormalActivity.startActivity(getActivity(), h55);
                        break;
                }
            }
        });
    }

    private void localThirdLogin(String login_type) {
        // Only WeChat is checked for an installed client; QQ and Weibo go straight to the policy
        // dialog.
        if (login_type.equals(Wechat.NAME) && !ProUtil.isInstallWechat(getActivity())) {
            ToastUtils.showShort("请安装微信客户端");
            return;
        }

        if (policyDialog == null) {
            // The callback receives the platform code stored by setLoginCode. If the config's
            // captcha status is 1, the VerifyDialog token is passed on; otherwise an empty token
            // is.
            policyDialog = new PolicyDialog(getActivity(), type -> {
                if (ConstantHolder.getInstance().getConfigResponse().getThirdpartyImageCaptchaStatus() == 1) {
                    VerifyDialog verifyDialog = new VerifyDialog(getActivity(), token -> {
                        thirdPlatform(type, token);
                    });
                    verifyDialog.show();
                } else {
                    thirdPlatform(type, "");
                }
            });
        }
        // The dialog is shared, so the platform must be set before every show or the last platform
        // would be reused.
        policyDialog.setLoginCode(login_type);
        policyDialog.show();
    }

    /**
     * 检查用户UI
     */
    private void checkUserUi() {
        if (isLogin(false)) {
            // The cached profile is drawn first and may be older than the server copy;
            // getUserIntegralSuccess replaces it when the fresh one arrives.
            String cacheUser = LocalListCache.loadJson("UserSocial_9");
            UserInfoBean userInfoBean = GsonUtil.parseString2Obj(cacheUser, UserInfoBean.class);
            if (userInfoBean != null) {
                setUserSocial(userInfoBean);
            }
            // The logged-in and logged-out blocks are mutually exclusive, and the homepage button
            // is shown only when logged in.
            binding.llNotLogin.setVisibility(View.GONE);
            binding.llHaveLogin.setVisibility(View.VISIBLE);
            binding.ivToHomepage.setVisibility(View.VISIBLE);

            binding.tvUserName.setText(UserManager.getInstance().getUser().getNickName());
            String headUrl = UserManager.getInstance().getUser().getAvatar();
            ImageUtil.setAvatorImage(getActivity(), headUrl, binding.ivUserAvatar);

            // The bind icon shows whether the current user has a phone number.
            if (TextUtils.isEmpty(UserManager.getInstance().getUser().getPhoneNumber())) {
                binding.ivBind.setImageResource(R.mipmap.ic_not_bind);
            } else {
                binding.ivBind.setImageResource(R.mipmap.ic_bind);
            }
        } else {
            binding.llNotLogin.setVisibility(View.VISIBLE);
            binding.llHaveLogin.setVisibility(View.GONE);
            binding.ivToHomepage.setVisibility(View.GONE);
            // Logged-out state resets the score to "--", the avatar to the default and all sign-in
            // coins. setUserSocial(null) leaves only the public tools.
            binding.tvScoreNum.setText("--");
            binding.ivUserAvatar.setImageResource(R.mipmap.ic_header);

            setSignedDays(0);
            setUserSocial(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The click is recorded by TrackInstrument before the view dispatch.
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.ivScan) {
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "扫一扫");

            int hasPermission = getActivity().getPackageManager().checkPermission(Manifest.permission.CAMERA, "com.welmenia.scfocus");
            // With camera permission already granted the scanner opens at once. Otherwise an
            // explanation dialog comes first, and the system request happens only if the user
            // continues.
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getActivity(), ScanQrActivity.class));
            } else {
                AskDialog askDialog = new AskDialog(getActivity(), "为了正常使用扫一扫/拍照等功能，即将获取您的相机权限", getString(R.string.cancel), "继续");
                askDialog.setOnResult(new AskDialog.OnResult() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onYes() {
                        // 申请权限
                        XPermissionUtils.requestPermissions(getActivity(), 2, new String[]{Manifest.permission.CAMERA}, new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                startActivity(new Intent(getActivity(), ScanQrActivity.class));
                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                XPermissionUtils.permissionDenied(alwaysDenied, getActivity());
                            }
                        });

                    }
                });
                askDialog.show();
            }
        } else if (v == binding.ivMessage) {
            // 消息
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "消息中心");
            if (isLogin(true)) {
                Intent intent = new Intent(getContext(), MessageCenterActivity.class);
                // Passes the last message state, which is null if getMessageDataSuccess has not
                // run yet.
                intent.putExtra("data", mMessageStateBean);
                startActivity(intent);
            }
        } else if (v == binding.ivToHomepage) {
            // 进入个人主页
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "个人主页");
            if (isLogin(true)) {
                // The social page receives a bean carrying only the current user id.
                NewUserBean userInfoBean = new NewUserBean();
                userInfoBean.setUserId(UserManager.getInstance().getUser().getUserId());
                UserSocialActivity.startActivity(getActivity(), userInfoBean);
            }

        } else if (v == binding.llScore) {
            // 积分商城，未登录时先登录
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "积分商城");
            // This entry checks for a user object instead of calling isLogin, and opens the login
            // activity directly through LoginActivity.startActivity.
            if(UserManager.getInstance().getUser()==null){
                LoginActivity.startActivity(getActivity());
            }else{
                IntegralStoreActivity.startThis(getActivity());
            }
        } else if (v == binding.ivRank) {
            // 等级规则，需登录
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "等级");
            if (isLogin(true) ) {
                String url = ConstantHolder.H5_HOME;
                // The level rules page opens with caching on, unlike the other H5 pages here.
                H5Config h5 = new H5Config.Builder().setUrl(url).setShowShare(false).setCache(true).build();
                H5NormalActivity.startActivity(getActivity(), h5);
            }
        } else if (v == binding.tvMytask || v == binding.llItem4) {
            // 任务大厅，需登录
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "任务大厅");
            if (isLogin(true)) {
                H5Config h5 = new H5Config.Builder().setUrl(UrlUtils.getH5Path(H5PathEnum.H5_MISSION_HALL)).setShowShare(false).build();
                H5NormalActivity.startActivity(getActivity(), h5);
            }
        } else if (v == binding.ivWechatLogin) {
            // 微信登录
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "微信登录");
            // Set before the flow starts so a later loginFail reports the method the user picked.
            logingType = "微信";
            localThirdLogin(Wechat.NAME);
        } else if (v == binding.ivQqLogin) {
            // QQ登录
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "QQ登录");
            logingType = "QQ";
            localThirdLogin(QQ.NAME);
        } else if (v == binding.ivWeiboLogin) {
            // 微博登录
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "微博登录");
            logingType = "微博";
            localThirdLogin(SinaWeibo.NAME);
        } else if (v == binding.tvUserName || v == binding.ivUserAvatar) {
            // 用户信息
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "用户头像");
            if (isLogin(true)){
                startActivity(new Intent(getContext(), EditUserInfoActivity.class));
            }

        } else if (v == binding.ivPhoneLogin || v == binding.tvLoginMsg) {
            // 手机登录
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "登录");
            // The phone login opens LoginActivity, and the label returns to the phone default for
            // later failure reports.
            toLogin();
            logingType = "手机号";
        } else if (v == binding.ivBind) {
            // 绑定手机号
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "未绑定");
            // Tapping the bind icon acts only when no phone number is set; for a bound user it is
            // a no-op.
            if (TextUtils.isEmpty(UserManager.getInstance().getUser().getPhoneNumber())) {
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
            }
        } else if (v == binding.rlFeedback) {
            // 意见反馈
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "意见反馈");
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else if (v == binding.rlSet) {
            // 设置
            AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "设置");
            startActivity(new Intent(getContext(), MineSettingActivity.class));
        } else if (v == binding.rlMyGcc) {
            // Returns early when logged out, after isLogin(true) has already opened the login
            // screen.
            if(!isLogin(true)){
                return;
            }
            SkipUtil.skipToH5Page(getActivity(), new H5Config.Builder()
                    .setUrl(UrlUtils.getH5Path(H5PathEnum.H5_MY_GCC))
                    .setShowShare(false)
                    .build());
        }
    }

    @Override
    public void getUserIntegralSuccess(UserInfoBean userInfoBean) {
        // The same key is read by checkUserUi and by the gym entry, so the next resume shows this
        // profile before any request. The signature is also copied into the in-memory user.
        LocalListCache.saveJson("UserSocial_9", GsonUtil.getGson().toJson(userInfoBean));
        setUserSocial(userInfoBean);
        UserManager.getInstance().getUser().setSignature(userInfoBean.getSignature());
    }

    @Override
    public void getSignDaySuccess(PunchBean punchBean) {
        // A null result leaves the coin row as it was.
        if (punchBean != null) {
            setSignedDays(punchBean.getWeeklySigned());
        }

    }

    private void setUserSocial(UserInfoBean channelHead) {
        // Starts from all eight tools and removes the ones this user or config does not allow.
        initLocalList();
        if (channelHead == null) {
            Log.e("setUserSocial", "bean is null");
            // Logged out: the six member tools are removed outright, while the story and game
            // entries stay only if their config switches are not 0. With both switches at 1 the
            // grid shows two tools; with both at 0 it is empty.
            mMineLocalList.removeIf(i -> "mine_three_tree".equals(i.getTag()));
            mMineLocalList.removeIf(i -> "mine_fitness_room".equals(i.getTag()));
            mMineLocalList.removeIf(i -> "mine_data_dashboard".equals(i.getTag()));
            mMineLocalList.removeIf(i -> "mine_reporter_publish".equals(i.getTag()));
            mMineLocalList.removeIf(i -> "mine_reporter_assessment".equals(i.getTag()));
            mMineLocalList.removeIf(i -> "mine_ranking_list".equals(i.getTag()));
            // 宠爱耳朵
            if (ConstantHolder.getInstance().getConfigResponse().getEnableBabyStory() == 0) {
                mMineLocalList.removeIf(i -> "mine_raise_ears".equals(i.getTag()));
            }
            // 休闲游戏
            if (ConstantHolder.getInstance().getConfigResponse().getEnableCasualGames() == 0) {
                mMineLocalList.removeIf(i -> "mine_football_game".equals(i.getTag()));
            }
        } else {
            // The score shows getIntegral() as plain text, for example 120 as "120".
            binding.tvScoreNum.setText(String.valueOf(channelHead.getIntegral()));
            // 主播
            if (channelHead.isAnchor()) {
                binding.ivAnchor.setVisibility(View.VISIBLE);
                binding.ivAnchor.setImageResource(R.mipmap.ic_level_0);
            } else {
                binding.ivAnchor.setVisibility(View.GONE);
            }
            // 等级
            if( channelHead.getGradeVo() == null ){
                binding.ivRank.setVisibility(View.GONE);
            }else{
                binding.ivRank.setVisibility(View.VISIBLE);
                binding.ivRank.setImageResource(ImageUtil.getMineRankDrawable(channelHead.getGradeVo()));
            }
            // 数据面板
            if (channelHead.getDataBoardAuthority() == 0 || ConstantHolder.getInstance().getConfigResponse().getEnableDashboard() == 0) {
                mMineLocalList.removeIf(i -> "mine_data_dashboard".equals(i.getTag()));
            }
            // 三棵树
            if (channelHead.getAllowOrderCafeFood() == 0 || ConstantHolder.getInstance().getConfigResponse().getEnableOrderCafeFood() == 0) {
                mMineLocalList.removeIf(i -> "mine_three_tree".equals(i.getTag()));
            }
            // 健身房
            if (channelHead.getAllowGymReservation() == 0 || ConstantHolder.getInstance().getConfigResponse().getEnableGymReservation() == 0) {
                mMineLocalList.removeIf(i -> "mine_fitness_room".equals(i.getTag()));
            }
            // 记者评价
            if (channelHead.getAllowJournalistEvaluationPage() == 0 || ConstantHolder.getInstance().getConfigResponse().getEnableJournalistEvaluation() == 0) {
                mMineLocalList.removeIf(i -> "mine_reporter_assessment".equals(i.getTag()));
            }
            //发布
            if (!UserManager.getInstance().getUser().isAppInfoAuthority() || ConstantHolder.getInstance().getConfigResponse().getEnableJournalistPublish() == 0) {
                mMineLocalList.removeIf(i -> "mine_reporter_publish".equals(i.getTag()));
            }
            //荣誉榜
            if (!channelHead.isInternalUser()) {
                mMineLocalList.removeIf(i -> "mine_ranking_list".equals(i.getTag()));
            }
            // 宠爱耳朵
            if (ConstantHolder.getInstance().getConfigResponse().getEnableBabyStory() == 0) {
                mMineLocalList.removeIf(i -> "mine_raise_ears".equals(i.getTag()));
            }
            // 休闲游戏
            if (ConstantHolder.getInstance().getConfigResponse().getEnableCasualGames() == 0) {
                mMineLocalList.removeIf(i -> "mine_football_game".equals(i.getTag()));
            }
        }

        // The whole tools section is hidden when filtering leaves nothing, but the adapter still
        // gets the empty list.
        if (!ListUtils.isListValued(mMineLocalList)) {
            binding.llTools.setVisibility(View.GONE);
        } else {
            binding.llTools.setVisibility(View.VISIBLE);
        }
        mMineLocalAdapter.setData(mMineLocalList);
    }

    @Override
    public void loginSuccess(FUsers fUsers) {
        // An empty account type is treated as a phone login, and that value is saved as
        // "open_type" below.
        if (TextUtils.isEmpty(fUsers.getAccountType())) {
            fUsers.setAccountType("PHONE");
        }
        // The user is stored before the analytics id and login event, which read from UserManager
        // and the new user.
        UserManager.getInstance().setUser(getActivity(), fUsers);
        AppLog.setUserUniqueID(fUsers.getUserId());
        AppLogUtils.builder().event("LoginResult", Tracking.ATTRIBUTE.LOGINTYPE, UserManager.getInstance().getSourceNameByOpenType(),  Tracking.ATTRIBUTE.ISSUCCESS, "是");

        ToastUtils.showShort(getString(R.string.login_success));
        //设置登录方式
        SharedPreferencesUtil.setParam(getActivity(), "open_type", fUsers.getAccountType());
        // Redraws the page and reloads all logged-in data with the new session.
        initUser();
    }

    @Override
    public void loginFail(Throwable e) {
        String error = ErrorUtil.getError(e);
        // The failure event carries the chosen method label, the error code and text from
        // ErrorUtil, and a success flag of "否".
        AppLogUtils.builder().event("LoginResult", Tracking.ATTRIBUTE.LOGINTYPE, logingType, Tracking.ATTRIBUTE.ERRORCODE, ErrorUtil.getCode(e), Tracking.ATTRIBUTE.ERRORSTATUTE, error, Tracking.ATTRIBUTE.ISSUCCESS, "否");
    }

    @Override
    public void getAdListSuccess(List<AdModel> adModelList) {
        // An empty list changes nothing, so a banner shown by an earlier response stays visible.
        if (!adModelList.isEmpty()) {
            binding.bannerAdContainer.setVisibility(View.VISIBLE);

            // Pages slide in 600 ms and advance every 5000 ms, and the user may swipe between
            // them.
            binding.bannerAd.setScrollTime(600);
            binding.bannerAd.setLoopTime(5000);
            binding.bannerAd.setUserInputEnabled(true);
            MineAdAdapter mHomePageScrollViewPagerAdapter = new MineAdAdapter(getActivity(), adModelList);
            binding.bannerAd.setAdapter(mHomePageScrollViewPagerAdapter);
            binding.bannerAd.setOrientation(RecyclerView.HORIZONTAL);
            binding.bannerAd.start();
            // Forwards every banner page event to the dot indicator so the dots follow the banner.
            binding.bannerAd.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    // An indicator error while selecting a page is printed and swallowed, so the
                    // banner keeps running.
                    try {
                        binding.magicIndicator.onPageSelected(position);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    binding.magicIndicator.onPageScrollStateChanged(state);
                }
            });
            CircleNavigator circleNavigator = new CircleNavigator(getActivity());
            // One dot per ad. Selected and unselected dots use white and white50.
            circleNavigator.setRadius(0);
            circleNavigator.setFollowTouch(false);
            circleNavigator.setCircleCount(adModelList.size());
            circleNavigator.setNormalCircleColor(getResources().getColor(R.color.white));
            circleNavigator.setSelectedCircleColor(getResources().getColor(R.color.white50));

            binding.magicIndicator.setNavigator(circleNavigator);

            // A single ad has nothing to page through, so the dots show only for two or more ads.
            if (adModelList.size() > 1) {
                binding.magicIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.magicIndicator.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void getAdListFail() {

    }

    @Override
    public void getAuthModeSuccess(ConfigResponse configResponse) {
        // The config is stored globally before the profile request, so setUserSocial reads the
        // fresh switches when that profile arrives.
        ConstantHolder.getInstance().setConfigResponse(configResponse);
        if (isLogin(false)) {
            // Only logged-in users fetch the social profile; logged-out users keep the public
            // tools set by checkUserUi.
            mPresenter.getUserSocial();
        }
    }

    @Override
    public void getAuthModeFail() {

    }


    /**
     * 第三方登录
     */
    private void thirdPlatform(String platform, String token) {
        // ShareSDK resolves the platform by the name passed from localThirdLogin, and authorize
        // below starts the sign-in flow.
        Platform platformKey = ShareSDK.getPlatform(platform);//微信 QQ sina_weibo ;
        platformKey.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform1, int i, HashMap<String, Object> hashMap) {
                // The platform's stored data is exported as JSON and read with optString, so a
                // missing field becomes an empty string.
                String json = platform1.getDb().exportData();
                try {
                    JSONObject wechatInfo = new JSONObject(json);
                    // WeChat reads the open id from "openid", while QQ and Weibo read it from
                    // "userID". All three read "token" and pass the captcha token as the last
                    // argument.
                    if (platform.equals(Wechat.NAME)) {
                        mPresenter.thirdLogin("WECHAT", "", wechatInfo.optString("token"), wechatInfo.optString("openid"), token);
                    } else if (platform.equals(QQ.NAME)) {
                        String openid = wechatInfo.optString("userID");
                        mPresenter.thirdLogin("QQ", "", wechatInfo.optString("token"), openid, token);
                    } else if (platform.equals(SinaWeibo.NAME)) {
                        String openid = wechatInfo.optString("userID");
                        mPresenter.thirdLogin("WEIBO", "", wechatInfo.optString("token"), openid, token);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Posted through mHandler so the toast and loginFail run on the handler's looper,
                // not on the thread that called back.
                mHandler.post(() -> {
                    ToastUtils.showShort("登录失败");
                    loginFail(throwable);
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Must be called after the listener is set, or the result would have nowhere to go.
        platformKey.authorize();
    }

    @Override
    public void getCoinSuccess(int coinNum) {
        // Shows the coin count returned by the presenter as plain text.
        binding.tvCoinNum.setText(String.valueOf(coinNum));
    }

    @Override
    public void signSuccess(PunchBean bean) {
        AppLogUtils.builder().event("MinePageClick", Tracking.ATTRIBUTE.CLICKNAME, "签到成功");
        // The toast appears only on the change from unsigned to signed. Because getSignSuccess has
        // just cleared the flag, an automatic sign-in does show it.
        if (!mIsSigned)
            ToastUtils.showShort(getString(R.string.sign_success));

        mIsSigned = true;
        setSignedDays(bean.getWeeklySigned());
        // The profile is fetched again because signing in may change what it shows, such as the
        // score.
        mPresenter.getUserSocial();
    }

    @Override
    public void getSignSuccess(SignInfo response) {
        // The flag is recomputed from each response. For example, if getCurrentDay() returns 15
        // and the list holds 14 and 15, the user counts as signed and no request is sent.
        mIsSigned = false;
        List<Integer> dayList = response.getSignInInfo();
        if (ListUtils.isListValued(dayList) && dayList.contains(DateUtils.getCurrentDay())) {
            mIsSigned = true;
        }

        // When today is missing, sign-in happens automatically and signSuccess handles the result.
        if (!mIsSigned) {
            // 去签到
            mPresenter.sign();
        }


    }

    @Override
    public void getMessageDataSuccess(MessageStateBean msgState) {
        mMessageStateBean = msgState;
        // The badge shows when any of the four counters is above 0, for example a single new like.
        if (msgState.getComment() > 0 || msgState.getSystem() > 0 || msgState.getFollow() > 0 || msgState.getLike() > 0) {
            binding.ivMessage.setMarkVisible(true);
        } else {
            binding.ivMessage.setMarkVisible(false);
        }
        // The same state is broadcast on EventBus under "event_have_new_msg" for other listeners.
        EventBus.postEvent("event_have_new_msg", msgState);
    }

    /**
     * @param status 1:可用 其他:维护中
     */
    @Override
    public void getStartSkyConfSuccess(int status) {
        // Any status other than 1, including 0 or a negative value, only shows the maintenance
        // toast.
        if (status == 1) {
            H5Config h5 = new H5Config.Builder()
                    .setUrl("https://union.example/market/uniongo?s=app&token=" +
                            UserManager.getInstance().getUser().getToken())
                    .setShowTitle(false)
                    .build();
            H5NormalActivity.startActivity(getContext(), h5);
        } else {
            ToastUtils.showShort("维护中");
        }
    }

    /**
     * 未登录跳转统一方法
     */
    private void toLogin() {
        // The login result is not returned here. When the user comes back, onResume reruns
        // initUser and picks up the new state.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }


    /**
     * 设置签到天
     */
    private void setSignedDays(int days) {
        // Every day is reset first; the switch then falls through from the given day down to
        // Monday, checking each. A value outside 1..7 leaves all days reset.
        binding.ivSunday.setImageResource(R.mipmap.ic_coin_normal);
        binding.ivSaturday.setImageResource(R.mipmap.ic_coin_normal);
        binding.ivFriday.setImageResource(R.mipmap.ic_coin_normal);
        binding.ivThursday.setImageResource(R.mipmap.ic_coin_normal);
        binding.ivWedday.setImageResource(R.mipmap.ic_coin_normal);
        binding.ivTuesday.setImageResource(R.mipmap.ic_coin_normal);
        binding.ivMonday.setImageResource(R.mipmap.ic_coin_normal);
        // Example: with 3 the switch enters at case 3 and checks Wednesday, Tuesday and Monday,
        // leaving Thursday to Sunday normal.
        switch (days) {
            case 7:
                binding.ivSunday.setImageResource(R.mipmap.ic_coin_checked);
            case 6:
                binding.ivSaturday.setImageResource(R.mipmap.ic_coin_checked);
            case 5:
                binding.ivFriday.setImageResource(R.mipmap.ic_coin_checked);
            case 4:
                binding.ivThursday.setImageResource(R.mipmap.ic_coin_checked);
            case 3:
                binding.ivWedday.setImageResource(R.mipmap.ic_coin_checked);
            case 2:
                binding.ivTuesday.setImageResource(R.mipmap.ic_coin_checked);
            case 1:
                binding.ivMonday.setImageResource(R.mipmap.ic_coin_checked);
                break;
        }
    }

    /**
     * 获取登录状态
     */
    private boolean isLogin(boolean show) {
        // With show true a logged-out user is sent to the login screen. Either way the current
        // state is returned, so isLogin(true) gives false after starting the redirect and
        // isLogin(false) just gives false.
        if (!UserManager.getInstance().isLoginS() && show) {
            toLogin();
        }
        return UserManager.getInstance().isLoginS();
    }

    /**
     * 失败回调
     */

    @Override
    public void onError(String msg) {
        // Only the "not logged in" message, compared ignoring case, clears the session and redraws
        // the header. Any other error message is ignored here.
        if (msg.equalsIgnoreCase("用户未登录")) {
            UserManager.getInstance().setUser(getContext(), null);
            checkUserUi();
        }
    }

    @Override
    public void on401() {
        // On a 401 the user sees a toast, the stored user is cleared, and the header is redrawn in
        // the logged-out state.
        ToastUtils.showShort(getString(R.string.login_401));
        // 退出登录
        UserManager.getInstance().setUser(getActivity(), null);
        checkUserUi();
    }

    /**
     * 切换模式
     *
     * @param mode 1:亮色 2:暗色 3:跟随系统
     */
    private void setLightModeStatus(int mode) {
        // Videos are released first because AppCompat recreates started activities when the
        // default night mode changes.
        GSYVideoManager.releaseAllVideos();
        // Any mode other than 1, 2 or 3 only releases the videos and leaves the night mode
        // unchanged.
        if (2 == mode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (1 == mode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (3 == mode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Drops any queued ShareSDK error post so its toast and loginFail do not run after the
            // view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
