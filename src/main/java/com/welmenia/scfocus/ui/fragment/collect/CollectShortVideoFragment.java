/*
 * Shows the user's collected short videos in a three-column staggered grid and lets them remove
 * entries. Pull-to-refresh and load-more both ask CollectPresenter for collection type 25.
 * mTimeStr carries the createTime of the last item received and serves as the paging cursor. Each
 * page that arrives is mirrored into the local collection table before it is handed to the base
 * list. A confirmed delete goes to the server first, and the local row and the list entry are
 * removed only in delCollectSuccess.
 */
package com.welmenia.scfocus.ui.fragment.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.PageCollectModel;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.databinding.FragmentCollectShortVideoBinding;
import com.welmenia.scfocus.ui.adapter.CollectShortVideoAdapter;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.CollectPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CollectContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.sql.SQLException;
import java.util.List;

public class CollectShortVideoFragment extends BaseListFragment<CollectPresenter, PageCollectModel<VideoGroupBean>, CollectShortVideoAdapter>
        implements CollectContract.View {
    /**
     * Set in onCreateView; initView reads rclCollect from it, so it must be non-null by the time
     * onViewCreated runs.
     */
    FragmentCollectShortVideoBinding binding;
    /**
     * Empty on the first load and after every refresh; otherwise it holds the createTime of the
     * last item of the most recent page and is sent with the next load-more.
     */
    private String mTimeStr = "";

    @Override
    protected CollectPresenter bindPresenter() {
        return new CollectPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectShortVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new CollectShortVideoAdapter(getActivity(), ItemTypeEnum.VOD_SHORTVIDEO);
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
        binding.rclCollect.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.rclCollect.setAdapter(mAdapter);
        mSrlRefresh.autoRefresh();
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh resets both mPage and the cursor, so the request starts over instead of
            // continuing after the last page.
            mPage = 0;
            mTimeStr = "";
            mPresenter.getCollect(25, mTimeStr, 20);
        });
        // Load-more reuses the cursor left by the last successful page and resets nothing.
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getCollect(25, mTimeStr, 20));
        // Tapping the empty-state view retries through a full refresh.
        mLlNoData.setOnClickListener(view -> mSrlRefresh.autoRefresh());
        // The adapter reports the id of the item whose delete control was used; nothing is removed
        // until the user confirms and the server answers.
        mAdapter.setListener(id -> {
            AskDialog askDialog = new AskDialog(getActivity(), getString(R.string.delete_collect_confirm));
            askDialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onYes() {
                    // The delete request is sent only if the id is still present in mData, once
                    // for each matching entry.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getItem().getId().equals(id)) {
                            mPresenter.delCollect(25, id);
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
    public void delCollectSuccess(String id) {
        ToastUtils.showShort(getString(R.string.collect_cancel_success));
        // For each entry matching the id, the local row and the list entry are removed together; a
        // failed local delete is only logged, and that entry stays in mData.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItem().getId().equals(id)) {
                try {
                    DbService.getInstance().getNewCollectionDao().deleteById(id);

                    mData.remove(i);

                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Redraws the whole list after removal, then shows the empty state through showNoData(1)
        // when nothing is left.
        mAdapter.notifyDataSetChanged();
        if (isHaveData()) {
            mLlNoData.setVisibility(View.GONE);
        } else {
            showNoData(1);
        }
    }

    @Override
    public void collectFail(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    public void getCollectShortVideoSuccess(List<PageCollectModel<VideoGroupBean>> datas) {
        if (ListUtils.isListValued(datas)) {
            // The cursor for the next load-more becomes the createTime of the last item in this
            // page; when isListValued rejects the page, the cursor keeps its previous value.
            mTimeStr = datas.get(datas.size() - 1).getCreateTime();
            for (int i = 0; i < datas.size(); i++) {
                // A local VOD_SHORTVIDEO record is created for an item only when none exists for
                // its id, so repeated pages or refreshes add no duplicates.
                NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(datas.get(i).getItem().getId(),
                        ItemTypeEnum.VOD_SHORTVIDEO);
                if (newCollectionModel == null) {
                    NewCollectionModel model = new NewCollectionModel(ItemTypeEnum.VOD_SHORTVIDEO);
                    model.setId(datas.get(i).getItem().getId());
                    // The record is tied to the current user from UserManager, so a logged-in user
                    // is required here.
                    model.setUserId(UserManager.getInstance().getUser().getUserId());
                    try {
                        DbService.getInstance().getNewCollectionDao().addOrUpdate(model);

                    } catch (SQLException e) {
                        // A local write failure is rethrown unchecked, so it is not reported
                        // through collectFail or getCollectFail.
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        // The page is passed to the base list whether or not it held any items.
        getDataSuccess(datas);
    }

    @Override
    public void getCollectFail(String msg) {
        // The error message is not shown; failure handling is left to the base class.
        getDataFail();
    }

    /**
     * The other success callbacks of CollectContract.View are empty here; this fragment acts only
     * on getCollectShortVideoSuccess.
     */
    @Override
    public void getCollectSuccess(List<PageCollectModel<NewsItemModel>> datas) {

    }

    @Override
    public void getCollectLiveSuccess(List<PageCollectModel<LiveModel>> datas) {

    }

    @Override
    public void getCollectDocumentSuccess(List<PageCollectModel<VideoGroupBean>> datas) {

    }

    @Override
    public void getCollectVarietySuccess(List<PageCollectModel<VideoGroupBean>> datas) {

    }

    @Override
    public void getCollectShortPlaySuccess(List<PageCollectModel<VideoGroupBean>> datas) {

    }
}
