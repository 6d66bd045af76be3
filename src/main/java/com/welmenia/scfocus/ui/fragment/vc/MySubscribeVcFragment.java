/*
 * Lists the creators the logged-in user subscribes to. The list is loaded from the presenter when
 * the view is created, on retry, and whenever the login status changes. A bus receiver keeps the
 * local list in step with subscribe events: an event with isSubscribe 0 removes the matching
 * creator, and any other value puts the creator at the top. Unsubscribing from a row goes through
 * a confirmation dialog and then the presenter. On success the fragment posts the same bus event
 * instead of editing the list itself, so the receiver performs the removal. showNoData is
 * overridden to tell a network error, an empty list and a logged-out user apart, and to offer a
 * login button in the last case.
 */
package com.welmenia.scfocus.ui.fragment.vc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.databinding.FragmentMySubscribeVcBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.adapter.VcItemAdapter;
import com.welmenia.scfocus.ui.base.BaseFragment;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.SubscribeManagePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SubscribeManageContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeVcFragment extends BaseFragment<SubscribeManagePresenter> implements SubscribeManageContract.View {
    FragmentMySubscribeVcBinding binding;
    private VcItemAdapter mVcItemAdapter;
    private List<CreatorModel> mVcModelList;
    /**
     * An event can arrive before the first load has stored mVcModelList, so the list is created on
     * demand before it is searched or added to.
     */
    private EventReceiver mEventReceiver = (eventName, data) -> {
        //避免空指针错误
        if (mVcModelList == null) {
            mVcModelList = new ArrayList<>();
        }
        if (eventName.equals("event_vc_subscribe")) {
            //取消关注或关注收到消息处理一下
            CreatorModel creatorModel = (CreatorModel) data;
            if (creatorModel.getIsSubscribe() == 0) {
                //如果是取消关注
                for (int i = 0; i < mVcModelList.size(); i++) {
                    if (mVcModelList.get(i).getVcId().equals(creatorModel.getVcId())) {
                        //找到删除的item,刷新列表
                        mVcModelList.remove(i);
                        // The same index i is used for the list removal and for the adapter, so
                        // the adapter can update just that position.
                        mVcItemAdapter.removeData(mVcModelList, i);
                        showNormalView(mVcModelList);
                        break;
                    }
                }
            } else {
                //如果是关注
                binding.llNoData.setVisibility(View.GONE);
                binding.rclList.setVisibility(View.VISIBLE);
                mVcModelList.add(0,creatorModel);
                mVcItemAdapter.setData(mVcModelList);
            }
        } else if (eventName.equals("event_login_status_change")) {
            // A login or logout reloads the list, and the result callback then picks the view that
            // fits the new state.
            initData();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMySubscribeVcBinding.inflate(inflater, container, false);
        EventBus.registerReceiver(mEventReceiver);
        return binding.getRoot();
    }

    @Override
    protected SubscribeManagePresenter bindPresenter() {
        return new SubscribeManagePresenter();
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    /**
     * The recycler view is the content view the base class shows and hides; showNoData below
     * toggles it as mViewContent.
     */
    @Override
    protected View bindContentView() {
        return binding.rclList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView runs first because it creates mVcItemAdapter, which both the load result and
        // initListener use.
        initData();
        initListener();
    }

    private void initView() {
        // mVcModelList may still be null here; the adapter gets real data when the load succeeds
        // or a subscribe event arrives.
        mVcItemAdapter = new VcItemAdapter(getActivity(), mVcModelList);
        binding.rclList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 12),0));
        binding.rclList.setAdapter(mVcItemAdapter);
    }

    private void initData() {
        mPresenter.getMyVcreatorList();
    }

    private void initListener() {
        mVcItemAdapter.setVcItemClickListener(new VcItemAdapter.VcItemClickListener() {
            @Override
            public void onSubscribe(CreatorModel vcInfoModel, int position) {

            }

            @Override
            public void onItemClick(CreatorModel vcInfoModel, int position) {
                VcDetailActivity.startActivity(getActivity(), vcInfoModel.getVcId());
            }

            @Override
            public void onCancelSubscribe(CreatorModel vcInfoModel) {
                showCancelDialog(vcInfoModel.getVcId());
            }
        });

        binding.tvToLogin.setOnClickListener(v -> {
            LoginActivity.startActivity(getActivity());
        });
    }

    /**
     * The presenter's list becomes the working list, and the bus receiver later edits this same
     * list in place. For a logged-out user the logged-out empty state is shown whatever the list
     * holds.
     */
    @Override
    public void getMyVcreatorListSuccess(List<CreatorModel> vcInfoModels) {
        mVcModelList = vcInfoModels;
        mVcItemAdapter.setData(mVcModelList);
        if (!UserManager.getInstance().isLoginS()) {
            showNoData(false);
        } else {
            showNormalView(mVcModelList);
        }
    }

    @Override
    public void getMyVcreatorListFail(String errorMsg) {
        // Passing true selects the network-error image and text, but only while logged in.
        showNoData(true);
    }

    /**
     * Hides the loading view and the content, then shows the empty block. Logged in: the login
     * button is hidden and the block shows either the no-network or the no-subscriptions message.
     * Logged out: the "not logged in" text and login button are shown, and isNetError is ignored.
     */
    @Override
    protected void showNoData(boolean isNetError) {
        vpLoading.setVisibility(View.GONE);
        binding.llNoData.setVisibility(View.VISIBLE);
        mViewContent.setVisibility(View.GONE);
        if (UserManager.getInstance().isLoginS()) {
            binding.tvToLogin.setVisibility(View.GONE);
            if (isNetError) {
                binding.ivNoData.setImageResource(R.mipmap.ic_no_net);
                binding.tvNoData.setText(getString(R.string.no_net));
            } else {
                binding.ivNoData.setImageResource(R.mipmap.ic_no_content);
                binding.tvNoData.setText(getString(R.string.no_sub));
            }
        } else {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_content);
            binding.tvNoData.setText("尚未登录");
            binding.tvToLogin.setText(getString(R.string.login_now));
            binding.tvToLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter returns only an id, so the matching model is marked unsubscribed and posted on
     * the bus. This fragment's own receiver then removes it, and other receivers of the event are
     * told as well. An id not in the list changes nothing.
     */
    @Override
    public void cancelSuccess(String vcId) {
        if (ListUtils.isListValued(mVcModelList)) {
            for (int i = 0; i < mVcModelList.size(); i++) {
                if (mVcModelList.get(i).getVcId().equals(vcId)) {
                    //如果只提供了id,就先设置一下
                    CreatorModel creatorModel = mVcModelList.get(i);
                    creatorModel.setIsSubscribe(0);
                    EventBus.postEvent("event_vc_subscribe", creatorModel);
                    break;
                }
            }
        }
    }

    @Override
    public void cancelFail(String errorMsg) {
        // errorMsg is not shown. A fixed cancel-failure message is used.
        ToastUtils.showShort(getString(R.string.cancel_follow_fail));
    }


    /**
     * The unsubscribe request is sent only when the user confirms. Dismissing the dialog does
     * nothing.
     */
    private void showCancelDialog(String vcId) {
        AskDialog dialog = new AskDialog(getActivity(), getString(R.string.dia_cancel_subscribe));
        dialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                mPresenter.cancelSubVcreator(vcId);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the receiver added in onCreateView, so events no longer touch this view's
        // binding.
        EventBus.unregisterReceiver(mEventReceiver);
    }
}
