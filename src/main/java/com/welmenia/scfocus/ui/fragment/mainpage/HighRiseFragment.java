/*
 * Shows a list of items that is first filled from the local cache under the key "HighRise_9" and
 * then from the presenter. When the cache has items they appear at once and a request goes out
 * only if the cache says it should refresh. With no cached items the loading view shows and a
 * request is sent. The presenter answers through getHighRiseSuccess or getHighRiseFail, which
 * replace the list and save it to the cache. While attached under a MainPageFragment, the fragment
 * registers with that parent, whose visibility callbacks then drive onResume and onPause.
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

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.HighRiseBean;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.FragmentHighRiseBinding;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.activity.list.SpecialDetailActivity;
import com.welmenia.scfocus.ui.adapter.HighRiseListAdapter;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseFragment;
import com.welmenia.scfocus.ui.presenter.HighRisePresenter;
import com.welmenia.scfocus.ui.presenter.contract.HighRiseContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

public class HighRiseFragment extends NewBaseFragment<HighRisePresenter> implements HighRiseContract.View, View.OnClickListener,FragmentCallback {

    FragmentHighRiseBinding binding;
    private HighRiseListAdapter mHighRiseListAdapter;
    private List<HighRiseBean> mData;

    @Override
    protected HighRisePresenter bindPresenter() {
        return new HighRisePresenter();
    }

    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHighRiseBinding.inflate(inflater, container, false);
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
        // Used by the base class to retry: it shows the loading view again and then repeats the
        // request.
        showLoadingView();
        mPresenter.getHighRise();
    }

    @Override
    protected View bindContentView() {
        // The list is the view the base class treats as content when switching between loading,
        // empty and result views.
        return binding.rclHighRise;
    }

    private void initView() {
        // Despite its name, this value is used as the top spacer's height: the status bar height
        // plus 106 dp converted to pixels by ScreenUtils.
        int width = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(),106);
        binding.topMarginView.getLayoutParams().height = width;
        mHighRiseListAdapter = new HighRiseListAdapter(getActivity());
        binding.rclHighRise.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclHighRise.setAdapter(mHighRiseListAdapter);
    }

    private void initData() {
        String cacheJson = LocalListCache.loadJson("HighRise_9");
        mData = GsonUtil.parseString2List(cacheJson, HighRiseBean.class);
        if (ListUtils.isListValued(mData)) {
            // A placeholder entry from a new HighRiseBean is added to the end of the displayed
            // list only. The cache never holds it, because getHighRiseSuccess saves before adding
            // it.
            mData.add(new HighRiseBean().getPlaceHolder());
            mHighRiseListAdapter.setData(mData);
            showResultView();
            if (LocalListCache.shouldRefresh("HighRise_9")) {
                //有数据，且数据需要刷新则刷新
                mPresenter.getHighRise();
            }
        } else {
            //没数据则刷新
            showLoadingView();
            mPresenter.getHighRise();
        }
    }

    private void initListener() {
        mHighRiseListAdapter.setOnItemClickListener(new HighRiseListAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(int position) {
                // The position indexes mData, which is the same list given to the adapter, so
                // adapter positions and list indexes match.
                SpecialListActivity.startActivity(getActivity(), mData.get(position).getSpecialVo().getId());
            }

            @Override
            public void onUrlClick(String url, String itemName) {
                SpecialModel model = new SpecialModel(itemName, url);
                SpecialDetailActivity.startActivity(getActivity(), model);
            }
        });
    }

    @Override
    public void getHighRiseSuccess(List<HighRiseBean> data) {
        if (ListUtils.isListValued(data)) {
            showResultView();
            mData = data;
            // The list is saved before the placeholder is added, so a later initData appends
            // exactly one placeholder and does not pile up extra ones.
            LocalListCache.saveJson("HighRise_9", mData);
            mData.add(new HighRiseBean().getPlaceHolder());
            mHighRiseListAdapter.setData(mData);
        } else {
            // A successful but empty or null result passes 1 to showEmptyView, while a failure
            // with nothing shown passes 0.
            showEmptyView(1);
        }
    }

    @Override
    public void getHighRiseFail(String msg) {
        // A failure only replaces the screen when the adapter is empty, so items already shown
        // from the cache stay visible after a failed refresh.
        if (mHighRiseListAdapter.getItemCount() == 0) {
            showEmptyView(0);
        }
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
            // Becoming visible resumes this fragment only when the current column is
            // TYPE_HIGH_RISE; becoming hidden always pauses it.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_HIGH_RISE)){
                onResume();
            }
        }else {
            onPause();
        }
    }

    @Override
    public void onClick(View v) {
        // Only reports the clicked view to TrackInstrument; no navigation happens here.
        TrackInstrument.trackViewOnClick(v);
    }
}
