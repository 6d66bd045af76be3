/*
 * Shows short-play items in a three-column grid filtered by a selected tag. The tags are offered
 * in a horizontal strip and in a four-column popup whose selections are kept equal. Tags are read
 * from the "short_play_tag_9" cache first and fetched from the presenter when missing or stale; a
 * fetched tag list reselects the first tag and reloads the grid. Every tag change goes through
 * retryHttp, which clears the grid and requests page 0 for the current tag, and load-more requests
 * later pages of 20. The screen is kept on while the fragment is started, and a
 * VideoContainerFragment or MainPageFragment parent drives pause and resume through the registered
 * callback.
 */
package com.welmenia.scfocus.ui.fragment.videocontainer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.ShortPlayCollectModel;
import com.welmenia.scfocus.databinding.FragmentShortPlayBinding;
import com.welmenia.scfocus.ui.activity.ShortPlayActivity;
import com.welmenia.scfocus.ui.adapter.HorizTagAdapter;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.ShortPlayAdapter1;
import com.welmenia.scfocus.ui.adapter.ShortPlayAllTagAdapter;
import com.welmenia.scfocus.ui.adapter.listener.VideoContainerFragmentAdapter;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.ui.fragment.fragment.RecyclerPopupWindow;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseMVPFragment;
import com.welmenia.scfocus.ui.presenter.ShortPlayPresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortPlayContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.widget.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShortPlayFragment extends NewBaseMVPFragment<ShortPlayPresenter> implements ShortPlayContract.View, FragmentCallback {

    /**
     * Next page to request. It is 0 right after the grid is cleared, and each non-empty page
     * raises it by one.
     */
    private int mPage = 0;
    private GridLayoutManager gridLayoutManager;
    /**
     * Tag sent with every list request and passed to ShortPlayActivity; this default is used only
     * until a tag list arrives from cache or network.
     */
    private String tag = "全部";
    private ShortPlayAdapter1 mAdapter;
    private HorizTagAdapter horizTagAdapter;
    private ShortPlayAllTagAdapter shortPlayAllTagAdapter;
    /**
     * Built anew on each tap of imgMoreTag and null before the first tap.
     */
    private RecyclerPopupWindow recyclerPopupWindow;

    FragmentShortPlayBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentShortPlayBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindAdapter must run first, because initView attaches these adapters and sets their
        // click listeners, which would be null otherwise.
        bindAdapter();
        initView();
        initCache();
    }

    @Override
    protected ShortPlayPresenter bindPresenter() {
        return new ShortPlayPresenter();
    }

    private void initView() {
        binding.horizTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.horizTag.setAdapter(horizTagAdapter);
        Bundle bundle=getArguments();
        if (bundle!=null){
            // Top spacer is the status bar plus getTrueDp(44) for the "video" container and plus
            // getTrueDp(106) for any other value; with no arguments the height is left alone.
            if (TextUtils.equals(bundle.getString("container"),"video")){
                binding.topMarginView.getLayoutParams().height=ScreenUtils.getStatusBarHeight(getActivity())+ScreenUtils.getTrueDp(getActivity(),44);
            }else {
                binding.topMarginView.getLayoutParams().height=ScreenUtils.getStatusBarHeight(getActivity())+ScreenUtils.getTrueDp(getActivity(),106);
            }
        }
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.rclSelected.setLayoutManager(gridLayoutManager);
        binding.rclSelected.addItemDecoration(new GridSpacingItemDecoration(3, 8, 12, getContext()));
        binding.rclSelected.setAdapter(mAdapter);
        initLisenter();
    }

    private void initLisenter() {
        // A strip tap reloads the grid for the tag and copies the strip's selected index into the
        // popup adapter, keeping both selections equal.
        horizTagAdapter.setOnItemClick((tag) -> {
            this.tag = tag;
            AppLogUtils.builder().setSourcePageTitle(tag);
            retryHttp();
            shortPlayAllTagAdapter.setSelectedPos(horizTagAdapter.getSelected());
        });
        // A popup tap does the same in reverse, then closes the popup and scrolls the strip to the
        // tag. This adapter is attached only in the imgMoreTag handler below, so the window exists
        // by then.
        shortPlayAllTagAdapter.setOnItemClick((tag) -> {
            this.tag = tag;
            AppLogUtils.builder().setSourcePageTitle(tag);
            retryHttp();
            horizTagAdapter.setSelectedPos(shortPlayAllTagAdapter.getSelectedPos());
            recyclerPopupWindow.dismiss();
            binding.imgMoreTag.setImageResource(R.mipmap.ic_arrow_down_12);
            CustomSmoothScroller smoothScroller = new CustomSmoothScroller(getActivity());
            // The target is the tag's index in the strip's data, which matches the popup's list
            // because both adapters are always filled together.
            smoothScroller.setTargetPosition(horizTagAdapter.getData().indexOf(tag));
            binding.horizTag.getLayoutManager().startSmoothScroll(smoothScroller);
        });
        binding.imgMoreTag.setOnClickListener((view) -> {
            // A fresh popup and decoration are made on every tap. The arrow points up while the
            // popup is shown, and the dismiss listener turns it back down.
            recyclerPopupWindow = new RecyclerPopupWindow(getActivity(), R.layout.dialog_anchor_recycleview);
            recyclerPopupWindow.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerPopupWindow.setAdapter(shortPlayAllTagAdapter);
            recyclerPopupWindow.addItemDecoration(new GridSpacingItemDecoration(4, 8, 12, getContext()));
            recyclerPopupWindow.showPopupWindow(binding.imgMoreTag);
            recyclerPopupWindow.setOnDismissListener(() -> binding.imgMoreTag.setImageResource(R.mipmap.ic_arrow_down_12));
            binding.imgMoreTag.setImageResource(R.mipmap.ic_arrow_up_12);
        });
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> retryHttp());
        // Load-more keeps the current tag and asks for page mPage, for example page 1 once the
        // first 20 items have arrived.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getList(mPage, 20, tag));
    }

    private void initCache() {
        // A null or empty parse means no cached tags, so the tag list is fetched and tag keeps its
        // default.
        List<String> tags = GsonUtil.parseString2List(LocalListCache.loadJson("short_play_tag_9"), String.class);
        if (ListUtils.isListValued(tags)) {
            horizTagAdapter.setData(tags);
            horizTagAdapter.setSelectedPos(0);
            shortPlayAllTagAdapter.setData(tags);
            shortPlayAllTagAdapter.setSelectedPos(0);
            tag = tags.get(0);
            AppLogUtils.builder().setSourcePageTitle(tag);
            // Cached tags are used at once. A stale cache also asks for a fresh list, whose
            // arrival reselects the first tag and reloads the grid.
            if (LocalListCache.shouldRefresh("short_play_tag_9")) {
                mPresenter.getTagList();
            }
        } else {
            mPresenter.getTagList();
        }
        // The grid is requested right away with whatever tag is set, without waiting for the tag
        // request.
        mPresenter.getList(mPage, 20, tag);
    }

    protected void retryHttp() {
        mPage = 0;
        // Clearing first lets getListSuccess append page 0 to an empty grid and lets getListFail
        // see that nothing is shown.
        mAdapter.setData(new ArrayList<ShortPlayCollectModel>());
        mPresenter.getList(mPage, 20, tag);
    }

    protected void bindAdapter() {
        horizTagAdapter = new HorizTagAdapter();
        shortPlayAllTagAdapter = new ShortPlayAllTagAdapter();
        mAdapter = new ShortPlayAdapter1();
        // The lambda reads tag at tap time, so the activity gets the tag selected at that moment.
        mAdapter.setOnItemClickListener(model -> {
            ShortPlayActivity.startActivity(getContext(), model.getId(), tag);
        });
    }

    @Override
    public void getListSuccess(List<ShortPlayCollectModel> list) {
        binding.llNoData.setVisibility(View.GONE);
        binding.srlRefresh.finishRefresh();
        // A non-empty page is appended and advances mPage. An empty or null page ends paging and
        // shows the no-content view only when it was the first page.
        if (ListUtils.isListValued(list)) {
            mAdapter.addData(list);
            mPage++;
            binding.srlRefresh.finishLoadMore();
        } else {
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
            if (mPage == 0) {
                showNoData(false);
            }
        }
    }

    @Override
    public void getListFail(String errorMsg) {
        ToastUtils.showShort(getString(R.string.load_data_fail));
        // The no-network view appears only when the grid is empty; items already shown stay.
        if (mAdapter.getItemCount() == 0) {
            showNoData(true);
        }
        // Both the refresh and the load-more are closed, since the failure may belong to either.
        binding.srlRefresh.finishRefresh();
        binding.srlRefresh.finishLoadMore(false);
    }

    @Override
    public void getTagListSuccess(List<String> tags) {
        // An empty tag list (the presenter gives one for missing data) leaves the tags and the
        // list as they are.
        if (tags.isEmpty()) {
            return;
        }
        // The tag list is saved only while mPage is 0, that is, before any grid page has loaded
        // since the last reset.
        if (mPage == 0) {
            LocalListCache.saveJson("short_play_tag_9", tags);
        }
        horizTagAdapter.setData(tags);
        horizTagAdapter.setSelectedPos(0);
        shortPlayAllTagAdapter.setData(tags);
        shortPlayAllTagAdapter.setSelectedPos(0);
        // The list is not empty here, so get(0) is the first tag.
        tag = tags.get(0);
        AppLogUtils.builder().setSourcePageTitle(tag);
        // retryHttp reloads the grid for the first tag, replacing results fetched with the default
        // or cached tag.
        retryHttp();
    }

    @Override
    public void getTagListFail(String errorMsg) {
        ToastUtils.showLong("获取分类标签失败!");
    }

    /**
     * Smooth scroller for the tag strip, with its speed set from a fixed value per screen density.
     */
    public class CustomSmoothScroller extends LinearSmoothScroller {

        private float MILLISECONDS_PER_PX = 80f;

        public CustomSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Time per pixel is 80 divided by the screen density: at 480 dpi that is about 0.167
            // ms per pixel, so a 600 px scroll lasts about 100 ms.
            return MILLISECONDS_PER_PX / (float) displayMetrics.densityDpi;
        }
    }

    /**
     * 显示无数据
     *
     * @param noNetData 是否为无网络数据
     */
    private void showNoData(boolean noNetData) {
        binding.llNoData.setVisibility(View.VISIBLE);
        // true picks the no-network image and text, and false picks the no-content pair.
        if (noNetData) {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_net);
            binding.tvNoData.setText(getString(R.string.no_net));
        } else {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_content);
            binding.tvNoData.setText(getString(R.string.no_content));

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Activity activity = getActivity();
        // The screen is kept on from onStart until onStop clears the flag; the null checks cover a
        // fragment with no activity or window.
        if (activity != null && activity.getWindow() != null)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        final Activity activity = getActivity();
        if (activity != null && activity.getWindow() != null)
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with whichever of the two parent types hosts it. Other parents register
        // nothing, so they never call onContainerVisibilityChanged.
        if (getParentFragment() instanceof VideoContainerFragment){
            ((VideoContainerFragment)getParentFragment()).addCallbackFragment(this);
        } else if (getParentFragment() instanceof MainPageFragment){
            ((MainPageFragment)getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from the same parent type it registered with on attach.
        if (getParentFragment() instanceof VideoContainerFragment){
            ((VideoContainerFragment)getParentFragment()).removeCallbackFragment(this);
        } else if (getParentFragment() instanceof MainPageFragment){
            ((MainPageFragment)getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean visible) {
        if (visible){
            // The column check depends on the parent: MainPageFragment uses checkCurColumnType,
            // VideoContainerFragment uses checkVideoColumnType, and any other parent never resumes
            // here.
            if (getParentFragment() instanceof MainPageFragment){
                if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SHORT_PLAY))
                    onResume();
            }else if (getParentFragment() instanceof VideoContainerFragment){
                if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_SHORT_PLAY))
                    onResume();
            }
        }else {
            // Hiding always pauses, whatever the parent.
            onPause();
        }
    }

}
