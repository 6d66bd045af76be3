/*
 * Shows a paged vertical list for one node, identified by the "id" and "type" arguments, filled
 * first from a local JSON cache and then from VideoCustomPresenter. onViewCreated lays out the
 * list, then initCache either shows cached items or starts a page-0 request; the presenter answers
 * through getListSuccess or getListFail, which hand the data to the base list fragment. Pulling to
 * refresh scales a background image, and scrolling moves that image and changes the top margin
 * view's opacity. The fragment registers with whichever of two parent container types holds it,
 * and resumes or pauses the list from that container's visibility signals and
 * MainActivity.CUR_FRAGMENT_POS.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.BaseItemBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.FragmentCcBinding;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.adapter.CcAdapter;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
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
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.List;

public class CcFragment extends NewBaseListFragment<VideoCustomPresenter, BaseItemBean, CcAdapter> implements VideoCustomContract.View, FragmentCallback {
    /**
     * Set in onCreateView and used by the view setup and lifecycle callbacks below, so none of
     * those may run before the view is inflated.
     */
    FragmentCcBinding binding;
    private String nodeId;
    /**
     * Both come from the fragment arguments and go unchanged into every presenter request; nodeId
     * also forms the cache key, and nodeType is 0 if the "type" argument is absent.
     */
    private int nodeType;
    /**
     * Running vertical scroll offset of the list in pixels, summed from onScrolled deltas and
     * reset to 0 whenever the list is at its top.
     */
    private int dyHeight;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCcBinding.inflate(inflater, container, false);
        // Without arguments nodeId stays null and nodeType 0, and the cache key then ends in
        // "null".
        Bundle args = getArguments();
        if (args != null) {
            nodeId = args.getString("id");
            nodeType = args.getInt("type");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initCache feeds the adapter and list that initView
        // wires up.
        initView();
        initCache();
    }

    @Override
    protected VideoCustomPresenter bindPresenter() {
        return new VideoCustomPresenter();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new CcAdapter(getActivity());
    }

    private void initView() {
        // Reserves space at the top equal to the status bar height plus 106dp, so the first item
        // starts that far down.
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 106);
        binding.rclSelected.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclSelected.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getContext(), 8), 0));
        binding.rclSelected.setAdapter(mAdapter);
        // Refresh restarts at page 0, while load-more asks for mPage as it currently stands.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> retryHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getList(nodeType, nodeId, mPage));

        mAdapter.setOnItemClickListener(new HomeItemClickListener() {
            @Override
            public void onVideoClick(LiveModel model) {
                SkipUtil.skipToLivePage(getActivity(), model.getId(), model.getStyle());
            }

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

        binding.srlRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // Grows the background with the pull: percent 0 gives scale 1, percent 1 gives
                // 1.5, and from percent 2 upward it stays at 2.
                float scale = Math.min(percent / 2 + 1, 2);
                binding.ivBg.setScaleX(scale);
                binding.ivBg.setScaleY(scale);
            }
        });

        binding.rclSelected.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                dyHeight += dy;
                // canScrollVertically(-1) being false means the list is at its top; resetting
                // there keeps the summed deltas from drifting away from the real offset.
                if (!recyclerView.canScrollVertically(-1)) {
                    dyHeight = 0;
                }
                //背景滑动
                binding.ivBg.setTranslationY(-dyHeight);

                // Fades the top margin view in over the first 100dp of scroll: if 100dp is 300px,
                // a dyHeight of 150 gives alpha 0.5, and 300 or more gives 1.
                float percent = Math.min((float) dyHeight / ScreenUtils.getTrueDp(getActivity(), 100), 1);
                binding.topMarginView.setAlpha(percent);
            }
        });
    }


    private void initCache() {
        // The cache key is "short_play_9-" plus nodeId, the same key getListSuccess writes on page
        // 0.
        List<BaseItemBean> list = GsonUtil.parseString2List(LocalListCache.loadJson("short_play_9-" + nodeId), BaseItemBean.class);
        if (ListUtils.isListValued(list)) {
            // Staleness is read before getListSuccess, which may write this key again, so the
            // check sees the cache as it was loaded. The cached list goes through getListSuccess,
            // so it gets the same page-0 handling as fresh data.
            boolean stale = LocalListCache.shouldRefresh("short_play_9-" + nodeId);
            getListSuccess(list);
            if (stale) {
                mSrlRefresh.autoRefresh();
            }
        } else {
            // With nothing cached, the loading state is shown and page 0 is fetched.
            showLoadingView();
            retryHttp();
        }
    }

    @Override
    protected void retryHttp() {
        // Resetting mPage first makes getListSuccess treat the reply as page 0, so the reply is
        // cached and receives the leading bean.
        mPage = 0;
        mPresenter.getList(nodeType, nodeId, mPage);
    }

    @Override
    public void getListSuccess(List<BaseItemBean> list) {
        // Only on page 0 is the list written to the "short_play_9-" + nodeId cache, and a bean with
        // item type 998 then inserted at index 0. The incoming list must therefore be mutable.
        // Later pages are passed on as received.
        if (mPage == 0) {
            LocalListCache.saveJson("short_play_9-" + nodeId, list);
            BaseItemBean bean = new BaseItemBean();
            bean.setItemType(998);
            list.add(0, bean);
        }
        getDataSuccess(list);
        binding.rclSelected.initScroller();
    }

    @Override
    public void getListFail(String msg) {
        getDataFail();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the list along with the fragment. onContainerVisibilityChanged also goes through
        // here when the container hides.
        binding.rclSelected.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list resumes only when CUR_FRAGMENT_POS is 0 under a MainPageFragment parent, or 1
        // under a VideoContainerFragment parent. In every other case only super.onResume runs.
        if (getParentFragment() instanceof MainPageFragment) {
            switch (MainActivity.CUR_FRAGMENT_POS) {
                case 0:
                    binding.rclSelected.onResume();
                    break;
                default:
                    break;
            }
        } else if (getParentFragment() instanceof VideoContainerFragment) {
            switch (MainActivity.CUR_FRAGMENT_POS) {
                case 1:
                    binding.rclSelected.onResume();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the list after the base class tears down the view; binding still refers to the
        // old view at this point.
        binding.rclSelected.destroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers with the parent so that onContainerVisibilityChanged is delivered; onDetach
        // removes the same registration for the same parent type.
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
                // Under MainPageFragment, the list resumes if the current column is TYPE_RECOMMEND
                // or the video column is TYPE_NEW_CUSTOM; under VideoContainerFragment, only the
                // latter counts. Calling onResume here also reruns super.onResume and its own
                // CUR_FRAGMENT_POS check.
                if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_RECOMMEND) || ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_NEW_CUSTOM)) {
                    onResume();
                }
            } else if (getParentFragment() instanceof VideoContainerFragment) {
                if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_NEW_CUSTOM)) {
                    onResume();
                }
            }
        } else {
            // Hiding always pauses, whatever the parent or column.
            onPause();
        }
    }
}
