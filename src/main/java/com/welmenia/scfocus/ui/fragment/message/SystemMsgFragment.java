/*
 * Shows the system message list with pull-to-refresh and load-more paging, and opens a detail
 * screen when a message is tapped. The base list fragment supplies the refresh layout, the data
 * list and the paging fields. This class connects them to MessagePresenter, whose success and fail
 * callbacks feed getDataSuccess and getDataFail. A tap passes the message's content and date to
 * MessageInfoActivity and then marks the message read in the local list.
 */
package com.welmenia.scfocus.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.beans.MessageInfo;
import com.welmenia.scfocus.beans.MessageListVo;
import com.welmenia.scfocus.databinding.FragmentBaseLayoutBinding;
import com.welmenia.scfocus.ui.activity.MessageInfoActivity;
import com.welmenia.scfocus.ui.adapter.MessageListAdapter;
import com.welmenia.scfocus.ui.base.BaseListFragment;
import com.welmenia.scfocus.ui.presenter.MessagePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MessageCenterContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

/**
 * 系统消息
 */

public class SystemMsgFragment extends BaseListFragment<MessagePresenter, MessageInfo, MessageListAdapter>
        implements MessageCenterContract.View {



    /**
     * Set in onCreateView; initView reads its rclPaike recycler, so it is only usable after the
     * view is inflated.
     */
    FragmentBaseLayoutBinding binding;

    @Override
    protected MessagePresenter bindPresenter() {
        return new MessagePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentBaseLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new MessageListAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first, then the list is built before the listeners are attached.
        initView();
        initListener();
    }

    private void initView() {
        enableAnim(false);
        binding.rclPaike.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclPaike.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 8)));
        binding.rclPaike.setAdapter(mAdapter);
        // Starts the first load from the refresh layout rather than by calling the presenter
        // directly.
        mSrlRefresh.autoRefresh();
    }

    private void initData() {
        // A refresh restarts paging at 0 here, while the pod screens start at 1. Load-more sends
        // mPage as it stands, and this class changes mPage only on this line.
        mPage = 0;
        mPresenter.getMessageData(mPage);
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(refreshLayout -> initData());
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getMessageData(mPage));
        mLlNoData.setOnClickListener(view -> mSrlRefresh.autoRefresh());

        // The listener receives the tapped MessageInfo; the detail screen gets only its content
        // and date, under these two extra keys.
        mAdapter.setListener(info -> {
            Intent intent = new Intent(getActivity(), MessageInfoActivity.class);
            intent.putExtra("message_info_content", info.getContent());
            intent.putExtra("message_info_time", info.getDate());
            startActivity(intent);
            // Runs after the detail screen is started; only the local mData entry changes here,
            // and no request goes to the presenter.
            setMessageRead(info.getMsgId());
        });
    }

    /**
     * 标记消息为已读
     * @param msgID
     */
    private void setMessageRead(String msgID) {
        // Linear scan that matches ids ignoring case and stops at the first hit, so a later
        // duplicate id stays unchanged. If no id matches, nothing is marked, but the adapter still
        // receives the list again.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getMsgId().equalsIgnoreCase(msgID)) {
                // Status 1 is the value this class writes to mark a message read.
                mData.get(i).setStatus(1);
                break;
            }
        }
        mAdapter.setData(mData);
    }

    /**
     * 获取消息列表成功
     * @param messageListVo
     */
    @Override
    public void getMessageDataSuccess(MessageListVo messageListVo) {
        // Only the response's msgList reaches the shared list handling.
        getDataSuccess(messageListVo.getMsgList());
    }

    /**
     * 获取消息列表失败
     */
    @Override
    public void getMessageDataFail() {
        getDataFail();
    }
}
