/*
 * Shows one user's posts in a two-column staggered grid, loaded 10 at a time through
 * UserCommentPresenter, with a per-post menu, detail pages and topic links. Before loaded posts go
 * to BaseListFragment's getDataSuccess, their like state is overwritten from the local
 * like-history database. The more menu offers deletion when the viewer owns the list and reporting
 * otherwise, and deletions come back through deleteSuccess. Opening a post starts
 * PaikeDetailActivity for a result, and onActivityResult merges the returned post into mData by
 * id, either replacing it or dropping it.
 */
package com.welmenia.scfocus.ui.fragment.usersocial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.beans.model.UserMsgModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.FragmentBaseLayoutBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.PaikeDetailActivity;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.ui.adapter.PaikeListAdapter;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.ReportDialog;
import com.welmenia.scfocus.ui.presenter.UserCommentPresenter;
import com.welmenia.scfocus.ui.presenter.contract.UserCommentContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.ReportHelper;
import com.welmenia.scfocus.widget.decoration.GridFirstILineDecoration;

import java.util.List;

/**
 * 用户动态
 */
public class UserDynamicFragment extends BaseListFragment<UserCommentPresenter, DynamicModel, PaikeListAdapter> implements UserCommentContract.View {
    // 跳转到详情界面
    private static final int REQUEST_DETAIL = 205;

    private String mUserId;

    FragmentBaseLayoutBinding binding;

    @Override
    protected UserCommentPresenter bindPresenter() {
        return new UserCommentPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseLayoutBinding.inflate(inflater, container, false);
        // Requires an arguments Bundle; with none, getArguments() is null and this throws.
        mUserId = getArguments().getString("userId");
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new PaikeListAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        enableAnim(false);
        // Two vertical columns, so rows of different heights stagger.
        binding.rclPaike.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rclPaike.addItemDecoration(new GridFirstILineDecoration(getActivity(), 16, 16, 8));
        binding.rclPaike.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        // Resets to the first page. Load-more below reuses mPage as BaseListFragment leaves it.
        mPage = 0;
        mPresenter.getDynamicList(mPage, 10, mUserId);
    }

    private void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> initData());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getDynamicList(mPage, 10, mUserId));
        binding.llNoData.setOnClickListener(view -> binding.srlRefresh.autoRefresh());

        mAdapter.setOnItemClickListener(new PaikeListAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(int pos, DynamicModel paikeModel, int x, int y) {
                // Evaluated on each tap, so it reflects a login made after the list loaded. It
                // sets both the dialog's last argument and which branch the dialog action takes.
                boolean isCurUser = UserManager.getInstance().isLoginS() && UserManager.getInstance().getUser().getUserId().equals(mUserId);
                ReportDialog reportDialog = new ReportDialog(getActivity(), () -> {
                    if (isCurUser) {
                        AskDialog askDialog = new AskDialog(getActivity(), getString(R.string.delete_warning));
                        askDialog.setOnResult(new AskDialog.OnResult() {
                            @Override
                            public void onYes() {
                                mPresenter.deleteDynamic(pos, paikeModel.getId());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        askDialog.show();
                    } else {
                        // A visitor who is not logged in is sent to login instead of the report
                        // form.
                        if (UserManager.getInstance().getUser() == null) {
                            LoginActivity.startActivity(getActivity());
                            return;
                        }
                        // The post id goes to ReportHelper as a string, together with the fixed
                        // value 8.
                        ReportHelper.getInstance().showReportDialog(getActivity(), String.valueOf(paikeModel.getId()), 8);
                    }
                }, x, y, isCurUser);
                reportDialog.show();
            }

            @Override
            public void onDetailClick(DynamicModel paikeModel, int position) {
                Intent intent = new Intent(new Intent(getActivity(), PaikeDetailActivity.class));
                // The full model travels under the "data" extra. The detail screen's result is
                // read back under "paikeModel" in onActivityResult.
                intent.putExtra("data", paikeModel);
                startActivityForResult(intent, REQUEST_DETAIL);
            }

            @Override
            public void onTopicSelected(TopicModel model) {
                Intent intent = new Intent(getActivity(), TopicDynamicActivity.class);
                intent.putExtra("topicModel", model);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getCommentSuccess(List<UserMsgModel> userMsgModelList) {

    }

    @Override
    public void getDynamicListSuccess(List<DynamicModel> dynamicModelList) {

        // 判断本地是否点赞过
        if (ListUtils.isListValued(dynamicModelList)) {
            for (int i = 0; i < dynamicModelList.size(); i++) {
                // Looks up a like record by post id and the FEED item type. Posts with no local
                // record keep the like flag they arrived with.
                LikeHistoryModel model = DbService.getInstance().getLikeHistoryDao().queryById(dynamicModelList.get(i).getId(), ItemTypeEnum.FEED.getValue());
                if (model != null) {
                    dynamicModelList.get(i).setLike(model.getIsLike());
                }
            }
        }
        getDataSuccess(dynamicModelList);
        // Pull-to-refresh is switched off after each successful load.
        binding.srlRefresh.setEnableRefresh(false);
    }

    @Override
    public void getDataFail(String repos) {
        getDataFail();
    }

    @Override
    public void deleteSuccess(int pos, String msg) {
        ToastUtils.showShort(msg);
        // Removes the entry from mData and notifies only that row; pos is the position captured
        // when the menu was opened.
        mData.remove(pos);
        mAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list changes only for results from the detail screen that carry RESULT_OK and a
        // non-null Intent.
        if (requestCode != REQUEST_DETAIL) {
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data != null) {
            DynamicModel paikeModel = (DynamicModel) data.getSerializableExtra("paikeModel");
            // pos stays 0 when no entry matches, and that 0 is what the edit branch passes to
            // setData.
            int pos = 0;
            for (int i = 0; i < mData.size(); i++) {
                DynamicModel temp = mData.get(i);
                // An entry or result with an empty id is skipped rather than compared.
                if (TextUtils.isEmpty(temp.getId()) || TextUtils.isEmpty(paikeModel.getId())) {
                    continue;
                }
                if (temp.getId().equals(paikeModel.getId())) {
                    // Example: with ids [a, b, c] and an edited b, index 1 is removed and the
                    // returned model is inserted back at 1, so pos becomes 1. If b was deleted,
                    // the list becomes [a, c].
                    mData.remove(i);
                    // 不是删除
                    if (!paikeModel.isDelete) {
                        mData.add(i, paikeModel);
                    }
                    pos = i;
                    break;
                }
            }
            // A deletion hands the whole list back, while an edit also passes the changed
            // position.
            if (paikeModel.isDelete) {
                mAdapter.setData(mData);
            } else {
                mAdapter.setData(mData, pos);
            }
        }
    }

}
