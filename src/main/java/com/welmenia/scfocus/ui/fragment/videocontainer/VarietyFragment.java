/*
 * Shows a refreshable, paginated content list in a three-column grid, filling the screen from a
 * locally cached first page before the network answers. onViewCreated sets up the grid and then
 * initCache. If a cached list exists, it is shown and a refresh starts when the cache asks for
 * one; if not, the loading view shows and page 0 is fetched. Each page of 20 passes through
 * getListSuccess, which caches only page 0 under "short_play_9" and then passes the list to
 * getDataSuccess. As a child of VideoContainerFragment it registers for visibility callbacks and
 * pauses or resumes along with the container.
 */
package com.welmenia.scfocus.ui.fragment.videocontainer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.BaseContentBean;
import com.welmenia.scfocus.databinding.FragmentDocumentaryBinding;
import com.welmenia.scfocus.ui.adapter.ShortPlayAdapter;
import com.welmenia.scfocus.ui.adapter.listener.VideoContainerFragmentAdapter;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.DocumentaryPresenter;
import com.welmenia.scfocus.ui.presenter.contract.DocumentaryContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class VarietyFragment extends NewBaseListFragment<DocumentaryPresenter, BaseContentBean, ShortPlayAdapter> implements DocumentaryContract.View, FragmentCallback {

    FragmentDocumentaryBinding binding;

    private GridLayoutManager gridLayoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDocumentaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initCache();
    }

    @Override
    protected DocumentaryPresenter bindPresenter() {
        return new DocumentaryPresenter();
    }

    @Override
    protected void bindAdapter() {
        // initView binds mAdapter to the list and reads it in the span lookup, so this must have
        // set it before onViewCreated reaches initView.
        mAdapter = new ShortPlayAdapter(getContext());
    }


    private void initView() {
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 44);
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Example: content types 224, 224, 224, 7 lay out as one row of three cells, then one
        // full-width row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 内容类型 224 占一格，其余占满一行
                if (mAdapter.getData().get(position).getContentType() != 224) {
                    return 3;
                }
                return 1;
            }
        });
        binding.rclSelected.setLayoutManager(gridLayoutManager);
        binding.rclSelected.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getContext(), 8), 0));
        binding.rclSelected.setAdapter(mAdapter);


        // Pull-to-refresh restarts from page 0. Load-more requests the current mPage with the same
        // page size of 20.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> retryHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.getList(mPage, 20);
        });
    }

    private void initCache() {
        // A non-empty cache is shown at once through the normal success path. shouldRefresh
        // decides whether autoRefresh also reloads from the network. With no usable cache, the
        // loading view stays until page 0 arrives.
        List<BaseContentBean> cacheList = GsonUtil.parseString2List(LocalListCache.loadJson("short_play_9"), BaseContentBean.class);
        if(ListUtils.isListValued(cacheList)){
            getListSuccess(cacheList);
            if(LocalListCache.shouldRefresh("short_play_9")){
                mSrlRefresh.autoRefresh();
            }
        } else {
            showLoadingView();
            retryHttp();
        }
    }



    @Override
    protected void retryHttp() {
        // Resetting to page 0 makes the response count as a fresh first page, so getListSuccess
        // caches it.
        mPage = 0;
        mPresenter.getList(mPage, 20);
    }

    @Override
    public void getListSuccess(List<BaseContentBean> newsBeans) {
        // Only page 0 is written, so later pages never replace the cached first screen.
        if (mPage == 0) {
            LocalListCache.saveJson("short_play_9", newsBeans);
        }
        getDataSuccess(newsBeans);
    }

    @Override
    public void getListFail(String msg) {
        getDataFail();
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering with a VideoContainerFragment parent makes it deliver
        // onContainerVisibilityChanged; onDetach removes the registration.
        if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }


    @Override
    public void onContainerVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // Resume happens only when `ColumnUtil.checkVideoColumnType(TYPE_VARIETY)` holds.
            // Hiding always calls `onPause`.
            if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_VARIETY)) {
                onResume();
            }
        } else {
            onPause();
        }
    }
}
