/*
 * Shows a paged list whose first page comes from a local JSON cache when one exists, otherwise
 * from the presenter behind a skeleton placeholder. Pull-to-refresh asks the presenter for the
 * first page again, and load-more asks for the page held in mPage. The presenter reports back
 * through the first-page and page success and fail callbacks. A first-page success rewrites the
 * cache and replaces the model. Each later page is appended to that model's normal list. While
 * attached, the fragment registers with a parent MainPageFragment so the parent's visibility
 * changes can resume or pause it.
 */
package com.welmenia.scfocus.ui.fragment.mainpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.SpecialFragmentModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.FragmentSpecialBinding;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.SpecialFragmentAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.presenter.SpecialPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SpecialContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpecialFragment extends BaseMVPFragment<SpecialPresenter>
        implements SpecialContract.View, View.OnClickListener, FragmentCallback {
    /**
     * Counts the pages loaded so far and is the argument for load-more. A cache hit or a
     * first-page success sets it to 1, and each appended page adds one. After a cache hit and two
     * load-mores, the next request asks for page 3.
     */
    private int mPage;
    /**
     * Model on screen. Load-more results are appended to its normal list, so it must first be set
     * by the cache or by a first-page success.
     */
    private SpecialFragmentModel mSpecialFragmentModel;
    private SpecialFragmentAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Created only when there is no cache, and kept so that the empty-view retry can show it
     * again.
     */
    private SkeletonScreen skeletonScreen;
    FragmentSpecialBinding binding;

    @Override
    protected SpecialPresenter bindPresenter() {
        return new SpecialPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSpecialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mAdapter = new SpecialFragmentAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        binding.rclSpecial.setLayoutManager(layoutManager);
        binding.rclSpecial.setAdapter(mAdapter);
    }

    private void initData() {
        mPage = 0;
        SpecialFragmentModel model = GsonUtil.parseString2Obj(LocalListCache.loadJson("Special_9"),
                SpecialFragmentModel.class);
        // A cached model counts as the first page. It is shown at once, and the freshness check
        // runs 300 ms later.
        if (model != null) {
            mPage++;
            binding.srlRefresh.setEnableRefresh(true);
            this.mSpecialFragmentModel = model;
            mAdapter.setData(model);
            // Auto-refresh a stale cache shortly after showing it, if the list is still near the top
            addDisposable(Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // The timer delivers on the main thread. It refreshes only when the cache
                        // is stale and the first visible row is 0 or 1, so a user already scrolled
                        // down is not jumped back.
                        if (layoutManager != null) {
                            if (LocalListCache.shouldRefresh("Special_9") && layoutManager
                                    .findFirstVisibleItemPosition() < 2) {
                                binding.srlRefresh.autoRefresh();
                            }
                        }
                    }));
        } else {
            // With no cache, placeholder rows from the loading layout cover the list until the
            // first-page callback hides them.
            skeletonScreen = Skeleton.bind(binding.rclSpecial).adapter(mAdapter)
                    .load(R.layout.loading_item_home_news)
                    .color(R.color.bg_skeleton_move).show();
            loadHttp();
        }
    }

    private void loadHttp() {
        // A refresh restarts paging: the first-page call takes no page argument, and its success
        // sets mPage to 1.
        mPresenter.getNewsPage();
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
    }

    private void initListener() {
        // Refresh restarts from the first page. Load-more passes mPage, the number of pages
        // already held.
        binding.srlRefresh.setOnRefreshListener(layout -> {
            loadHttp();
        });
        binding.srlRefresh.setOnLoadMoreListener(layout -> {
            mPresenter.getNewsPage(mPage);
        });
        // Retrying from the empty view re-shows the skeleton only if it is still kept, because a
        // first-page success discards it.
        binding.empty.llNoData.setOnClickListener(view -> {
                    binding.empty.llNoData.setVisibility(View.GONE);
                    if (skeletonScreen != null) {
                        skeletonScreen.show();
                    }
                    loadHttp();
                }
        );
    }

    /**
     * The cache is written before the screen changes. isHaveData runs before setData, so it
     * reports what was shown before this result. An earlier list gets the refresh-message
     * animation; an empty one means the skeleton is still up, and it is hidden and dropped.
     */
    @Override
    public void getFirstPageSuccess(SpecialFragmentModel model) {
        LocalListCache.saveJson("Special_9", GsonUtil.toJson(model));
        binding.srlRefresh.setEnableRefresh(true);
        binding.srlRefresh.finishRefresh();
        if (isHaveData()) {
            getAnimatorSet(binding.msg.tvRefreshMsg, true);
        } else {
            if (skeletonScreen != null) {
                skeletonScreen.hide();
                skeletonScreen = null;
            }
        }
        mPage = 1;
        this.mSpecialFragmentModel = model;
        mAdapter.setData(model);
    }

    /**
     * A failure keeps any list on screen and animates the failure message. Without data, the empty
     * view appears and the skeleton is hidden but kept for a retry.
     */
    @Override
    public void getFirstPageFail(String msg) {
        binding.srlRefresh.finishRefresh();
        if (isHaveData()) {
            binding.empty.llNoData.setVisibility(View.GONE);
            getAnimatorSet(binding.msg.tvRefreshMsg, false);
        } else {
            binding.empty.llNoData.setVisibility(View.VISIBLE);
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
        }
    }

    /**
     * Appends to the existing model and rebinds the whole model rather than inserting rows.
     */
    @Override
    public void getNewsPageSuccess(List<SpecialModel> list) {
        mPage++;
        mSpecialFragmentModel.getNormalList().addAll(list);
        mAdapter.setData(mSpecialFragmentModel);
        binding.srlRefresh.finishLoadMore();
    }

    /**
     * Finishing with false marks the load-more as failed, and mPage stays put so the next attempt
     * asks for the same page.
     */
    @Override
    public void getNewsPageFail(String msg) {
        binding.srlRefresh.finishLoadMore(false);
        ToastUtils.showShort(getString(R.string.load_data_fail));
    }

    /**
     * Counts the adapter's items, so it is true once a cached or fetched model has been bound.
     */
    private boolean isHaveData() {
        return mAdapter.getItemCount() > 0;
    }

    /**
     * Registering in onAttach and removing in onDetach keeps the parent's callback list in step
     * with this fragment's attachment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
            // Resumes only when the current column check for TYPE_SPECIAL passes; hiding always
            // pauses.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SPECIAL)) {
                onResume();
            }
        } else {
            onPause();
        }
    }
}
