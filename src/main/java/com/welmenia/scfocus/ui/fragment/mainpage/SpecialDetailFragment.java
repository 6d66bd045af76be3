/*
 * Shows one topic's items, identified by the "id" and "isCCTV" arguments and cached under a key
 * built from the formatted id. A cached list is shown at once, and 300 ms later a refresh starts
 * if the cache says one is due. With no cached list, the loading view shows and a request is sent.
 * A successful result is flattened into one list: a head entry first, then the topic's items, then
 * each child topic's header and items, with "more" entries and a final footer. That list is saved
 * to the cache and handed to the base list fragment's getDataSuccess.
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

import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.FragmentSpecialDetailBinding;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.SpecialListAdapter;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.SpecialListPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SpecialListContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 专题详情
 */
public class SpecialDetailFragment extends NewBaseListFragment<SpecialListPresenter, SpecialItemModel, SpecialListAdapter>
        implements SpecialListContract.View,FragmentCallback {
    /**
     * 是否是cctv专题
     */
    private boolean isCCTV;
    /**
     * 专题ID
     */
    private String mSpecialId;
    FragmentSpecialDetailBinding binding;

    /**
     * 缓存Key
     */
    private String CACHE_FILE;

    @Override
    protected SpecialListPresenter bindPresenter() {
        return new SpecialListPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSpecialDetailBinding.inflate(inflater, container, false);
        // Without arguments, mSpecialId stays null and isCCTV stays false, and the cache key below
        // is still built from that id.
        Bundle bundle = getArguments();
        if (bundle!=null){
            mSpecialId = bundle.getString("id");
            isCCTV  = bundle.getBoolean("isCCTV");
        }
        // The key is set here so that initData, which runs later from onViewCreated, can read it.
        CACHE_FILE = "Special_9_" + LocalListCache.formatUrl(mSpecialId);
        return binding.getRoot();
    }

    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void retryHttp() {
        showLoadingView();
        loadHttp();
    }

    @Override
    protected void bindAdapter() {
        // Passes the isCCTV flag read from the arguments to the adapter.
        mAdapter = new SpecialListAdapter(getActivity(), isCCTV);
    }

    private void initView() {
        int width = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(),106);
        binding.topMarginView.getLayoutParams().height = width;
        binding.rclSpecial.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclSpecial.setAdapter(mAdapter);
    }

    private void initData() {
        String cacheData = LocalListCache.loadJson(CACHE_FILE);
        List<SpecialItemModel> dataList = GsonUtil.parseString2List(cacheData, SpecialItemModel.class);
        if (ListUtils.isListValued(dataList)){
            //有数据展示
            getDataSuccess(dataList);
            //需要刷新刷新
            addDisposable(Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (LocalListCache.shouldRefresh(CACHE_FILE)){
                            mSrlRefresh.autoRefresh();
                        }
                    }));
        } else {
            retryHttp();
        }
    }

    private void loadHttp() {
        // mPage, owned by the base list fragment, is reset to 0 before each full request.
        mPage = 0;
        mPresenter.getSpecialDetail(mSpecialId);
    }


    private void initListener() {
        mSrlRefresh.setOnRefreshListener(layout -> loadHttp());
    }

    @Override
    public void getSpecialDetailListSuccess(SpecialModel data) {
        mData = new ArrayList<>();
        // The share link is the constant SPECIAL_SHARE_H5_PATH followed directly by the topic id.
        String shareUrl = Constants.SPECIAL_SHARE_H5_PATH + mSpecialId;
        mAdapter.setShareModel(new ShareModel(3,mSpecialId,data.getName(),data.getCover(),shareUrl));
        binding.rclSpecial.setVisibility(View.VISIBLE);
        mData = data.getItemList();
        // A "more" entry of type -3 is added after the topic's own items only when there are at
        // least five: five items give six entries, while four items get no marker.
        if (ListUtils.isListValued(mData) && mData.size()>=5){
            mData.add(new SpecialItemModel(-3,data));
        }
        List<SpecialModel> childList = data.getChildSpecialList();
        if (ListUtils.isListValued(childList)){
            // Each child topic adds a type -1 header with its name, then its items, then a type -3
            // entry when it has five or more items. For example, a topic with 5 items and one
            // child with 2 items ends up as head, 5 items, "more", header, 2 items and footer,
            // which is 11 entries.
            for (int i = 0; i < childList.size(); i++) {
                SpecialItemModel item = new SpecialItemModel();
                item.setItemType(-1);
                item.setName(childList.get(i).getName());
                mData.add(item);
                mData.addAll(childList.get(i).getItemList());
                if (childList.get(i).getItemList().size()>=5){
                    mData.add(new SpecialItemModel(-3,childList.get(i)));
                }
            }
        }
        //顶部头部
        SpecialItemModel itemHead = new SpecialItemModel();
        itemHead.setItemType(-4);
        itemHead.setName(data.getName());
        itemHead.setCover(data.getCover());
        // The head is inserted at index 0 after everything else has been appended, so it always
        // comes first.
        mData.add(0,itemHead);

        //底部项
        SpecialItemModel itemFoot = new SpecialItemModel();
        itemFoot.setItemType(-2);
        mData.add(itemFoot);
        // The list is cached with its synthetic entries included, which is what lets initData show
        // the cache directly.
        LocalListCache.saveJson(CACHE_FILE,mData);
        getDataSuccess(mData);
    }

    @Override
    public void getSpecialListFail(String msg) {
        // A failure is passed unchanged to the base list fragment's getDataFail.
        getDataFail();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
            // Becoming visible resumes this fragment only when the current column is
            // TYPE_SPECIAL_DETAIL; becoming hidden always pauses it.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SPECIAL_DETAIL)){
                onResume();
            }
        }else {
            onPause();
        }
    }
}
