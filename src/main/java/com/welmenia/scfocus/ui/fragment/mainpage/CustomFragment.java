/*
 * Shows a paged multi-type list for one custom column node, read from the "id" argument and cached
 * locally under a key built from that id. onCreateView reads the id, fixes the cache key and
 * registers an event receiver. onViewCreated sets up the list, shows cached items or requests page
 * 0, and wires refresh, load-more and item clicks, and CustomNewColumnPresenter replies through
 * getCustomColumnSuccess or getCustomColumnFail. An "event_refresh_select" event scrolls the list
 * to the top and refreshes it while this column type is current, and visibility callbacks from a
 * MainPageFragment parent resume or pause it.
 */
package com.welmenia.scfocus.ui.fragment.mainpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.FragmentCustomBinding;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.MultiTypeHomeAdapter;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.listener.HomeSimpleClickListener;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.CustomNewColumnPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CustomNewColumnContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;

import java.util.List;

public class CustomFragment extends NewBaseListFragment<CustomNewColumnPresenter, SelectedBean.SelectedItem, MultiTypeHomeAdapter> implements CustomNewColumnContract.View, FragmentCallback {
    FragmentCustomBinding binding;
    private String nodeId;
    /**
     * Built in onCreateView as "Custom_new_9_" plus nodeId; without arguments nodeId is null and
     * the key ends in "null".
     */
    private String CACHE_FILE;

    /**
     * Receives bus events between onCreateView and onDestroyView. It acts only on the
     * "event_refresh_select" key, and only while the current column type is TYPE_CUSTOM_COLUMN: it
     * jumps the list to position 0, then triggers a refresh that reaches loadHttp through the
     * listener set in initListener.
     */
    EventReceiver mReceiver = new EventReceiver() {
        @Override
        public void onEvent(String key, Object value) {
            if (key.equals("event_refresh_select")) {
                if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_CUSTOM_COLUMN)) {
                    binding.rclSelected.scrollToPosition(0);
                    mSrlRefresh.autoRefresh();
                }
            }
        }
    };

    @Override
    protected CustomNewColumnPresenter bindPresenter() {
        return new CustomNewColumnPresenter();
    }

    @Override
    protected void retryHttp() {
        // The base class calls this to retry: it shows loading and then requests page 0 again.
        showLoadingView();
        loadHttp();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new MultiTypeHomeAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must come before initCache, which feeds the adapter and list set up there.
        initCache();
        initListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCustomBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        if (args != null) {
            nodeId = args.getString("id");
        }
        CACHE_FILE = "Custom_new_9_" + nodeId;
        // Registered on each view creation and unregistered in onDestroyView, so the receiver only
        // touches binding while the view exists.
        EventBus.registerReceiver(mReceiver);
        return binding.getRoot();
    }

    private void initView() {
        binding.topMarginView.getLayoutParams().height =ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 106);
        binding.rclSelected.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclSelected.setAdapter(mAdapter);
    }

    private void initCache() {
        List<SelectedBean.SelectedItem> list = GsonUtil.parseString2List(LocalListCache.loadJson(CACHE_FILE), SelectedBean.SelectedItem.class);
        if (ListUtils.isListValued(list)) {
            // Cached items go straight to the base class; unlike fresh page-0 data, they are not
            // saved again.
            getDataSuccess(list);
            binding.rclSelected.initScroller();
            if (LocalListCache.shouldRefresh(CACHE_FILE)) {
                mSrlRefresh.autoRefresh();
            }
        } else {
            showLoadingView();
            loadHttp();
        }
    }

    private void loadHttp() {
        // Resetting to page 0 makes getCustomColumnSuccess store the reply as the new cache.
        mPage = 0;
        mPresenter.getCustomColumn(mPage, nodeId);
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        // Load-more requests mPage as it stands for the same node.
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getCustomColumn(mPage, nodeId));

        // Clicks open a news page, follow an ad, or open the special list for the tapped node id;
        // the callback's nodeId parameter shadows the field.
        mAdapter.setOnItemClickListener(new HomeSimpleClickListener() {
            @Override
            public void onItemClick(NewsItemModel model) {
                SkipUtil.skipToNewsPage(getActivity(), model);
            }

            @Override
            public void onAdClick(AdModel model) {
                SkipUtil.adSkip(getActivity(), model);
            }

            @Override
            public void onSpecialListClick(String nodeId) {
                SpecialListActivity.startActivity(getActivity(), nodeId);
            }
        });
    }

    @Override
    public void getCustomColumnSuccess(SelectedBean data) {
        if (mPage == 0) {
            // Only page 0's item list is cached, and data.getList() serves both the cache and the
            // display.
            LocalListCache.saveJson(CACHE_FILE, data.getList());
        }
        getDataSuccess(data.getList());
        binding.rclSelected.initScroller();
    }

    @Override
    public void getCustomColumnFail(String msg) {
        getDataFail();
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before super, so no event reaches it while the view is
        // being torn down.
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers for container visibility callbacks only under a MainPageFragment parent, and
        // onDetach removes that registration.
        if (getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // When visible, the list resumes only if the current column type is TYPE_CUSTOM_COLUMN.
            // When hidden, it always pauses.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_CUSTOM_COLUMN)) {
                onResume();
            }
        } else {
            onPause();
        }
    }
}
