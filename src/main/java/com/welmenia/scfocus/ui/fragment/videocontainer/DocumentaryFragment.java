/*
 * Shows content items in a three-column grid, with pull-to-refresh and load-more in pages of 20,
 * all loaded through a presenter. On view creation the grid is set up first. Then the list cached
 * under "short_play_9" is shown at once if it has items, and it is refreshed only when the cache
 * reports it stale. With no cache, a loading view is shown and page 0 is requested. Presenter
 * results come back through getListSuccess and getListFail, which pass them to the inherited list
 * handling, and a VideoContainerFragment parent drives pause and resume through the callback
 * registered on attach.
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

public class DocumentaryFragment extends NewBaseListFragment<DocumentaryPresenter, BaseContentBean, ShortPlayAdapter> implements DocumentaryContract.View, FragmentCallback {

    private GridLayoutManager gridLayoutManager;

    @Override
    protected DocumentaryPresenter bindPresenter() {
        return new DocumentaryPresenter();
    }

    @Override
    protected void bindAdapter() {
        mAdapter=new ShortPlayAdapter(getContext());
    }

    FragmentDocumentaryBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentDocumentaryBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView runs first so the grid, adapter and refresh listeners are in place before
        // initCache can show cached items or start a refresh.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initCache();
    }

    private void initView() {
        // Top spacer height is the status bar height plus getTrueDp(44), so the list starts below
        // the status bar and that band.
        binding.topMarginView.getLayoutParams().height= ScreenUtils.getStatusBarHeight(getActivity())+ScreenUtils.getTrueDp(getActivity(),44);
        gridLayoutManager=new GridLayoutManager(getContext(),3);
        // Span sizes count against the three columns: 3 gives an item a row of its own, and 1 lets
        // three such items share a row. The lookup indexes mAdapter's data directly, so that list
        // has to match the adapter positions.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // content type 224 takes one column, everything else spans the full row
                if (mAdapter.getData().get(position).getContentType()!=224)
                    return 3;
                else
                    return 1;
            }
        });
        binding.rclSelected.setLayoutManager(gridLayoutManager);
        binding.rclSelected.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getContext(),8),0));
        binding.rclSelected.setAdapter(mAdapter);
        // Pull-down goes through retryHttp, which restarts at page 0, while load-more asks for the
        // inherited mPage with 20 items per page.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> retryHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getList(mPage,20));
    }

    private void initCache() {
        List<BaseContentBean> beans=GsonUtil.parseString2List(LocalListCache.loadJson("short_play_9"), BaseContentBean.class);
        // A null or empty parse result counts as no cache.
        if (ListUtils.isListValued(beans)){
            getListSuccess(beans);
            // autoRefresh fires the refresh listener set in initView, so a stale cache is replaced
            // through retryHttp.
            if (LocalListCache.shouldRefresh("short_play_9")){
                mSrlRefresh.autoRefresh();
            }
        }else {
            showLoadingView();
            retryHttp();
        }
    }

    @Override
    protected void retryHttp() {
        // Resetting to 0 makes getListSuccess treat the answer as the first page and write it to
        // the cache.
        mPage=0;
        mPresenter.getList(mPage,20);
    }

    @Override
    public void getListSuccess(List<BaseContentBean> data) {
        // Only the first page is cached, so a cold start shows that page and later pages are
        // fetched again by load-more.
        if (mPage==0){
            LocalListCache.saveJson("short_play_9",data);
        }
        getDataSuccess(data);
    }

    @Override
    public void getListFail(String errorMsg) {
        // The message is dropped, and failure display is left to the inherited getDataFail.
        getDataFail();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering lets a VideoContainerFragment parent report its visibility through
        // onContainerVisibilityChanged; with any other parent nothing is registered.
        if (getParentFragment() instanceof VideoContainerFragment){
            ((VideoContainerFragment)getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof VideoContainerFragment){
            ((VideoContainerFragment)getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean visible) {
        // Lifecycle methods are called directly. Showing resumes only when ColumnUtil reports the
        // documentary column type, and hiding always pauses.
        if (visible){
            if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_DOCUMENTARY)){
                onResume();
            }
        }else {
            onPause();
        }
    }
}
