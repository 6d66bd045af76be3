/*
 * Shows one paged news list whose source depends on the type and id passed in its arguments: the
 * square, subscribed Vc news, subscribed city news, or the news of one Vc. onCreateView reads the
 * arguments, builds the cache key and registers for login events before onViewCreated sets up the
 * list, so checkLogin can rely on all three. A stored first page is shown at once and refreshed in
 * the background when LocalListCache reports it stale; otherwise page 0 is requested. While logged
 * out, the two subscription types show a login prompt instead, and the login event re-runs
 * checkLogin.
 */
package com.welmenia.scfocus.ui.fragment.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.FragmentVcNewsBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.activity.VcManageActivity;
import com.welmenia.scfocus.ui.adapter.VcNewsAdapter;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.presenter.VcNewsPresenter;
import com.welmenia.scfocus.ui.presenter.contract.VcNewsContract;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.UserManager;

import java.util.List;

public class VcNewsFragment extends BaseListFragment<VcNewsPresenter, NewsItemModel, VcNewsAdapter> implements VcNewsContract.View {

    /**
     * Values for mType. loadNews sends every value other than the first three, including TYPE_VC,
     * to the plain news list filtered by mFragmentId.
     */
    public static final int TYPE_SQUARE = 0;
    public static final int TYPE_SUB_VC = 1;
    public static final int TYPE_SUB_CITY = 2;
    public static final int TYPE_VC = 3;

    /**
     * Page size sent with every request this fragment makes.
     */
    private static int SIZE = 20;

    FragmentVcNewsBinding binding;
    private Handler mHandler = new Handler();
    // 特定V号id
    private String mFragmentId;
    // 栏目类型
    private int mType;
    /**
     * Cache key built in onCreateView from mType and mFragmentId, so each tab and each Vc keeps
     * its own stored first page.
     */
    private String CACHE_FILE;
    /**
     * Read from the "isCityState" argument and passed to the adapter in bindAdapter.
     */
    private boolean isCityState = false;

    public VcNewsFragment() {
    }

    @Override
    protected VcNewsPresenter bindPresenter() {
        return new VcNewsPresenter();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new VcNewsAdapter(getActivity());
        mAdapter.setCityState(isCityState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentVcNewsBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
            mFragmentId = arguments.getString("id");
            isCityState = arguments.getBoolean("isCityState");
        }
        // Example: type 3 with id "42" gives "VcNews_9_3 _ 42". When there is no id argument,
        // string concatenation puts "null" in the key.
        CACHE_FILE = "VcNews_9_" + mType + " _ " + mFragmentId;
        // Paired with unregisterReceiver in onDestroyView. The receiver calls checkLogin, which
        // touches the binding.
        EventBus.registerReceiver(mEventReceiver);
        return binding.getRoot();
    }

    private void initView() {
        binding.rclSpecial.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclSpecial.setAdapter(mAdapter);
        checkLogin();
    }

