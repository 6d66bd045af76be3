/*
 * Shows one user's comments as a paged vertical list and lets them be deleted. The user id comes
 * from the "userId" argument read in onCreateView, and initView then builds the list and requests
 * page 0 with 20 items. Refresh and load-more go through the same UserCommentPresenter call.
 * Results come back through the UserCommentContract.View callbacks: getCommentSuccess hands rows
 * to BaseListFragment, and deleteSuccess removes the row at the position captured when it was
 * tapped.
 */
package com.welmenia.scfocus.ui.fragment.usersocial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.UserMsgModel;
import com.welmenia.scfocus.databinding.FragmentBaseLayoutBinding;
import com.welmenia.scfocus.ui.adapter.UserCommentAdapter;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.ReportDialog;
import com.welmenia.scfocus.ui.presenter.UserCommentPresenter;
import com.welmenia.scfocus.ui.presenter.contract.UserCommentContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 用户评论
 */
public class UserCommentsFragment extends BaseListFragment<UserCommentPresenter, UserMsgModel, UserCommentAdapter> implements UserCommentContract.View {

    private String mUserId;

    FragmentBaseLayoutBinding binding;


    @Override
    protected UserCommentPresenter bindPresenter() {
        return new UserCommentPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseLayoutBinding.inflate(inflater, container, false);
        // The fragment must be created with an arguments Bundle; without one getArguments()
        // returns null and this line throws.
        mUserId = getArguments().getString("userId");
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new UserCommentAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        enableAnim(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rclPaike.setLayoutManager(layoutManager);
        binding.rclPaike.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 16), ScreenUtils.getTrueDp(getActivity(), 8)));
        binding.rclPaike.setAdapter(mAdapter);
        // Computed once: true only when someone is logged in and their id equals mUserId. It is
        // not recomputed if the login state changes later.
        mAdapter.setIsCurUser(UserManager.getInstance().isLoginS() && UserManager.getInstance().getUser().getUserId().equals(mUserId));
        initData();
    }

    private void initData() {
        // Resets paging to the first page. Load-more below sends whatever mPage BaseListFragment
        // holds after earlier loads.
        mPage = 0;
        mPresenter.getUserComments(mPage, 20, mUserId);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((pos, userMsgModel, x, y) -> {
            // Here the dialog action always leads to a delete confirmation and the final argument
            // is always true. UserDynamicFragment instead passes whether the viewer owns the list.
            ReportDialog reportDialog = new ReportDialog(getActivity(), () -> {
                AskDialog askDialog = new AskDialog(getActivity(), getString(R.string.delete_warning));
                askDialog.setOnResult(new AskDialog.OnResult() {
                    @Override
                    public void onYes() {
                        // pos is the adapter position at tap time and comes back unchanged in
                        // deleteSuccess.
                        mPresenter.deleteComment(pos, userMsgModel.getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                askDialog.show();
            }, x, y, true);
            reportDialog.show();
        });
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> initData());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getUserComments(mPage, 20, mUserId));
        // The load callbacks switch pull-to-refresh off, so it is re-enabled here before the
        // refresh is triggered.
        binding.llNoData.setOnClickListener(view -> {
            binding.srlRefresh.setEnableRefresh(true);
            binding.srlRefresh.autoRefresh();
        });
    }

    @Override
    public void getDynamicListSuccess(List<DynamicModel> dynamicModelList) {

    }

    @Override
    public void deleteSuccess(int pos, String msg) {
        ToastUtils.showShort(msg);
        // Removes the entry from mData and notifies only that row, so pos must still index the
        // same entry.
        mData.remove(pos);
        mAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getCommentSuccess(List<UserMsgModel> userMsgModelList) {
        getDataSuccess(userMsgModelList);
        // Pull-to-refresh is switched off after each successful load, so a new refresh starts from
        // the empty view.
        binding.srlRefresh.setEnableRefresh(false);
    }

    @Override
    public void getDataFail(String repos) {
        // Refresh is also disabled on failure, before BaseListFragment's own failure handling
        // runs.
        binding.srlRefresh.setEnableRefresh(false);
        getDataFail();
    }

}
