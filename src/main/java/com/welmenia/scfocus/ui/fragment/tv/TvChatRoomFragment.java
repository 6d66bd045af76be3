/*
 * Shows the barrage/chat list for one TV channel. The channel model comes from the "data"
 * argument, and the fragment listens on EventBus for "event_change_tv" to switch channels. A
 * pull-to-refresh asks TvDetailPresenter for pages of 20 keyed by the mTimeStr cursor; each page
 * is reversed and put in front of the shared mNewsCommentBeans list, while addDatas appends live
 * entries at the end. getAllowComment on the model turns the input box and the reply actions on or
 * off, and it is checked again when the presenter returns the live list. The receiver and the
 * delayed scroll are released in onDestroyView.
 */
package com.welmenia.scfocus.ui.fragment.tv;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.SecretBean;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.FragmentTvChatRoomBinding;
import com.welmenia.scfocus.ui.adapter.ChatRoomAdapter;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.CopyAndReportDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseMVPFragment;
import com.welmenia.scfocus.ui.presenter.TvDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.TvDetailContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description：聊天list详情frag
 */
public class TvChatRoomFragment extends NewBaseMVPFragment<TvDetailPresenter> implements TvDetailContract.View {
    //region 变量及初始化
    FragmentTvChatRoomBinding binding;
    /**
     * On a channel change the old data is dropped: the cursor is emptied and the list set to null,
     * so the next page counts as a first load. autoRefresh then fetches for the new channel, and
     * the permission is applied again for the new model.
     */
    private EventReceiver mEventReceiver = (action, data) -> {
        if (action.equals("event_change_tv")) {
            mTvDetailModel = (TvDetailModel) data;
            //初始化数据
            mTimeStr = "";
            mNewsCommentBeans = null;
            this.mChatRoomAdapter.setData(null);
            binding.srlRefresh.autoRefresh();
            initPermission();
        }
    };
    //评论
    public CommentDialog mCommentDialog;
    private TvDetailModel mTvDetailModel;
    /**
     * Created lazily on the first page load; it only runs the delayed scroll to the bottom.
     */
    private Handler mCommentHandler;
    /**
     * Paging cursor passed to getBarrageData: null at first, empty after a channel change, and
     * after each page the createTime of that page's first item once reversed.
     */
    private String mTimeStr;
    //评论
    private ChatRoomAdapter mChatRoomAdapter;
    /**
     * Shared by getCommentListSuccess (puts pages in front) and addDatas (appends); null means no
     * page has loaded yet for the current channel.
     */
    private List<NewsCommentBean> mNewsCommentBeans;
    private LinearLayoutManager mLlCommentManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // initView and initPermission use this model without a null check, so the "data"
            // argument must be present.
            mTvDetailModel = (TvDetailModel) args.getSerializable("data");
        }
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // and binding exist.
        EventBus.registerReceiver(mEventReceiver);
        binding = FragmentTvChatRoomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    //endregion

    @Override
    protected TvDetailPresenter bindPresenter() {
        return new TvDetailPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPermission();
        initListener();
    }

    private void initView() {
        mChatRoomAdapter = new ChatRoomAdapter(getActivity());
        mLlCommentManager = new LinearLayoutManager(getActivity());
        binding.rclList.setLayoutManager(mLlCommentManager);
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 16)));
        binding.rclList.setAdapter(mChatRoomAdapter);
        // The channel id and cursor are read when each refresh fires, so a model swapped in by the
        // event is picked up.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> mPresenter.getBarrageData(mTimeStr, 20, 4, mTvDetailModel.getChannelId()));
        binding.srlRefresh.autoRefresh();
        // The answer lands in getTvLivingListSuccess, which refreshes the model's comment
        // permission from the server list.
        mPresenter.getTvLivingList();
    }

    private void initPermission() {
        // Only a value of 1 enables input; any other value disables it and shows the closed text.
        if (mTvDetailModel.getAllowComment() == 1) {
            binding.tvInputComment.setEnabled(true);
            binding.tvInputComment.setText(getString(R.string.input_barrage));
        } else {
            binding.tvInputComment.setEnabled(false);
            binding.tvInputComment.setText(getString(R.string.comment_closed));
        }
    }

    private void initListener() {
        mChatRoomAdapter.setOnItemClickListener(new ChatRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewsCommentBean comment) {
                // Replies are blocked only when getAllowComment is exactly 0.
                if (mTvDetailModel.getAllowComment() == 0) {
                    return;
                }
                String atSb = getString(R.string.answer_to, comment.getUser().getUserName());
                // The tapped comment's id is passed in both id slots, so the text is sent as a
                // reply to that comment.
                mCommentDialog = new CommentDialog(getActivity(), atSb,
                        data -> mPresenter.sendComment(comment.getId(), comment.getId(),
                                mTvDetailModel.getChannelId(), ItemTypeEnum.TV.getValue(), data));
                mCommentDialog.show();
            }

            @Override
            public void onItemLongClick(NewsCommentBean comment) {
                if (mTvDetailModel.getAllowComment() == 0) {
                    return;
                }
                // The callback gets the "@name " prefix back, and the sent text is that prefix
                // followed by what the user typed, posted as a channel comment without a parent
                // id.
                CopyAndReportDialog dialog = new CopyAndReportDialog(getActivity(),
                        "@" + comment.getUser().getUserName() + " ",
                        true,
                        comment.getContent(),
                        comment.getId(),
                        data -> {
                            //回复评论
                            mCommentDialog = new CommentDialog(getActivity(), data,
                                    data1 -> mPresenter.sendComment(mTvDetailModel.getChannelId(), ItemTypeEnum.TV.getValue(), data + data1));
                            mCommentDialog.show();
                        }
                );
                dialog.show();
            }

            @Override
            public void onShowLikeAnim(String commentId) {
                // Each like is queued in the SuperLikeHttpHelper singleton with the TV type, the
                // comment id and the channel id.
                CommentRequest request = new CommentRequest(ItemTypeEnum.TV.getValue(), commentId, mTvDetailModel.getChannelId());
                SuperLikeHttpHelper.getInstance().addData(request);
            }
        });

        binding.tvInputComment.setOnClickListener(v -> {
            mCommentDialog = new CommentDialog(getActivity(), null,
                    data -> mPresenter.sendComment(mTvDetailModel.getChannelId(), ItemTypeEnum.TV.getValue(), data));
            mCommentDialog.show();
        });
        // Tapping the empty view retries by starting a refresh again.
        binding.empty.llNoData.setOnClickListener((v) -> binding.srlRefresh.autoRefresh());
    }

    //增加弹幕
    public void addDatas(List<NewsCommentBean> datas) {
        // Runs on the UI thread, so callers may push entries from other threads.
        getActivity().runOnUiThread(() -> {
            // Empty input is skipped, as are calls made before initView has created the adapter.
            if (ListUtils.isListValued(datas) && mChatRoomAdapter != null) {
                if (mNewsCommentBeans == null) {
                    mNewsCommentBeans = new ArrayList<>();
                }
                //accept数据添加也是在主线程，所以不用担心线程安全问题
                mNewsCommentBeans.addAll(datas);
                mChatRoomAdapter.setData(mNewsCommentBeans);
                // Scrolls to the newest entry only when the list already sits at the bottom, so a
                // user reading older messages is not pulled away.
                if (ListUtils.isSlideToBottom(binding.rclList)) {
                    binding.rclList.smoothScrollToPosition(mChatRoomAdapter.getItemCount() - 1);
                }
                binding.empty.llNoData.setVisibility(View.GONE);
                binding.rclList.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void getTvLivingListSuccess(List<TvDetailModel> list, List<Program> pList) {
        // Matches by channel id; if no entry matches, the model stays as it was, but the
        // permission is still applied again.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChannelId().equals(mTvDetailModel.getChannelId())) {
                mTvDetailModel = list.get(i);
                break;
            }
        }
        initPermission();
    }

    @Override
    public void getTvDetailSuccess(TvDetailModel tv) {

    }

    @Override
    public void getCommentListSuccess(List<NewsCommentBean> datas) {
        // Stopped first so the refresh spinner ends even for an empty page.
        binding.srlRefresh.finishRefresh();
        if (ListUtils.isListValued(datas)) {
            //顺序反转
            Collections.reverse(datas);
            mTimeStr = datas.get(0).getCreateTime();
            for (int i = 0; i < datas.size(); i++) {
                //查询是否点赞过。
                LikeHistoryModel model = DbService.getInstance()
                        .getLikeHistoryDao()
                        .queryById(datas.get(i).getId(),
                                ItemTypeEnum.COMMENT.getValue());
                if (model != null) {
                    datas.get(i).setLike(model.getIsLike());
                }
            }
            boolean notInited = false;
            if (mNewsCommentBeans == null) {
                mNewsCommentBeans = new ArrayList<>();
                notInited = true;
            }
            // Puts the page in front, so with existing [d, e] and page [a, b, c] the list becomes
            // [a, b, c, d, e].
            mNewsCommentBeans.addAll(0, datas);
            mChatRoomAdapter.setData(mNewsCommentBeans);
            //第一次加载好之后直接滑动到底部。
            if (notInited) {
                if (mCommentHandler == null) {
                    mCommentHandler = new Handler();
                }
                // Posted 200 ms later instead of run at once; onDestroyView removes it if the view
                // goes away first.
                mCommentHandler.postDelayed(() -> mLlCommentManager.scrollToPositionWithOffset(mChatRoomAdapter.getItemCount() - 1, 0), 200);
            }
        }

        // Checks the whole list, not this page, so an empty older page does not hide messages
        // already shown.
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            binding.empty.llNoData.setVisibility(View.GONE);
            binding.rclList.setVisibility(View.VISIBLE);
        } else {
            //显示没有评论。
            showNoData(false);
        }
    }

    @Override
    public void getRoomDataFail() {
        binding.srlRefresh.finishRefresh();
        //两种情况，一种是完全没有数据，另一种是已有数据但加载不出来后续。
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            binding.empty.llNoData.setVisibility(View.GONE);
            binding.rclList.setVisibility(View.VISIBLE);
        } else {
            // The no-network art is shown only when nothing has loaded; otherwise the existing
            // list stays visible.
            showNoData(true);
        }
    }

    /**
     * Makes the empty view visible and picks the network-error or no-barrage image and text by the
     * flag.
     */
    private void showNoData(boolean isNetError) {
        binding.empty.llNoData.setVisibility(View.VISIBLE);
        if (isNetError) {
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_net);
            binding.empty.tvNoData.setText(getString(R.string.no_net));
        } else {
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_comment);
            binding.empty.tvNoData.setText(getString(R.string.no_barrage));
        }
    }

    @Override
    public void getLiveSecretSuccess(SecretBean model) {

    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void commentFail(String error) {

    }

    @Override
    public void getLiveSecretFail(String msg) {

    }

    @Override
    public void getTvLivingListFail(String error) {

    }

    @Override
    public void onDestroyView() {
        if (mCommentHandler != null) {
            // Drops the pending scroll so it cannot run against a destroyed view.
            mCommentHandler.removeCallbacksAndMessages(null);
        }
        // Unregistered before super so a later channel-change event cannot reach the binding of a
        // destroyed view.
        EventBus.unregisterReceiver(mEventReceiver);
        super.onDestroyView();
    }

    public interface OnCommentClick {
        /**
         * 给某条评论/回复评论
         */
        void sendCommentToSb(String commentId, NewsCommentBean comment);

        /**
         * @ 某个人
         */
        void sendAtToSb(String commentId);
    }
}
