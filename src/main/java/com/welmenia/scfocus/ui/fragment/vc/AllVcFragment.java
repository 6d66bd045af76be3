/*
 * Lists content creators by category: a horizontal row of category tabs sits above a vertical
 * creator list, and AllVcPresenter feeds both. Loading takes two steps: getType returns the
 * categories, then the first category is selected and its creators are requested.
 * getVcByTypeSuccess stores those creators in mVcModelList and shows them. Subscribing and
 * unsubscribing need a logged-in user; on success the stored model's isSubscribe flag is set to 1
 * or 0 and posted as "event_vc_subscribe" on the EventBus. The fragment's own receiver handles
 * that event, whoever posts it, by updating the matching creator and restyling its row when it is
 * on screen.
 */
package com.welmenia.scfocus.ui.fragment.vc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.VcType;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.databinding.FragmentAllVcBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.activity.list.SearchCreatorActivity;
import com.welmenia.scfocus.ui.adapter.VcItemAdapter;
import com.welmenia.scfocus.ui.adapter.VcTypeAdapter;
import com.welmenia.scfocus.ui.base.BaseFragment;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.AllVcPresenter;
import com.welmenia.scfocus.ui.presenter.contract.AllVcContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 全部vc
 */
public class AllVcFragment extends BaseFragment<AllVcPresenter> implements AllVcContract.View {

    /**
     * Holds the creators of the selected category. It is replaced on each category load and read
     * by the subscribe callbacks and the event receiver.
     */
    private List<CreatorModel> mVcModelList;
    private VcTypeAdapter mVcTypeAdapter;
    private VcItemAdapter mVcItemAdapter;
    /**
     * Kept as a field so the event receiver can find the on-screen view for a creator's position.
     */
    private LinearLayoutManager mLlCommentManager;

    FragmentAllVcBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAllVcBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroyView, so events are handled only while the view
        // exists.
        EventBus.registerReceiver(mEventReceiver);
        return binding.getRoot();
    }

    @Override
    protected AllVcPresenter bindPresenter() {
        return new AllVcPresenter();
    }

    @Override
    protected void retryHttp() {
        // A retry restarts from the category request, not from the last selected category.
        initData();
    }

    @Override
    protected View bindContentView() {
        // The creator list, not the category row, is given to BaseFragment as the content view.
        return binding.rclItemList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must run first, because the category response fills mVcTypeAdapter and the
        // creator response fills mVcItemAdapter.
        initData();
        initListener();
    }

    private void initView() {
        mVcTypeAdapter = new VcTypeAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rclList.setLayoutManager(layoutManager);
        binding.rclList.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(getActivity(), 12)));
        binding.rclList.setAdapter(mVcTypeAdapter);


        mVcItemAdapter = new VcItemAdapter(getActivity(), null);
        mLlCommentManager = new LinearLayoutManager(getActivity());
        binding.rclItemList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 12), 0));
        binding.rclItemList.setLayoutManager(mLlCommentManager);
        binding.rclItemList.setAdapter(mVcItemAdapter);
    }

    private void initData() {
        mPresenter.getType();
    }

    private void initListener() {
        // Choosing a category requests its creators, and getVcByTypeSuccess then replaces
        // mVcModelList.
        mVcTypeAdapter.setVcTypeClickListener(vcType -> {
            // 切换
            mPresenter.getVcByType(vcType.getId());
        });

        mVcItemAdapter.setVcItemClickListener(new VcItemAdapter.VcItemClickListener() {
            @Override
            public void onItemClick(CreatorModel creatorModel, int position) {
                VcDetailActivity.startActivity(getActivity(), creatorModel.getVcId());
            }

            @Override
            public void onCancelSubscribe(CreatorModel creatorModel) {
                // Unsubscribing asks for confirmation first, while subscribing calls the presenter
                // at once. Both send logged-out users to login.
                if (isLogin()) {
                    showCancelDialog(creatorModel.getVcId());
                } else {
                    toLogin();
                }
            }

            @Override
            public void onSubscribe(CreatorModel creatorModel, int position) {
                if (isLogin()) {
                    // subSuccess finds the creator by vcId, not by this position.
                    mPresenter.subVcreator(creatorModel.getVcId(), position);
                } else {
                    toLogin();
                }
            }
        });

        binding.tvSearch.setOnClickListener(view -> startActivity(new Intent(getActivity(), SearchCreatorActivity.class)));


    }

    @Override
    public void getSearchVc(List<CreatorModel> creatorModelList) {

    }

    @Override
    public void getSearchVcFail(String repos) {

    }

    @Override
    public void getVcByTypeSuccess(List<CreatorModel> creatorModelList) {
        // Stored so later subscribe results and events can find creators by vcId.
        this.mVcModelList = creatorModelList;
        // 更新数据
        mVcItemAdapter.setData(mVcModelList);
        // 显示正常页面
        showNormalView(mVcModelList);
    }

    @Override
    public void getVcByTypeFail(String repos) {
        // 显示错误页面
        showFailView();
    }

    @Override
    public void cancelSuccess(String vcId) {
        // 发送取消成功eventbus
        if (ListUtils.isListValued(mVcModelList)) {
            // A linear search by vcId: only the first match is updated and posted, then the method
            // returns. With an empty list or no match, nothing is posted.
            for (int i = 0; i < mVcModelList.size(); i++) {
                if (mVcModelList.get(i).getVcId().equals(vcId)) {
                    CreatorModel creatorModel = mVcModelList.get(i);
                    // 0 means not subscribed and 1 means subscribed, matching the check in
                    // mEventReceiver.
                    creatorModel.setIsSubscribe(0);
                    EventBus.postEvent("event_vc_subscribe", creatorModel);
                    return;
                }
            }
        }
    }

    @Override
    public void cancelFail(String repos) {
        ToastUtils.showShort(getString(R.string.cancel_follow_fail));
    }

    @Override
    public void subSuccess(String vcId, int position) {
        // 发送订阅成功eventbus
        if (ListUtils.isListValued(mVcModelList)) {
            // Same search as cancelSuccess, setting the flag to 1 before posting the event.
            for (int i = 0; i < mVcModelList.size(); i++) {
                if (mVcModelList.get(i).getVcId().equals(vcId)) {
                    CreatorModel creatorModel = mVcModelList.get(i);
                    creatorModel.setIsSubscribe(1);
                    EventBus.postEvent("event_vc_subscribe", creatorModel);
                    return;
                }
            }
        }
    }

    @Override
    public void subFail(String repos) {
        ToastUtils.showShort(getString(R.string.follow_fail));
    }

    @Override
    public void getFatherTypeSuccess(List<VcType> vcTypeList) {
        // The adapter receives the list even when it is empty. A null or empty list then shows the
        // failure view instead of loading creators.
        mVcTypeAdapter.setData(vcTypeList);
        // 进行第一个栏目类型数据加载
        if (ListUtils.isListValued(vcTypeList)) {
            // Example: with categories [A, B], tab 0 is highlighted and A's creators are
            // requested.
            mVcTypeAdapter.setCurPos(0);
            mPresenter.getVcByType(vcTypeList.get(0).getId());
        } else {
            showFailView();
        }

    }

    @Override
    public void getFatherTypeFail(String repos) {
        showFailView();
    }

    /**
     * Only "event_vc_subscribe" is handled; its data must be a CreatorModel. Any other event falls
     * through the switch unchanged.
     */
    private EventReceiver mEventReceiver = (event, data) -> {
        switch (event) {
            case "event_vc_subscribe": {
                // 订阅关注、取消关注
                if (!ListUtils.isListValued(mVcModelList)) {
                    return;
                }
                CreatorModel creatorModel = (CreatorModel) data;

                for (int i = 0; i < mVcModelList.size(); i++) {
                    if (mVcModelList.get(i).getVcId().equals(creatorModel.getVcId())) {
                        // The flag is copied into the stored model first, so it changes even when
                        // the row has no view and the loop stops below.
                        mVcModelList.get(i).setIsSubscribe(creatorModel.getIsSubscribe());

                        View view = mLlCommentManager.findViewByPosition(i);
                        // 条目不在屏幕上时没有对应的视图
                        if (view == null) {
                            break;
                        }
                        TextView tvLike = view.findViewById(R.id.tv_like);
                        LinearLayout llLike = view.findViewById(R.id.ll_like);
                        ImageView ivLike = view.findViewById(R.id.iv_like);
                        // The row is restyled directly instead of through the adapter: the flag
                        // picks the icon visibility, the subscribed or subscribe text, and one of
                        // two backgrounds.
                        if (creatorModel.getIsSubscribe() == 1) {
                            ivLike.setVisibility(View.GONE);
                            tvLike.setText(getString(R.string.subscribed));
                            llLike.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                        } else {
                            ivLike.setVisibility(View.VISIBLE);
                            tvLike.setText(getString(R.string.subscribe));
                            llLike.setBackgroundResource(R.drawable.bg_corner100_blue);
                        }

                        break;
                    }
                }
            }
            break;
        }

    };

    /**
     * The cancel request is sent only when the user confirms; choosing cancel does nothing.
     */
    private void showCancelDialog(final String vcId) {
        AskDialog askDialog = new AskDialog(getActivity(), getString(R.string.dia_cancel_subscribe));
        askDialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                mPresenter.cancelSubVcreator(vcId);
            }

            @Override
            public void onCancel() {

            }
        });
        askDialog.show();
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLoginS();
    }

    public void toLogin() {
        LoginActivity.startActivity(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onCreateView, so the receiver stops being called once the
        // view is destroyed.
        EventBus.unregisterReceiver(mEventReceiver);
    }
}
