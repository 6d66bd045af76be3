/*
 * Lists the user's collected live items in a vertical list backed by CollectPresenter. The refresh
 * and load-more listeners both request 20 items and pass along mTimeStr. getCollectLiveSuccess
 * moves that cursor to the create time of the page's last item, records each item missing from the
 * local collection table under ItemTypeEnum.LIVE, and then hands the page to getDataSuccess. To
 * remove an item, the user confirms in an AskDialog, the presenter's delCollect is called, and
 * delCollectSuccess then deletes the local record and the list entry.
 */
package com.welmenia.scfocus.ui.fragment.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.PageCollectModel;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.databinding.FragmentCollectBinding;
import com.welmenia.scfocus.ui.adapter.CollectLiveAdapter;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.CollectPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CollectContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.sql.SQLException;
import java.util.List;

public class CollectLiveFragment extends BaseListFragment<CollectPresenter, PageCollectModel<LiveModel>, CollectLiveAdapter>
        implements CollectContract.View {

    /**
     * Inflated in onCreateView; initView reads rclCollect from it after onViewCreated.
     */
    FragmentCollectBinding binding;
    /**
     * Paging cursor: the create time of the last live item received. Refresh clears it and
     * load-more sends it.
     */
    private String mTimeStr = "";

    @Override
    protected CollectPresenter bindPresenter() {
        return new CollectPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        // The adapter's click listener is attached in initListener and passes up the id of the
        // item to uncollect.
        mAdapter = new CollectLiveAdapter(getActivity());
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
        // Non-reversed vertical list; the decoration's size is 12 passed through
        // ScreenUtils.getTrueDp.
        binding.rclCollect.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rclCollect.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 12)));
        binding.rclCollect.setAdapter(mAdapter);
        mSrlRefresh.autoRefresh();
    }

    private void initListener() {
        // collect type 2: live; paged by the create time of the last loaded item
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting mPage with the cursor restarts the base class's paging along with the
            // request.
            mPage = 0;
            mTimeStr = "";
            mPresenter.getCollect(2, mTimeStr, 20);
        });
        // Load-more reuses the cursor from the last successful page and does not change it.
        mSrlRefresh.setOnLoadMoreListener(refreshLayout ->
                mPresenter.getCollect(2, mTimeStr, 20));
        // A tap on the empty-state view triggers a new refresh.
        mLlNoData.setOnClickListener(v -> {
            mSrlRefresh.autoRefresh();
        });
        mAdapter.setListener(id -> {
            AskDialog dialog = new AskDialog(getActivity(), getString(R.string.delete_collect_confirm));
            dialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onYes() {
                    // delCollect goes out once for every matching mData entry. For example, an id
                    // found at two positions gives two requests, and an id not found gives none.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getItem().getId().equals(id)) {
                            mPresenter.delCollect(2, id);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        });
    }

    @Override
    public void onDestroyView() {
        // Only defers to the base class; no view state is released here.
        super.onDestroyView();
    }

    /**
     * These callbacks belong to other content types and do nothing in this fragment.
     */
    @Override
    public void getCollectSuccess(List<PageCollectModel<NewsItemModel>> list) {

    }

    @Override
    public void getCollectVarietySuccess(List<PageCollectModel<VideoGroupBean>> list) {

    }

    @Override
    public void getCollectShortVideoSuccess(List<PageCollectModel<VideoGroupBean>> list) {

    }

    @Override
    public void getCollectShortPlaySuccess(List<PageCollectModel<VideoGroupBean>> list) {

    }

    @Override
    public void getCollectDocumentSuccess(List<PageCollectModel<VideoGroupBean>> list) {

    }

    @Override
    public void getCollectLiveSuccess(List<PageCollectModel<LiveModel>> list) {
        // If ListUtils.isListValued rejects the page, the cursor and local records are skipped,
        // but getDataSuccess is still called.
        if (ListUtils.isListValued(list)) {
            // Example: with 20 items returned, mTimeStr becomes list.get(19).getCreateTime() for
            // the next load-more.
            mTimeStr = list.get(list.size() - 1).getCreateTime();
            for (int i = 0; i < list.size(); i++) {
                // Records are keyed by item id plus ItemTypeEnum.LIVE, and one is created for the
                // current user only when the query returns null.
                NewCollectionModel collectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(list.get(i).getItem().getId(), ItemTypeEnum.LIVE);
                if (collectionModel == null) {
                    collectionModel = new NewCollectionModel(ItemTypeEnum.LIVE);
                    collectionModel.setId(list.get(i).getItem().getId());
                    collectionModel.setUserId(UserManager.getInstance().getUser().getUserId());
                    try {
                        DbService.getInstance().getNewCollectionDao().addOrUpdate(collectionModel);
                    } catch (SQLException e) {
                        // The SQLException becomes unchecked here, which stops the loop and skips
                        // getDataSuccess for this page.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        getDataSuccess(list);
    }

    @Override
    public void getCollectFail(String msg) {

    }

    @Override
    public void delCollectSuccess(String dataId) {
        // The toast is shown before the list is updated, whether or not a local delete then fails.
        ToastUtils.showShort(getString(R.string.collect_cancel_success));
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItem().getId().equals(dataId)) {
                try {
                    // The delete and the removal share one try, so an entry whose local delete
                    // throws stays in mData.
                    DbService.getInstance().getNewCollectionDao().deleteById(dataId);
                    mData.remove(i);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Full redraw, followed by hiding the empty-state view while data remains or calling
        // showNoData(1) when none is left.
        mAdapter.notifyDataSetChanged();
        if (isHaveData()) {
            mLlNoData.setVisibility(View.GONE);
        } else {
            showNoData(1);
        }
    }

    @Override
    public void collectFail(String msg) {
        // A collect error is only shown to the user; mData is not touched.
        ToastUtils.showShort(msg);
    }

}
