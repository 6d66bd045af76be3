/*
 * The home-screen fragment builds a ViewPager2 of content columns from a cached column
 * configuration and binds two tab strips to it, a light one and a dark one. On each page change it
 * shows one strip, restyles the search bar and skin background, and prompts for location on the
 * city column. Presenter callbacks feed hot-word search hints, a draggable floating circle ad, a
 * one-time pop-up ad, the AI-entry config, the city and the column list. Column data goes from
 * getColumnSuccess into the "ShowColumn_9"/"HideColumn_9" caches and then into initData, which
 * rebuilds the pager. Shared state (channel lists, current page position, city, config) lives in
 * the ConstantHolder singleton, and an EventReceiver registered for the view's lifetime handles
 * app-wide events.
 */
package com.welmenia.scfocus.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.media3.common.util.Consumer;
import androidx.viewpager2.widget.ViewPager2;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.application.helper.LocalCityHelper;
import com.welmenia.scfocus.beans.PageConfigBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.databinding.FragmentMainPageBinding;
import com.welmenia.scfocus.push.PushUtil;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.LoginBindActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.PageConfigActivity;
import com.welmenia.scfocus.ui.activity.SearchActivity;
import com.welmenia.scfocus.ui.activity.SendPaikeActivity;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.VerticalHotNewsAdapter;
import com.welmenia.scfocus.ui.dialog.AdDialog;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.FloatAdDialog;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseFragment;
import com.welmenia.scfocus.ui.presenter.MainPagePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MainPageContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GPSUtils;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.widget.MagicIndicator.CommonNavigator;
import com.welmenia.scfocus.widget.MagicIndicator.ImageIndicator;
import com.welmenia.scfocus.widget.MagicIndicator.MyViewPagerHelper;
import com.welmenia.scfocus.widget.MagicIndicator.main.TabItemView;
import com.welmenia.scfocus.widget.SwitchImageView;
import com.zj.easyfloat.EasyFloat;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 首页
 */
public class MainPageFragment extends NewBaseFragment<MainPagePresenter> implements MainPageContract.View, View.OnClickListener {

    FragmentMainPageBinding binding;

    /**
     * Tab labels rebuilt by initPage, in the same order as the channel show list; both navigator
     * adapters use its size as their tab count.
     */
    private List<String> mTabTitles;
    private MainPageFragmentAdapter mAdapter;

    /**
     * Whether the floating ad sits on the right half of the screen; set on each float click and
     * used by animScale to choose the sign of the 36dp slide.
     */
    private boolean mIsRight = true;

    /**
     * Set from the config in getAuthModeSuccess; checkSkin uses it for ivAi visibility, and
     * onClick ignores ivAi clicks while it is false.
     */
    private boolean aiOpen = false;

    /**
     * Light strip shown on tabTitle; its tab views get true as the last TabItemView argument, the
     * dark strip's get false.
     */
    private CommonNavigator mCommonNavigator;
    private CommonNavigator mDarkNavigator;

    /**
     * Latest pop-up ad from getInnerAdSuccess; the flag below turns true once that ad is clicked
     * or closed, and it is carried through saved instance state.
     */
    private AdModel mDialogAd;
    private boolean mDialogAdDismiss;

    /**
     * Registered in initView and launched by the drawer icon to open the column editor, whose
     * result codes 203 and 204 are handled in the callback.
     */
    private ActivityResultLauncher<Intent> pageConfigResult;
    private VerticalHotNewsAdapter verticalHotNewsAdapter;

    private boolean initViewPager = false;

    /**
     * Last web-focus state applied to the pager's swipe setting, kept so repeated focus events do
     * not reapply it.
     */
    private boolean webFocus = false;

    /**
     * Child pages that want to know when this container is shown or hidden; addCallbackFragment
     * keeps entries unique.
     */
    private final List<FragmentCallback> mCallbackFragments = new ArrayList<>();


    /**
     * Created lazily on the thread that first needs it; its pending float animations are cleared
     * in onDestroyView.
     */
    private Handler mHandler;
    /**
     * Views taken from the float layout when EasyFloat invokes its listener, so they stay null
     * until the float has been inflated.
     */
    private View mFloatRootView;
    private SwitchImageView mIvCircle;
    /**
     * True while the floating ad is expanded and draggable, false while it is tucked toward the
     * screen edge; animScale reads it before callers flip it.
     */
    private boolean isFull;

    @Override
    protected MainPagePresenter bindPresenter() {
        return new MainPagePresenter();
    }

