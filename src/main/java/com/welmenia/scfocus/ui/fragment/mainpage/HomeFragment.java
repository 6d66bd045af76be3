/*
 * Shows a paged feed that is first filled from the cache under "Home_9" and then refreshed or
 * extended through the presenter. A refresh resets the page to 0 and clears the stop markers. Each
 * non-empty result advances mPage and stores the stop file and news id that the next load-more
 * sends back. A bottom ad slides in once the list has scrolled half its height and hides again
 * when scrolled back above that point. An event-bus receiver lets other code scroll the feed to
 * the top and refresh it. Parent visibility callbacks pause and resume the list view.
 */
package com.welmenia.scfocus.ui.fragment.mainpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.FragmentHomeBinding;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.MultiTypeHomeAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.dialog.OpenNotifyDialog1;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.listener.HomeItemClickListener;
import com.welmenia.scfocus.ui.presenter.HomePresenter;
import com.welmenia.scfocus.ui.presenter.contract.HomeContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseMVPFragment<HomePresenter> implements HomeContract.View,FragmentCallback {

    FragmentHomeBinding binding;

    private MultiTypeHomeAdapter mNewsAdapter;

    private LinearLayoutManager mLinearLayoutManager;
    private int mPage;
    private AdModel mBottomAd;
    private boolean mBottomAdDismiss;
    private Animation mIntoAction;
    private Animation mOutAction;
    private String stoppedFile;
    private String stoppedNewsId;
    /**
     * Running vertical scroll offset in pixels, summed from onScrolled deltas and reset to 0
     * whenever the list is jumped back to the top.
     */
    private long dyHeight;
    /**
     * The receiver is registered in onCreateView and unregistered in onDestroyView, so it only
     * touches the binding while the view exists.
     */
    private EventReceiver mReceiver = new EventReceiver() {
        @Override
        public void onEvent(String event, Object data) {
            if (event.equals("event_refresh_select")){
                // The refresh is acted on only when the current column is TYPE_SELECTED, so the
                // event does nothing while another column is shown.
                if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SELECTED)){
                    binding.rclSelected.scrollToPosition(0);
                    // scrollToPosition jumps without reporting its distance through onScrolled, so
                    // the offset is zeroed by hand and the bottom ad is hidden to match the top
                    // position.
                    dyHeight = 0;
                    binding.rlAdBottom.setVisibility(View.GONE);
                    binding.srlRefresh.autoRefresh();
                }
            }
        }
    };

    @Override
    protected HomePresenter bindPresenter() {
        return new HomePresenter();
    }

    /**
     * 判断是否打开通知
     */
    private void showDialog() {
        boolean push_key = (boolean) SharedPreferencesUtil.getParam(getActivity(), "push_key", true);
        long time = (long) SharedPreferencesUtil.getParam(getActivity(), "open_notify_time", 0L);
        // The interval is 3600 × 1000 × 24 × 20 = 1,728,000,000 ms, which is 20 days and still
        // fits in an int. With the default time of 0, the difference is huge, so the dialog shows
        // whenever push_key is false. When the dialog is shown, the slide ad is not requested in
        // this call.
        if (!push_key && System.currentTimeMillis() -time > 3600 * 1000 * 24 * 20 ){
            new OpenNotifyDialog1(getActivity()).show();
        }else {
            mPresenter.getSlideAd();
        }
    }

    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.registerReceiver(mReceiver);
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void initView() {
        int width = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(),106);
        binding.topMarginView.getLayoutParams().height = width;
        dyHeight = 0;
        mIntoAction = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
        mOutAction = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_out);
        mNewsAdapter = new MultiTypeHomeAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // Gives the first row a 4 dp offset through LinearFirstLineDecoration.
        binding.rclSelected.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 4), 0));

        binding.rclSelected.setLayoutManager(mLinearLayoutManager);
        binding.rclSelected.setAdapter(mNewsAdapter);
        // 显示弹窗
        showDialog();
    }

    private void initData() {
        String cacheData = LocalListCache.loadJson("Home_9");
        List<SelectedBean.SelectedItem> itemList = GsonUtil.parseString2List(cacheData, SelectedBean.SelectedItem.class);
        if (ListUtils.isListValued(itemList)) {
            // Pull-to-refresh is enabled as soon as cached content is shown; getSelectedSuccess
            // enables it on every result as well.
            binding.srlRefresh.setEnableRefresh(true);
            mNewsAdapter.setData(itemList);
            // The cache holds the first page, so load more asks for the next one, as after a fresh
            // first page. Its stop markers are not cached and stay unset.
            mPage = 1;
            binding.rclSelected.initScroller();
            if (LocalListCache.shouldRefresh("Home_9")) {
                // autoRefresh fires the refresh listener, which runs initHttp and so reloads from
                // page 0.
                binding.srlRefresh.autoRefresh();
            }
        } else {
            // 无缓存时请求数据
            initHttp();
        }

    }

    private void initHttp() {
        // Page 0 with empty stop markers asks for the first page, and getSelectedSuccess treats
        // that result as a replacement rather than an append.
        mPage = 0;
        stoppedFile = "";
        stoppedNewsId = "";
        mPresenter.getSelected(mPage, stoppedFile, stoppedNewsId);
    }


    private void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> initHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load more reuses the page and stop markers saved by the last non-empty result (or the
            // page after the cached first one).
            mPresenter.getSelected(mPage, stoppedFile, stoppedNewsId);
        });

        binding.llNoData.setOnClickListener(view -> {
            binding.llNoData.setVisibility(View.GONE);
            initHttp();
        });

        binding.ivClose.setOnClickListener(view -> {
            // Once the ad is closed or tapped, onScrolled returns early for the rest of this
            // fragment's life, so the ad never comes back.
            mBottomAdDismiss = true;
            binding.rlAdBottom.setVisibility(View.GONE);
            binding.rlAdBottom.startAnimation(mOutAction);
        });

        binding.ivAdBottom.setOnClickListener(view -> {
            mBottomAdDismiss = true;
            binding.rlAdBottom.setVisibility(View.GONE);
            binding.rlAdBottom.startAnimation(mOutAction);
            // The click hides the ad first and then opens the ad's target through SkipUtil.adSkip
            // with the stored mBottomAd.
            SkipUtil.adSkip(getActivity(), mBottomAd);
        });

        mNewsAdapter.setOnItemClickListener(new HomeItemClickListener() {
            @Override
            public void onVideoClick(LiveModel item) {
                SkipUtil.skipToLivePage(getActivity(), item.getId(), item.getStyle());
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
            public void onSpecialListClick(String id) {
                SpecialListActivity.startActivity(getActivity(), id);
            }
        });

        binding.rclSelected.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is added before the early return, so it stays correct even while no
                // ad is loaded or the ad has been dismissed.
                dyHeight += dy;
                if (mBottomAdDismiss || mBottomAd == null) {
                    return;
                }
                int height = recyclerView.getHeight();
                // For a list 1800 px tall the threshold is 900. Scrolling down past 900 shows the
                // ad, and scrolling up below 900 hides it. The visibility checks stop the
                // animation from restarting on every scroll event.
                if (dy > 0 && dyHeight >= height / 2 && binding.rlAdBottom.getVisibility() != View.VISIBLE) {
                    binding.rlAdBottom.setVisibility(View.VISIBLE);
                    binding.rlAdBottom.startAnimation(mIntoAction);
                } else if (dy < 0 && dyHeight < height / 2 && binding.rlAdBottom.getVisibility() == View.VISIBLE) {
                    binding.rlAdBottom.setVisibility(View.GONE);
                    binding.rlAdBottom.startAnimation(mOutAction);
                }
            }

            int firstVisibleItem;
            int lastVisibleItem;
            boolean isTouched;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isTouched = true;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                    mNewsAdapter.getData();
                }
            }
        });
    }

    @Override
    public void getSelectedSuccess(SelectedBean data) {
        binding.srlRefresh.setEnableRefresh(true);
        // Both indicators are finished because the same callback answers both a refresh and a
        // load-more.
        binding.srlRefresh.finishRefresh();
        binding.srlRefresh.finishLoadMore();
        if (data != null && ListUtils.isListValued(data.getList())) {
            // mPage is 0 only after initHttp, so this branch replaces the adapter's items, while
            // later pages are appended.
            if (mPage == 0) {
                isHaveData();
                mNewsAdapter.setData(data.getList());
                binding.rclSelected.initScroller();
                // The first page is written to the cache after a 5-second timer; because of
                // observeOn, the save itself runs on the main thread.
                addDisposable(Observable.timer(5000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> LocalListCache.saveJson("Home_9", data.getList())));
            } else {
                mNewsAdapter.addData(data.getList());
            }
            // The page counter and stop markers advance only on a non-empty result. An empty or
            // null result just shows a toast and leaves them unchanged, so the next load-more
            // repeats the same request.
            mPage++;
            stoppedFile = data.getStopFile();
            stoppedNewsId = data.getStopNewsId();
        } else {
            ToastUtils.showShort(getString(R.string.no_net));
        }
    }

    @Override
    public void getSelectedFail(String msg) {
        // On a failed first-page request, the no-data view appears only if the adapter is empty.
        // Tapping that view hides it and retries from page 0.
        if (mPage == 0) {
            if (isHaveData()) {
                binding.llNoData.setVisibility(View.GONE);
            } else {
                binding.llNoData.setVisibility(View.VISIBLE);
            }
        }
        binding.srlRefresh.finishRefresh();
        // Passing false finishes the load-more as a failure.
        binding.srlRefresh.finishLoadMore(false);
        ToastUtils.showShort(getString(R.string.load_data_fail));
    }

    private boolean isHaveData() {
        return mNewsAdapter.getItemCount() > 0;
    }

    @Override
    public void getBottomAdSuccess(AdModel mBottomAd) {
        this.mBottomAd = mBottomAd;
        // Only stores the ad and loads its image; the ad container becomes visible later, from
        // onScrolled.
        ImageUtil.setDefaultImage(getActivity(), this.mBottomAd.getUrl(), binding.ivAdBottom);
    }


    @Override
    public void onPause() {
        super.onPause();
        binding.rclSelected.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list view is resumed only when the parent is a MainPageFragment and
        // MainActivity.CUR_FRAGMENT_POS is 0; onPause always pauses it.
        if (getParentFragment() instanceof MainPageFragment && MainActivity.CUR_FRAGMENT_POS==0){
            binding.rclSelected.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is removed first so that no event reaches the binding once the view is
        // being torn down.
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroyView();
        binding.rclSelected.destroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration here and removal in onDetach keep the parent's callback set limited to
        // attached fragments.
        if(getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean isVisible) {
        if (isVisible){
            // Same rule as the other columns, checked here against TYPE_SELECTED.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SELECTED)){
                onResume();
            }
        }else {
            onPause();
        }
    }
}
