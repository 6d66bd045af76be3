/*
 * Lists podcast episodes returned by MyPodPresenter.getUpdatePod, with pull-to-refresh and
 * load-more at 20 items per request, shown through the same adapter as the collect screen. A
 * refresh sets mPage to 1 and requests that page. Load-more requests mPage as it stands, since
 * this class only resets it. Results arrive through the MyPodContract.View callbacks: getList
 * feeds getDataSuccess, getListFail feeds getDataFail, and getProgramList is left empty because
 * this list holds episodes.
 */
package com.welmenia.scfocus.ui.fragment.pod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.databinding.FragmentCollectBinding;
import com.welmenia.scfocus.ui.adapter.PodCollectAdapter;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.presenter.MyPodPresenter;
import com.welmenia.scfocus.ui.presenter.contract.MyPodContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class PodUpdateFragment extends BaseListFragment<MyPodPresenter, PodEpisodeModel, PodCollectAdapter> implements MyPodContract.View {

    /**
     * Set in onCreateView; initView reads its rclCollect recycler, so it is only usable after
     * inflation.
     */
    FragmentCollectBinding binding;

    @Override
    protected MyPodPresenter bindPresenter() {
        return new MyPodPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        // Reuses the collect screen's episode adapter, since both screens show PodEpisodeModel
        // items.
        mAdapter = new PodCollectAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        enableAnim(false);
        enableToast(false);
        binding.rclCollect.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The two spacings are given in dp and converted to pixels by ScreenUtils.getTrueDp before
        // reaching the decoration.
        binding.rclCollect.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 16), ScreenUtils.getTrueDp(getActivity(), 24)));
        binding.rclCollect.setAdapter(mAdapter);

        // The first page is requested by triggering the refresh layout rather than by calling the
        // presenter directly.
        mSrlRefresh.autoRefresh();
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // Each refresh restarts at page 1; the page size of 20 is repeated in the load-more
            // request.
            mPage = 1;
            mPresenter.getUpdatePod(mPage, 20);
        });
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getUpdatePod(mPage, 20));
        // The empty-state view reruns the refresh when tapped.
        mLlNoData.setOnClickListener(view -> mSrlRefresh.autoRefresh());
    }

    @Override
    public void getList(List<PodEpisodeModel> list) {
        getDataSuccess(list);
    }

    @Override
    public void getProgramList(List<PodProgramModel> list) {

    }

    @Override
    public void getListFail() {
        // Failure display is delegated to the base list fragment.
        getDataFail();
    }
}
