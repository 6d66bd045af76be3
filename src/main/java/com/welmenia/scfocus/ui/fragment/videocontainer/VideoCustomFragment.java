/*
 * Shows a paged list of items for one node, chosen by the "id" and "type" arguments, and controls
 * the list view's resume and pause state. On start it shows the locally cached first page and
 * refreshes it in the background if the cache is stale; if there is no cache it shows the loading
 * view and fetches page 0 instead. The presenter answers through getListSuccess or getListFail,
 * which hand the data to the base list handling. The fragment also registers with its parent
 * fragment so that tab visibility changes can resume or pause the list.
 */
package com.welmenia.scfocus.ui.fragment.videocontainer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.BaseItemBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.FragmentVideoCustomBinding;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.VideoCustomAdapter;
import com.welmenia.scfocus.ui.adapter.listener.VideoContainerFragmentAdapter;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.listener.HomeItemClickListener;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.VideoCustomPresenter;
import com.welmenia.scfocus.ui.presenter.contract.VideoCustomContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 自定义布局视图
 */
public class VideoCustomFragment extends NewBaseListFragment<VideoCustomPresenter, BaseItemBean, VideoCustomAdapter>
        implements VideoCustomContract.View, FragmentCallback {

    /**
     * Created in onCreateView and used by every later view method, including onDestroyView, so
     * none of them may run before inflation.
     */
    FragmentVideoCustomBinding binding;

    private String nodeId;
    private int nodeType;
    private boolean holdPos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoCustomBinding.inflate(inflater, container, false);

        // The arguments must be read here, before onViewCreated, because initCache builds its
        // cache key from nodeId.
        Bundle arguments = getArguments();
        if (arguments != null) {
            nodeId = arguments.getString("id");
            nodeType = arguments.getInt("type");
            // The default of true applies only when a bundle exists without the key; with no
            // bundle at all, holdPos stays false and nodeId stays null.
            holdPos = arguments.getBoolean("holdPos", true);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initCache();
    }

    @Override
    protected VideoCustomPresenter bindPresenter() {
        return new VideoCustomPresenter();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new VideoCustomAdapter(getContext());
    }

    private void initView() {
        // The spacer is the status bar height plus 44 dp when holdPos is set, or plus 106 dp
        // otherwise, so the list starts 62 dp lower when holdPos is false.
        if (holdPos) {
            binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity())
                    + ScreenUtils.getTrueDp(getActivity(), 44);
        } else {
            binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity())
                    + ScreenUtils.getTrueDp(getActivity(), 106);
        }
        binding.rclSelected.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclSelected.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getContext(), 8), 0));
        binding.rclSelected.setAdapter(mAdapter);

        // Pull-to-refresh restarts from page 0 through retryHttp, while load-more requests
        // whatever page mPage holds and does not reset it.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> retryHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getList(nodeType, nodeId, mPage));

        mAdapter.setOnItemClickListener(new HomeItemClickListener() {
            @Override
            public void onVideoClick(LiveModel liveModel) {
                SkipUtil.skipToLivePage(getActivity(), liveModel.getId(), liveModel.getStyle());
            }

            @Override
            public void onItemClick(NewsItemModel itemBean) {
                SkipUtil.skipToNewsPage(getActivity(), itemBean);
            }

            @Override
            public void onAdClick(AdModel adModel) {
                SkipUtil.adSkip(getActivity(), adModel);
            }

            @Override
            public void onSpecialListClick(String specodeId) {
                SpecialListActivity.startActivity(getActivity(), specodeId);
            }
        });
    }

    private void initCache() {
        List<BaseItemBean> list = GsonUtil.parseString2List(
                LocalListCache.loadJson("short_play_9" + "-" + nodeId), BaseItemBean.class);
        if (ListUtils.isListValued(list)) {
            // Cached data is shown at once; the automatic refresh fires only when the same key is
            // reported as due for refresh.
            getListSuccess(list);
            if (LocalListCache.shouldRefresh("short_play_9" + "-" + nodeId)) {
                mSrlRefresh.autoRefresh();
            }
        } else {
            // With no usable cache, the loading view stays up until the page-0 request succeeds or
            // fails.
            showLoadingView();
            retryHttp();
        }
    }

    @Override
    protected void retryHttp() {
        // Resetting to 0 makes the next success overwrite the cache.
        mPage = 0;
        mPresenter.getList(nodeType, nodeId, mPage);
    }

    @Override
    public void getListSuccess(List<BaseItemBean> newsItemBeans) {
        // Only the first page is saved, so the cache never contains items from load-more pages.
        if (mPage == 0) {
            LocalListCache.saveJson("short_play_9" + "-" + nodeId, newsItemBeans);
        }
        getDataSuccess(newsItemBeans);
        // The scroller is set up only after the new data has reached the adapter.
        binding.rclSelected.initScroller();
    }

    @Override
    public void getListFail(String msg) {
        getDataFail();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.rclSelected.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list resumes only when the parent's tab is the current one in MainActivity: position
        // 0 for a MainPageFragment parent, 1 for a VideoContainerFragment parent. Otherwise it
        // stays paused even though the fragment itself resumed.
        if (getParentFragment() instanceof MainPageFragment) {
            if (MainActivity.CUR_FRAGMENT_POS == 0) {
                binding.rclSelected.onResume();
            }
        } else if (getParentFragment() instanceof VideoContainerFragment) {
            if (MainActivity.CUR_FRAGMENT_POS == 1) {
                binding.rclSelected.onResume();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list view is destroyed after the base class has torn down the view, while binding
        // still points at it.
        binding.rclSelected.destroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration makes the parent call onContainerVisibilityChanged; onDetach removes it
        // with the same parent checks.
        if (getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).addCallbackFragment(this);
        } else if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).removeCallbackFragment(this);
        } else if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            if (getParentFragment() instanceof MainPageFragment) {
                // Calling onResume here repeats the base onResume and then the tab-position check
                // above.
                if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_RECOMMEND) || ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_NEW_CUSTOM)) {
                    onResume();
                }
            } else if (getParentFragment() instanceof VideoContainerFragment) {
                if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_NEW_CUSTOM)) {
                    onResume();
                }
            }
        } else {
            onPause();
        }
    }
}