    private void checkLogin() {
        // Only the two subscription tabs require login. The square and single-Vc lists load either
        // way.
        if (!UserManager.getInstance().isLoginS() && (mType == TYPE_SUB_VC || mType == TYPE_SUB_CITY)) {
            // 订阅， 需要登录
            mLlNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("尚未登录");
            // The tvNoLogin click handler tests this exact label to choose the login screen over
            // Vc management.
            binding.tvNoLogin.setText("立即登录");
            binding.tvNoLogin.setVisibility(View.VISIBLE);
            binding.rclSpecial.setVisibility(View.GONE);
            // Pull-to-refresh is turned off so a logged-out user cannot start a subscription
            // request.
            mSrlRefresh.setEnableRefresh(false);
        } else {
            binding.tvNoLogin.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.GONE);
            binding.rclSpecial.setVisibility(View.VISIBLE);
            mSrlRefresh.setEnableRefresh(true);
            // Replays the first page saved by getNewsSuccess, so the list is filled before any
            // network reply arrives.
            List<NewsItemModel> list = GsonUtil.parseString2List(LocalListCache.loadJson(CACHE_FILE), NewsItemModel.class);
            if (ListUtils.isListValued(list)) {
                getDataSuccess(list);
                // The delay lets the cached list render first. The posted task is cleared in
                // onDestroyView.
                mHandler.postDelayed(() -> {
                    if (LocalListCache.shouldRefresh(CACHE_FILE)) {
                        mSrlRefresh.autoRefresh();
                    }
                }, 300);
            } else {
                // With no usable cache, loading starts over from the first page.
                mPage = 0;
                loadNews();
            }
        }
    }

    private void loadNews() {
        if (mType == TYPE_SQUARE) {
            mPresenter.getNewsList(mPage, SIZE, "");
        } else if (mType == TYPE_SUB_VC) {
            mPresenter.getSubVcNews(mPage, SIZE);
        } else if (mType == TYPE_SUB_CITY) {
            mPresenter.getSubCityNews(mPage, SIZE);
        } else {
            mPresenter.getNewsList(mPage, SIZE, mFragmentId);
        }
    }

    /**
     * Other event names are ignored. A login change re-evaluates the prompt and reloads as
     * checkLogin decides.
     */
    private EventReceiver mEventReceiver = (eventName, eventData) -> {
        if (eventName.equals("event_login_status_change")) {
            checkLogin();
        }
    };

    private void initListener() {
        // 刷新监听器
        mSrlRefresh.setOnRefreshListener(layout -> {
            // A pull refresh restarts at page 0, while load-more below keeps mPage as the base
            // list class holds it.
            mPage = 0;
            loadNews();
        });
        mSrlRefresh.setOnLoadMoreListener(layout -> loadNews());

        mLlNoData.setOnClickListener(v -> {
            // When the login or find-more button is showing, tapping the empty panel acts as a tap
            // on that button; otherwise it retries from page 0.
            if (binding.tvNoLogin.getVisibility() == View.VISIBLE) {
                binding.tvNoLogin.performClick();
            } else {
                mLlNoData.setVisibility(View.GONE);
                mPage = 0;
                loadNews();
            }
        });

        mAdapter.setVcNewsClickListener(new VcNewsAdapter.VcNewsClickListener() {
            @Override
            public void onItemClick(NewsItemModel model) {
                SkipUtil.skipToNewsPage(getActivity(), model);
            }

            @Override
            public void onVcClick(String vcId) {
                VcDetailActivity.startActivity(getActivity(), vcId);
            }
        });

        binding.tvNoLogin.setOnClickListener(v -> {
            // The same button also serves as the find-more-Vc action set in showNoData. That path
            // opens Vc management only when the Vc types are already loaded, and does nothing
            // otherwise.
            if (binding.tvNoLogin.getText().toString().equals("立即登录")) {
                LoginActivity.startActivity(getActivity());
            } else if (ConstantHolder.getInstance().getVcTypes() != null) {
                Intent intent = new Intent(getActivity(), VcManageActivity.class);
                intent.putExtra("data", ConstantHolder.getInstance().getVcTypes());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getNewsSuccess(List<NewsItemModel> list) {
        // Only the first page is cached, so the stored list is the latest page 0 reply that
        // checkLogin replays.
        if (mPage == 0) {
            LocalListCache.saveJson(CACHE_FILE, list);
        }
        getDataSuccess(list);
    }

    @Override
    public void getNewsFail(String error) {
        getDataFail();
    }

    @Override
    protected void showNoData(int netCode) {
        mLlNoData.setVisibility(View.VISIBLE);
        // A netCode of 0 is shown as no network; any other code is shown as an empty result.
        if (netCode == 0) {
            mIvNoData.setImageResource(R.mipmap.ic_no_net);
            mTvNoData.setText(getString(R.string.no_net));
            binding.tvNoLogin.setVisibility(View.GONE);
        } else {
            mIvNoData.setImageResource(R.mipmap.ic_no_content);
            // Only the subscribed-Vc tab offers the find-more button. Its label sends tvNoLogin
            // clicks to VcManageActivity.
            if (mType == TYPE_SUB_VC) {
                mTvNoData.setText(getString(R.string.no_subscribe));
                binding.tvNoLogin.setText(getString(R.string.find_more_vc));
                binding.tvNoLogin.setVisibility(View.VISIBLE);
            } else if (mType == TYPE_SUB_CITY) {
                mTvNoData.setText(getString(R.string.no_subscribe));
                binding.tvNoLogin.setVisibility(View.GONE);
            } else {
                mTvNoData.setText(getString(R.string.no_data));
                binding.tvNoLogin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the pending stale-cache refresh so it cannot run after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.unregisterReceiver(mEventReceiver);
        super.onDestroyView();
    }

}
