/*
 * Lists like messages, asking the presenter for message type 1 in pages of 20; tapping a row opens
 * that user's social page. Loading runs through the refresh control: a pull refresh resets mPage
 * to 0, and load-more reuses the current mPage. Each successful load posts "event_have_pushed"
 * with MESSAGE_CENTER_LIKE on the EventBus.
 */
package com.welmenia.scfocus.ui.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.NewMsgLikeModel;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.databinding.FragmentBaseLayoutBinding;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.ui.adapter.MsgLikeAdapter;
import com.welmenia.scfocus.ui.adapter.listener.UserFocusClickListener;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.presenter.MessageLikePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MsgLikeContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 点赞消息
 */
public class LikeMsgFragment extends BaseListFragment<MessageLikePresenter, NewMsgLikeModel, MsgLikeAdapter> implements MsgLikeContract.View {

    FragmentBaseLayoutBinding binding;

    @Override
    protected MessageLikePresenter bindPresenter() {
        return new MessageLikePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentBaseLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new MsgLikeAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        // Item animations are switched off through the base-class enableAnim.
        enableAnim(false);
        binding.rclPaike.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first-line decoration gets an 8 dp value converted by ScreenUtils.getTrueDp.
        binding.rclPaike.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 8)));
        binding.rclPaike.setAdapter(mAdapter);
        // The first page is fetched through the refresh flow rather than a direct presenter call.
        mSrlRefresh.autoRefresh();
    }

    private void initData() {
        mPage = 0;
        // Type 1 selects like messages; the first page is always requested after mPage is reset.
        mPresenter.getMessageData(1, mPage, 20);
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(layout -> initData());
        // Load-more passes mPage unchanged, keeping it as the base list class holds it.
        mSrlRefresh.setOnLoadMoreListener(layout -> mPresenter.getMessageData(1, mPage, 20));

        // Tapping the empty panel retries through the same refresh path.
        mLlNoData.setOnClickListener(v -> mSrlRefresh.autoRefresh());
        mAdapter.setListener(new UserFocusClickListener() {
            @Override
            public void onItemClick(NewUserBean bean) {
                UserSocialActivity.startActivity(getActivity(), bean);
            }

            @Override
            public void onSubscribe(NewUserBean vcBean, int pos) {

            }

            @Override
            public void onSubscribe(NewUserBean bean) {
                // The follow status is read, but this list sends no follow request.
                int followStatus = bean.getFollowStatus();
            }
        });
    }

    @Override
    public void getMessageDataSuccess(List<NewMsgLikeModel> list) {
        getDataSuccess(list);
        // Posted only after a successful load, carrying the like constant.
        EventBus.postEvent("event_have_pushed", Constants.MESSAGE_CENTER_LIKE);
    }

    @Override
    public void getMessageDataFail() {
        getDataFail();
    }

}
