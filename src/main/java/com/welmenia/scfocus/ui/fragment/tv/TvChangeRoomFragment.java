/*
 * Shows a list of live TV rooms that the user can switch to. The channel id comes from the "id"
 * argument, and the view binding is inflated in onCreateView. Once the view exists, initView sets
 * up a vertical RecyclerView with its adapter and asks the TvPresenter for the live list. The
 * presenter answers through the TvContract.View callbacks: on success the rooms and the current
 * channel id go to the adapter, and on failure the empty view is shown. The secret callbacks do
 * nothing here.
 */
package com.welmenia.scfocus.ui.fragment.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.beans.SecretBean;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.databinding.FragmentTvChangeRoomBinding;
import com.welmenia.scfocus.superwidget.adapter.TvChangeRoomAdapter;
import com.welmenia.scfocus.ui.newbase.NewBaseFragment;
import com.welmenia.scfocus.ui.presenter.TvPresenter;
import com.welmenia.scfocus.ui.presenter.contract.TvContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 切换直播间列表fragment
 */
public class TvChangeRoomFragment extends NewBaseFragment<TvPresenter> implements TvContract.View {
    //region 变量及初始化
    private String mTvId;
    /**
     * Assigned in onCreateView, so bindContentView and initView only work after the view has been
     * inflated.
     */
    FragmentTvChangeRoomBinding binding;
    private TvChangeRoomAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments mTvId stays null, and that null is what the adapter receives on
        // success.
        if (args != null) {
            mTvId = args.getString("id");
        }
        binding = FragmentTvChangeRoomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected TvPresenter bindPresenter() {
        return new TvPresenter();
    }
    //endregion

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void retryHttp() {
        mPresenter.getTvLivingList();
    }

    @Override
    protected View bindContentView() {
        // Marks the RecyclerView as the content area; it reads binding, so it needs onCreateView
        // to have run first.
        return binding.rclList;
    }

    private void initView() {
        mAdapter = new TvChangeRoomAdapter(getActivity());
        binding.rclList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 12)));
        binding.rclList.setAdapter(mAdapter);
        // The request goes out before the loading view is shown, and the result comes back through
        // getTvLivingListSuccess or getTvLivingListFail.
        mPresenter.getTvLivingList();
        showLoadingView();
    }

    @Override
    public void getTvLivingListSuccess(List<TvDetailModel> list, List<Program> pList) {
        showResultView();
        // pList is ignored; mTvId goes with the list so the adapter also has the current channel
        // id.
        mAdapter.setData(list, mTvId);
    }

    @Override
    public void getTvLivingListFail(String error) {
        // The error text is not used; the empty view is shown with argument 0.
        showEmptyView(0);
    }

    @Override
    public void getLiveSecretSuccess(TvDetailModel tvModel, SecretBean model) {

    }

    @Override
    public void getLiveSecretFail(String error) {

    }

}