    @Override
    protected void retryHttp() {
        // Re-issues the three list requests made at start-up; the pop-up ad and auth config are
        // not requested again here.
        mPresenter.getHotWords(6);
        mPresenter.getColumn();
        mPresenter.getCircleAd();
    }

    @Override
    protected View bindContentView() {
        // The top container is handed to the base class as this fragment's content view.
        return binding.llTop;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainPageBinding.inflate(inflater, container, false);
        // The receiver touches binding, so it is registered only after inflation and is
        // unregistered in onDestroyView.
        EventBus.registerReceiver(mReceiver);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView registers the result launcher and starts requests, initData
        // restores cached columns, and initAdListener then attaches the click and page-change
        // handlers. Because setVpPos posts its page change, the page callback is already
        // registered when that change runs.
        initView();
        initData();
        initAdListener();
    }

    private void initView() {
        // Code 203 means the column set was edited, so the pager is rebuilt from cache and then
        // moved to the returned position; code 204 only moves to the position, with 0 as the
        // default.
        pageConfigResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == 203) {
                        initData();
                        setVpPos(result.getData().getIntExtra("pos", 0));
                    } else if (result.getResultCode() == 204) {
                        binding.vpMainPage.setCurrentItem(result.getData().getIntExtra("pos", 0), false);
                    }
                });

        // A config already held in ConstantHolder is reused directly; otherwise the presenter
        // fetches it and getAuthModeSuccess stores it.
        ConfigResponse configResponse = ConstantHolder.getInstance().getConfigResponse();
        if (configResponse == null) {
            mPresenter.getAuthMode();
        } else {
            //防止第一次未请求导致aiOpen值未改变
            getAuthModeSuccess(configResponse);
        }
        // Created before any hot words arrive so that checkSkin can set its text color before the
        // banner has an adapter.
        verticalHotNewsAdapter = new VerticalHotNewsAdapter(new ArrayList<>());
        mPresenter.getHotWords(6);
        mPresenter.getColumn();
        mPresenter.getCircleAd();
        mPresenter.getInnerAd();
    }


    /**
     * Does nothing when the show cache is empty, so on a first launch the pager stays empty until
     * getColumnSuccess saves the cache and calls this again. Each call replaces the adapter and
     * both navigators. It is also run from the 203 result and the "event_refresh_city" event.
     * dealLocalColumn must run before initPage because city tabs read their title from the city
     * model it stores.
     */
    private void initData() {
        String showCache = LocalListCache.loadJson("ShowColumn_9");
        String hideCache = LocalListCache.loadJson("HideColumn_9");
        if (!TextUtils.isEmpty(showCache)) {
            showResultView();
            List<PageConfigModel> showList = GsonUtil.parseString2List(showCache, PageConfigModel.class);
            List<PageConfigModel> hideList = GsonUtil.parseString2List(hideCache, PageConfigModel.class);
            ConstantHolder.getInstance().setChannelShow(showList);
            ConstantHolder.getInstance().setChannelHide(hideList);
            dealLocalColumn();
            initPage(showList);
            // ColumnUtil picks the default column from the show list, and the pager is moved there
            // after layout.
            int defaultPos = ColumnUtil.getDefaultColumnPos(showList);
            setVpPos(defaultPos);
        }
    }

    private void setVpPos(int defaultPos) {
        Log.e("swd", "设一下栏目位置:" + defaultPos);
        // Posting delays setCurrentItem until the view's queued work, including attaching the new
        // adapter, has run; false jumps without scroll animation.
        binding.vpMainPage.post(() -> binding.vpMainPage.setCurrentItem(defaultPos, false));
    }

    private void dealLocalColumn() {
        // Reads the saved city JSON under "shared_city_model" with an empty default; when parsing
        // yields null, LocalCityHelper supplies a fallback city, so ConstantHolder always gets a
        // non-null city model here.
        CreatorModel cityModelCache = GsonUtil.parseString2Obj((String) SharedPreferencesUtil.getParam(getActivity(), "shared_city_model", ""), CreatorModel.class);
        if (cityModelCache == null) {
            cityModelCache = LocalCityHelper.fakeCity(getActivity());
        }
        ConstantHolder.getInstance().setCityStateModel(cityModelCache);
    }

    /**
     * A tab counts as an image tab only if its node image exists and all three variants (color,
     * white, black) are non-empty; for example, with color and white set but black empty it
     * returns false.
     */
    private boolean isImgColumn(int position) {
        if (ConstantHolder.getInstance().getChannelShow().get(position).getNodeImage() == null) {
            return false;
        }
        String normalImg = ConstantHolder.getInstance().getChannelShow().get(position).getNodeImage().getColor();
        String darkImg = ConstantHolder.getInstance().getChannelShow().get(position).getNodeImage().getWhite();
        String selectImg = ConstantHolder.getInstance().getChannelShow().get(position).getNodeImage().getBlack();
        return !TextUtils.isEmpty(normalImg) && !TextUtils.isEmpty(darkImg) && !TextUtils.isEmpty(selectImg);
    }

    private void initPage(List<PageConfigModel> pageList) {
        // Index i of the titles must match index i of ConstantHolder's show list, because
        // getTitleView reads the column model from there and not from pageList; initData passes
        // the same list it stored.
        mTabTitles = new ArrayList<>();
        for (int i = 0; i < pageList.size(); i++) {
            String title = pageList.get(i).getNodeName();
            if (pageList.get(i).getNodeType() == MainPageFragmentAdapter.TYPE_CITY) {
                // Tabs of node type TYPE_CITY show the current city name instead of the node name.
                mTabTitles.add(ConstantHolder.getInstance().getCityStateModel().getCityName());
            } else {
                mTabTitles.add(title);
            }
        }
        mAdapter = new MainPageFragmentAdapter(this, pageList);
        // The page title from this fragment's arguments is handed to the adapter as its station
        // name.
        String mStationName = requireArgumentString(Tracking.ATTRIBUTE.PAGETITLE);
        mAdapter.setmStationName(mStationName);
        binding.vpMainPage.setAdapter(mAdapter);

        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The tab view takes the column model from the global show list, the current
                // dark-mode state, the image-tab check and the label; the last argument true marks
                // this as the light strip.
                TabItemView commonPagerTitleView = new TabItemView(context, ConstantHolder.getInstance().getChannelShow().get(index), isDarkMode(), isImgColumn(index), mTabTitles.get(index), true);
                // Tapping a tab jumps straight to its page without scroll animation.
                commonPagerTitleView.setOnClickListener(v -> binding.vpMainPage.setCurrentItem(index, false));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY keeps the indicator at a fixed 32dp by 32dp, 6dp offset vertically,
                // whatever the title width is.
                ImageIndicator indicator = new ImageIndicator(context);
                indicator.setMode(ImageIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 32));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setLineHeight(UIUtil.dip2px(context, 32));
                return indicator;
            }
        });


        // Same setup as the light navigator except that its tab views get false as the last
        // argument; it is shown on tabTitleDark.
        mDarkNavigator = new CommonNavigator(getActivity());
        mDarkNavigator.setSkimOver(true);
        mDarkNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TabItemView commonPagerTitleView = new TabItemView(context, ConstantHolder.getInstance().getChannelShow().get(index), isDarkMode(), isImgColumn(index), mTabTitles.get(index), false);
                commonPagerTitleView.setOnClickListener(v -> binding.vpMainPage.setCurrentItem(index, false));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImageIndicator indicator = new ImageIndicator(context);
                indicator.setMode(ImageIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 32));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setLineHeight(UIUtil.dip2px(context, 32));
                return indicator;
            }
        });
        binding.tabTitle.setNavigator(mCommonNavigator);
        // Both strips follow the same pager, so they always show the same selected tab; checkSkin
        // only decides which one is visible.
        MyViewPagerHelper.bind(binding.tabTitle, binding.vpMainPage);
        binding.tabTitleDark.setNavigator(mDarkNavigator);
        MyViewPagerHelper.bind(binding.tabTitleDark, binding.vpMainPage);
    }

    private void checkSkin() {
        // Only the column with this exact id gets the light strip and white drawer and search
        // styling; every other column gets the dark strip. The skin-mode block below runs
        // afterwards and overrides the search-bar styling. For example, with SKIN_RED on that
        // column, if it is not of TYPE_SELECTED the search bar ends up gray with the plain icon.
        if (TextUtils.equals(ConstantHolder.getInstance().getChannelShow().get(ConstantHolder.getInstance().getCurMainPagePos()).getId(), "2027567296997146626")) {
            binding.tabTitle.setVisibility(View.VISIBLE);
            binding.tabTitleDark.setVisibility(View.INVISIBLE);
            binding.ivShowDrawer.setImageResource(R.mipmap.ic_drawer_white);
            binding.ivSearch.setImageResource(R.mipmap.ic_search_small_red);
            binding.rlSearch.setBackgroundResource(R.drawable.bg_corner100_white_30);
            verticalHotNewsAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.white60));
            setStatusBarTextWhite();
        } else {
            binding.tabTitle.setVisibility(View.INVISIBLE);
            binding.tabTitleDark.setVisibility(View.VISIBLE);
            binding.ivShowDrawer.setImageResource(R.mipmap.ic_drawer);
            binding.ivSearch.setImageResource(R.mipmap.ic_search_small);
            binding.rlSearch.setBackgroundResource(R.drawable.bg_corner100_black262_4);
            verticalHotNewsAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray));
            setStatusBarTextBlack();
        }
        if (ConstantHolder.getInstance().getSkinMode() == Constants.SKIN_RED) {
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SELECTED)) {
                binding.ivRedBg.setVisibility(View.VISIBLE);
                binding.ivRedBg.setImageResource(R.mipmap.ic_bg_main);
                binding.rlSearch.setBackgroundResource(R.drawable.bg_corner100_white_30);
                binding.ivSearch.setImageResource(R.mipmap.ic_search_small_red);
                verticalHotNewsAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.white60));
            } else {
                binding.ivRedBg.setVisibility(View.GONE);
                binding.rlSearch.setBackgroundResource(R.drawable.bg_corner100_black262_4);
                binding.ivSearch.setImageResource(R.mipmap.ic_search_small);
                verticalHotNewsAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray));
            }
        } else if (ConstantHolder.getInstance().getSkinMode() == Constants.SKIN_BLACK) {
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SELECTED)) {
                ((MainActivity) (getActivity())).setBlackSkin();
                binding.ivRedBg.setVisibility(View.VISIBLE);
                binding.ivRedBg.setImageResource(R.mipmap.ic_bg_main_black);
                binding.rlSearch.setBackgroundResource(R.drawable.bg_corner100_white_30);
                binding.ivSearch.setImageResource(R.mipmap.ic_search_small_red);
                verticalHotNewsAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.white60));
            } else {
                ((MainActivity) (getActivity())).cancelBlackSkin();
                binding.ivRedBg.setVisibility(View.GONE);
                binding.rlSearch.setBackgroundResource(R.drawable.bg_corner100_black262_4);
                binding.ivSearch.setImageResource(R.mipmap.ic_search_small);
                verticalHotNewsAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray));
            }
        }

        // Visibility is refreshed only here, on page change, so a later change to aiOpen shows
        // after the next page selection.
        if (aiOpen) {
            binding.ivAi.setVisibility(View.VISIBLE);
        } else {
            binding.ivAi.setVisibility(View.GONE);
        }
        // On the city column, location starts at once when fine location is granted (a
        // PackageManager result of 0 is PERMISSION_GRANTED); otherwise the user may be prompted.
        if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_CITY)) {
            //定位
            boolean haveLocatePermission = getActivity().getPackageManager().checkPermission
                    ("android.permission.ACCESS_FINE_LOCATION",
                            "com.welmenia.scfocus") == 0;
            if (haveLocatePermission) {
                initLocation();
            } else {
                //是否提示过要打开定位
                long timeStamp = (long) SharedPreferencesUtil.getParam(getActivity(), "open_location", 0L);
                // 30 * 24 * 3600 is computed as an int (2,592,000) and then multiplied by 1000L as
                // a long, giving 2,592,000,000 ms (30 days) without overflow. The default of 0
                // makes the first check always pass, and the timestamp is saved before the dialog
                // opens, so choosing cancel also silences the prompt for 30 days.
                if (System.currentTimeMillis() - timeStamp > 30 * 24 * 3600 * 1000L) {
                    SharedPreferencesUtil.setParam(getActivity(), "open_location", System.currentTimeMillis());
                    //没有定位权限 提示权限打开对话框
                    AskDialog askDialog = new AskDialog(getActivity(), "为了更准确的匹配您的所在区域，本栏目将获取您的定位信息",
                            getString(R.string.cancel), "继续");
                    askDialog.setOnResult(new AskDialog.OnResult() {
                        @Override
                        public void onYes() {
                            // Asks for coarse and fine location with request code 1; granting
                            // starts location, and denial is handled by XPermissionUtils according
                            // to whether it is permanent.
                            XPermissionUtils.requestPermissions(getActivity(), 1, new String[]{
                                    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
                            }, new XPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    initLocation();
                                }

                                @Override
                                public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                    XPermissionUtils.permissionDenied(alwaysDenied, getActivity());
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    askDialog.show();
                }
            }
        }
    }

    private void initAdListener() {
        binding.rlSearch.setOnClickListener(this);
        binding.ivShowDrawer.setOnClickListener(this);
        binding.ivAddPaike.setOnClickListener(this);
        binding.ivAi.setOnClickListener(this);
        // Returns false, so the long press is not consumed.
        binding.ivAddPaike.setOnLongClickListener(view -> {
            return false;
        });

        binding.vpMainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.e("swd", "非负一屏:" + position);
                // Stored before checkSkin, which finds the current column through
                // ConstantHolder.getCurMainPagePos.
                ConstantHolder.getInstance().setCurMainPagePos(position);

                //皮肤
                checkSkin();
            }
        });

    }

    @Override
    public void getCircleAdSuccess(List<AdModel> adModels) {
        // The float starts expanded and draggable. The listener below runs when EasyFloat inflates
        // item_float: it builds one circular ImageView per ad for the SwitchImageView and sets the
        // click state machine. If the float is expanded and there is a single ad, the ad opens
        // directly and the float tucks. With several ads, a FloatAdDialog opens near the float,
        // the float is hidden while it is open, and it tucks on dismiss. A click while tucked
        // expands it again, and dragging is allowed only while expanded.
        isFull = true;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        // Anchored at the bottom end of the screen, 144dp above the bottom; the whitelist keeps
        // the float limited to MainActivity.
        params.setMargins(0, params.topMargin, 0, ScreenUtils.getTrueDp(getActivity(), 144));
        EasyFloat.INSTANCE.layout(R.layout.item_float).layoutParams(params).whiteList(CollectionsKt.mutableListOf(MainActivity.class)).listener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                TrackInstrument.trackViewOnClick(this.getClass(), view);
                // The float can call back after this fragment has left its activity, so every step
                // needing a context is skipped then.
                if (getActivity() == null) return Unit.INSTANCE;
                mFloatRootView = view.findViewById(R.id.ll_root);
                mIvCircle = view.findViewById(R.id.iv_float_new);
                List<ImageView> iconList = new ArrayList<>();
                for (int j = 0; j < adModels.size(); j++) {
                    ImageView iv = new ImageView(getActivity());
                    ImageUtil.circleImg(getActivity(), adModels.get(j).getUrl(), iv);
                    iconList.add(iv);
                }

                mIvCircle.setImageViews(iconList);
                mIvCircle.setListner(position -> {
                    trackFloat(adModels.get(position).getTitle(), "顶层");
                    //记录点击时间
                    SharedPreferencesUtil.setParam(getActivity(), "circle_ad_time", System.currentTimeMillis());
                    PointF xy = EasyFloat.INSTANCE.getXY(getActivity());
                    //靠左还是靠右
                    mIsRight = xy.x > ScreenUtils.getTrueDp(getActivity(), 100);
                    if (isFull) {
                        if (adModels.size() == 1) {
                            SkipUtil.adSkip(getActivity(), adModels.get(0));
                            animScale(mFloatRootView);
                            isFull = false;
                            EasyFloat.INSTANCE.setDaggable(false);
                        } else {
                            //详情弹窗
                            boolean isFixColumn = ConstantHolder.getInstance().getSkinMode() == Constants.SKIN_BLACK && ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SELECTED);
                            // The dialog opens 8dp right of and below the float's position;
                            // isFixColumn is true only for black skin on a TYPE_SELECTED column.
                            FloatAdDialog dialog = new FloatAdDialog(getActivity(), isFixColumn, (int) xy.x + ScreenUtils.getTrueDp(getActivity(), 8),
                                    (int) xy.y + ScreenUtils.getTrueDp(getActivity(), 8),
                                    adModels);
                            dialog.setOnDismissListener(dialog1 -> {
                                EasyFloat.INSTANCE.setVisibleFragment(true);
                                animScale(mFloatRootView);
                                isFull = false;
                                EasyFloat.INSTANCE.setDaggable(false);
                            });
                            dialog.show();
                            EasyFloat.INSTANCE.setVisibleFragment(false);
                        }
                    } else {
                        animScale(mFloatRootView);
                        isFull = true;
                        EasyFloat.INSTANCE.setDaggable(true);
                    }
                });
                return Unit.INSTANCE;
            }
        }).setDaggable(true).show(getActivity());
        // The runnable calls animScale while isFull is still true, so it targets the tuck offset
        // and adds its own 500ms delay; the slide therefore starts about one second after this
        // point.
        if (TimeUtil.isToday((Long) SharedPreferencesUtil.getParam(getActivity(), "circle_ad_time", 0L))) {
            //今天已点击过，自动收起
            //0.5秒后开始
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(() -> {
                animScale(mFloatRootView);
                isFull = false;
                EasyFloat.INSTANCE.setDaggable(false);
            }, 500);
        }

        // When MainActivity.CUR_FRAGMENT_POS is not 0 the float is hidden straight away, the same
        // call onHiddenChanged makes when this fragment is hidden.
        if (MainActivity.CUR_FRAGMENT_POS != 0) {
            //隐藏
            EasyFloat.INSTANCE.onActivityStopped(getActivity());
        }
    }

    private void animScale(View targetView) {
        // isFull is read before callers change it. If it is true, the view slides from its current
        // translationX to the ±36dp tuck offset after 500ms. If it is false, the view slides back
        // to 0 at once. Both slides take 200ms.
        float gap = mIsRight ? ScreenUtils.getTrueDp(getActivity(), 36) : ScreenUtils.getTrueDp(getActivity(), -36);
        ObjectAnimator animation = ObjectAnimator.ofFloat(targetView, "translationX", targetView.getTranslationX(), isFull ? gap : ScreenUtils.getTrueDp(getActivity(), 0));
        animation.setDuration(200);
        if (isFull) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(animation::start, 500);
        } else {
            animation.start();
        }
    }


    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        // Clicks are dispatched by comparing view identity with the bound views.
        if (v == binding.rlSearch) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        } else if (v == binding.ivShowDrawer) {
            Intent editIntent = new Intent(getActivity(), PageConfigActivity.class);
            // Passes the current page so the editor can start on it; the result comes back through
            // pageConfigResult.
            editIntent.putExtra("selPos", ConstantHolder.getInstance().getCurMainPagePos());
            pageConfigResult.launch(editIntent);
        } else if (v == binding.ivAi) {
            // An empty jump URL does nothing. A logged-in user with a phone number opens the H5
            // page, a logged-in user without one goes to phone binding, and a user who is not
            // logged in goes to login.
            if (aiOpen) {
                if (TextUtils.isEmpty(ConstantHolder.getInstance().getConfigResponse().getAiHeadJumpUrl())) {
                    return;
                }
                if (UserManager.getInstance().isLoginS()) {
                    if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getPhoneNumber())) {
                        SkipUtil.skipToH5Page(getActivity(), ConstantHolder.getInstance().getConfigResponse().getAiHeadJumpUrl());
                    } else {
                        startActivity(new Intent(getActivity(), LoginBindActivity.class));
                    }
                } else {
                    //未登录去登录
                    LoginActivity.startActivity(getActivity());
                }
            }
        } else if (v == binding.ivAddPaike) {
            // Composing a post requires login; otherwise a short "not logged in" toast appears.
            if (UserManager.getInstance().isLoginS()) {
                startActivity(new Intent(getActivity(), SendPaikeActivity.class));
            } else {
                ToastUtils.showShort("未登录");
            }
        }
    }

    @Override
    public void getColumnSuccess(PageConfigBean pageConfigBean) {
        // Called first so that a response equal to the cache still replaces any empty view shown
        // earlier.
        showResultView();
        //全量替换，先对比
        String newPageConfig = GsonUtil.toJson(pageConfigBean);
        String pageConfigCache = LocalListCache.loadJson("Column_9");
        // The skip needs both strings to be non-empty and equal, so the first load, which has no
        // cache, always goes through; an identical config leaves the current pager untouched.
        if (!TextUtils.isEmpty(newPageConfig) && !TextUtils.isEmpty(pageConfigCache) && newPageConfig.equals(pageConfigCache)) {
            return;
        }
        LocalListCache.saveJson("Column_9", newPageConfig);
        List<PageConfigModel> showList = pageConfigBean.getNodeshow();
        List<PageConfigModel> hideList = new ArrayList<>();
        List<PageConfigModel> aiList = new ArrayList<>();
        // AI nodes are split off from the hidden list, so they are not written to "HideColumn_9"
        // with the other hidden columns.
        for (int i = 0; i < pageConfigBean.getNodehide().size(); i++) {
            if (pageConfigBean.getNodehide().get(i).isAi()) {
                //AI 放到一个单独的列表
                aiList.add(pageConfigBean.getNodehide().get(i));
            } else {
                hideList.add(pageConfigBean.getNodehide().get(i));
            }
        }
        //无法解析的栏目删除
        ColumnUtil.removeUnResolveColumn(showList);
        ColumnUtil.removeUnResolveColumn(hideList);
        // Only the shown list is reordered by fixed tabs; the hidden list keeps server order after
        // filtering.
        ColumnUtil.orderColumnByFixTab(showList);

        LocalListCache.saveJson("ShowColumn_9", showList);
        LocalListCache.saveJson("HideColumn_9", hideList);

        // Rebuilds the pager from the caches just saved, so the cache and the pager come from the
        // same data.
        initData();
    }


    @Override
    public void getInnerAdSuccess(AdModel adModel) {
        mDialogAd = adModel;
        // 首页弹窗广告
        if (!mDialogAdDismiss) {
            new AdDialog(getActivity(), mDialogAd, new AdDialog.DialogClickListener() {
                @Override
                public void onClickAd() {
                    mDialogAdDismiss = true;
                    SkipUtil.adSkip(getActivity(), mDialogAd);
                }

                @Override
                public void onClose() {
                    mDialogAdDismiss = true;
                }
            }).show();
        }
    }

    @Override
    public void getAuthModeSuccess(ConfigResponse response) {
        ConstantHolder.getInstance().setConfigResponse(response);
        // aiOpen is true only when the value is exactly 1; any other value turns the AI entry off.
        aiOpen = response.getAiHeadEnableAndroid() == 1;
    }

    @Override
    public void getColumnFail(String msg) {
        // An empty view is shown only if no column config was ever cached; otherwise the columns
        // already shown stay in place.
        if (TextUtils.isEmpty(LocalListCache.loadJson("Column_9"))) {
            showEmptyView(0);
        }
    }

    private void initLocation() {
        // The flag in ConstantHolder is set before the request and nothing in this class clears
        // it, so checkSkin selecting the city column again does not start a new location request,
        // even after a failure.
        if (!ConstantHolder.getInstance().isLocate()) {
            ConstantHolder.getInstance().setLocate(true);
            GPSUtils.getInstance(getActivity()).getLngAndLat(new GPSUtils.OnLocationResultListener() {

                @Override
                public void onLocated(double longitude, double latitude) {
                    // The coordinates go to the presenter, which resolves them and answers through
                    // the view callbacks.
                    mPresenter.getLocationString(longitude, latitude);
                }

                @Override
                public void onLocateFail() {
                }
            });
        }
    }

    @Override
    public void getCityModelSuccess(CreatorModel cityModel) {
        if (cityModel == null) {
            return;
        }
        // Nothing happens when the located city has the same vcId as the current one. Otherwise a
        // prompt appears unless this exact vcId was declined before: after declining city A, being
        // located in A stays silent, but being located in city B prompts again.
        if (cityModel.getVcId().equals(ConstantHolder.getInstance().getCityStateModel().getVcId()))
            return;
        //是否忽略过切换提醒
        if (!SharedPreferencesUtil.getParam(getActivity(), "shared_remind_change_city", "").equals(cityModel.getVcId())) {
            //弹窗提醒 是否切换
            AskDialog askDialog = new AskDialog(getActivity(), "定位到您在" + cityModel.getCityName() + "，是否切换？");
            askDialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onCancel() {
                    SharedPreferencesUtil.setParam(getActivity(), "shared_remind_change_city", cityModel.getVcId());
                }

                @Override
                public void onYes() {
                    LocalCityHelper.changeCity(getActivity(), cityModel);
                }
            });
            askDialog.show();
        }
    }

    @Override
    public void getHotWordSuccess(List<String> hotWords) {
        if (ListUtils.isListValued(hotWords)) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.etKeyWord.setVisibility(View.GONE);
            // Hints scroll in 600ms and change every 3300ms, and user swiping is off; the adapter
            // is attached only the first time, so later responses do not replace the words already
            // shown.
            binding.banner.setScrollTime(600);
            binding.banner.setLoopTime(3300);
            binding.banner.setUserInputEnabled(false);
            if (binding.banner.getAdapter() == null) {
                verticalHotNewsAdapter.setDatas(hotWords);
                binding.banner.setAdapter(verticalHotNewsAdapter);
                binding.banner.setOrientation(Banner.VERTICAL);
                binding.banner.start();
                // Tapping a hint opens search with that hint as the query.
                binding.banner.setOnBannerListener((data, position) -> SearchActivity.startActivity(getActivity(), (String) data));
            }
        }
    }

    @Override
    public void getLocationSuccess(String locString) {
        // Location updates are stopped, then the push tags are cleared and replaced with the
        // resolved location string.
        GPSUtils.getInstance(getActivity()).removeListener();
        //标签清空后存储地区
        PushUtil.clearJPushTag(getActivity());
        PushUtil.addJPushTag(getActivity(), locString);
    }


    @Override
    public void onDestroyView() {
        EventBus.unregisterReceiver(mReceiver);
        // Clears pending delayed float animations so they cannot run after the view is gone.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void addCallbackFragment(FragmentCallback callback) {
        if (!mCallbackFragments.contains(callback)) {
            mCallbackFragments.add(callback);
        }
    }

    public void removeCallbackFragment(FragmentCallback callback) {
        mCallbackFragments.remove(callback);
    }

    private void notifyAllFragments(Consumer<FragmentCallback> action) {
        for (FragmentCallback fragment : mCallbackFragments) {
            // The check is made for each callback, so while MainActivity.CUR_FRAGMENT_POS is not 0
            // no callback receives the action.
            if (MainActivity.CUR_FRAGMENT_POS == 0) {
                action.accept(fragment);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The float is paused or resumed only when it is currently showing; child pages are told
        // about visibility in both cases.
        if (EasyFloat.INSTANCE.isShow()) {
            if (hidden) {
                //隐藏
                EasyFloat.INSTANCE.onActivityStopped(getActivity());
            } else {
                //继续显示
                EasyFloat.INSTANCE.floatContinue(getActivity());
            }
        }

        if (hidden) {
            notifyAllFragments(fragment -> fragment.onContainerVisibilityChanged(false));
        } else {
            notifyAllFragments(fragment -> fragment.onContainerVisibilityChanged(true));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the pop-up dismissal; it is read back in onViewStateRestored.
        outState.putBoolean("mDialogAdDismiss", mDialogAdDismiss);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mDialogAdDismiss = savedInstanceState.getBoolean("mDialogAdDismiss", false);
        }
    }

    private void trackFloat(String title, String sourceType) {
        // Logs a FloatingClick event with the ad title as the floating name and the given source
        // as the layer.
        AppLogUtils.builder().event("FloatingClick",
                Tracking.ATTRIBUTE.FLOATINGNAME, title,
                Tracking.ATTRIBUTE.FLOATINGLAYER, sourceType);
    }


    /**
     * Handles app-wide events by action name, casting params to the type each action carries.
     * "event_refresh_city" rebuilds the pager from cache so a city tab shows the new name.
     * "event_app_back" fetches the column list again. "event_jump_column" moves to the shown
     * column whose id matches and does nothing if none matches.
     */
    private EventReceiver mReceiver = (action, params) -> {
        if (action.equals("event_refresh_city")) {
            initData();
        } else if (action.equals("event_focus_web")) {
            boolean focus = (boolean) params;
            // Swiping between columns is disabled only while a TYPE_H5 column reports web focus;
            // on any other column swiping is re-enabled. webFocus is compared first to avoid
            // repeat calls.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_H5)) {
                if (webFocus != focus) {
                    webFocus = focus;
                    binding.vpMainPage.setUserInputEnabled(!webFocus);
                }
            } else {
                webFocus = false;
                binding.vpMainPage.setUserInputEnabled(true);
            }
        } else if (action.equals("event_focus_web_home")) {
            boolean focus = (boolean) params;
            // The home variant follows the same rule for TYPE_SELECTED.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SELECTED)) {
                if (webFocus != focus) {
                    webFocus = focus;
                    binding.vpMainPage.setUserInputEnabled(!webFocus);
                }
            } else {
                webFocus = false;
                binding.vpMainPage.setUserInputEnabled(true);
            }
        } else if (action.equals("event_app_back")) {
            mPresenter.getColumn();
        } else if (action.equals("event_jump_column")) {
            PageConfigModel column = (PageConfigModel) params;
            for (int i = 0; i < ConstantHolder.getInstance().getChannelShow().size(); i++) {
                if (ConstantHolder.getInstance().getChannelShow().get(i).getId().equals(column.getId())) {
                    binding.vpMainPage.setCurrentItem(i, false);
                    break;
                }
            }
        }
    };

}
