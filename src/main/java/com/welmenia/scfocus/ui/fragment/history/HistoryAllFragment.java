/*
 * Lists the browsing history of one item type, 20 entries per page, through HistoryAllPresenter
 * and the refresh layout, adapter and data list of BaseListFragment. Pull-to-refresh resets the
 * offset to 0 and load-more advances it by 20. Every result goes through getHistorySuccess into
 * the base getDataSuccess. News, live and audio use a vertical list, and every other type uses a
 * three-column staggered grid. Deleting an entry asks for confirmation first and then calls the
 * presenter's delHistory.
 */
package com.welmenia.scfocus.ui.fragment.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.PageHistoryModel;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.databinding.FragmentCollectBinding;
import com.welmenia.scfocus.ui.adapter.HistoryAllAdapter;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.HistoryAllPresenter;
import com.welmenia.scfocus.ui.presenter.contract.HistoryContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;
import java.util.Objects;

public class HistoryAllFragment extends BaseListFragment<HistoryAllPresenter, PageHistoryModel<ScanHistoryModel>, HistoryAllAdapter> implements HistoryContract.View {
    FragmentCollectBinding binding;


    /**
     * Set through the constructor or the setter, or restored from the arguments in onCreateView.
     */
    ItemTypeEnum itemType;
    /**
     * This is the offset of the first entry to request, always a multiple of 20.
     */
    private int currentNum;

    public ItemTypeEnum getItemType() {
        return itemType;
    }

    public void setItemType(ItemTypeEnum itemType) {
        this.itemType = itemType;
    }

    public HistoryAllFragment() {
    }

    public HistoryAllFragment(ItemTypeEnum itemType) {
        this.itemType = itemType;
        // Kept in the arguments too, so a fragment the system recreates knows its type.
        Bundle args = new Bundle();
        args.putSerializable("itemType", itemType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A type set by the constructor or the setter is kept; only a rebuilt instance reads it
        // from the arguments.
        if (itemType == null) itemType = (ItemTypeEnum) requireArguments().getSerializable("itemType");
        binding = FragmentCollectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new HistoryAllAdapter(getActivity(), itemType);
    }

    @Override
    protected HistoryAllPresenter bindPresenter() {
        return new HistoryAllPresenter();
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
        // The choice compares the types' values, so the three list types get a vertical list with
        // a 12 dp first-line decoration converted by ScreenUtils.getTrueDp.
        if (Objects.equals(itemType.getValue(), ItemTypeEnum.NEWS.getValue())
                || Objects.equals(itemType.getValue(), ItemTypeEnum.LIVE.getValue())
                || Objects.equals(itemType.getValue(), ItemTypeEnum.AUDIO.getValue())) {
            // 列表样式
            binding.rclCollect.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            binding.rclCollect
                    .addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 12)));
        } else {

            // 宫格
            binding.rclCollect.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        }
        binding.rclCollect.setAdapter(mAdapter);
        // The first page is requested through the refresh layout, so it takes the same path as a
        // pull-down.
        mSrlRefresh.autoRefresh();
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh always starts again from offset 0, so the first page is reloaded with size
            // 20.
            this.currentNum = 0;
            mPresenter.getHistory(itemType, 20, currentNum);

        });
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The offset moves forward before the request. For example, after a refresh at 0, the
            // first load-more asks for 20 entries from offset 20 and the second from offset 40.
            this.currentNum = currentNum + 20;
            mPresenter.getHistory(itemType, 20, currentNum);
        });
        // Tapping the empty-data view starts a refresh again.
        mLlNoData.setOnClickListener(v -> mSrlRefresh.autoRefresh());
        mAdapter.setListener((id) -> {
            AskDialog askDialog = new AskDialog(getActivity(), getString(R.string.delete_collect_confirm));
            askDialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onYes() {
                    // Each loaded entry whose newsId matches sends its own delete call, so an id
                    // that is not loaded sends nothing.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getItem().getNewsId().equals(id)) {
                            mPresenter.delHistory(itemType, id);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            askDialog.show();
        });
    }

    @Override
    public void getHistorySuccess(List<PageHistoryModel<ScanHistoryModel>> bean) {
        // The page is handed on unchanged to the base class's getDataSuccess.
        getDataSuccess(bean);
    }

    /**
     * A failed load does nothing here.
     */
    @Override
    public void getHistoryFail(String error) {

    }

    /**
     * A successful delete does not change the list here; the entry disappears only after a reload.
     */
    @Override
    public void delHistorySuccess(String bean) {

    }

    @Override
    public void HistoryFail(String error) {

    }
}
