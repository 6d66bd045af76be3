/*
 * Shows a live room's chat as a list that grows in two directions. Pull-to-refresh asks the
 * presenter for a page of older comments, which getCommentListSuccess puts at the top, while
 * addDatas appends live comments at the bottom. Both write into mNewsCommentBeans, which stays
 * null until the first batch and so marks the first load. While the user is scrolled up, new live
 * batches are counted in a badge instead of moving the list, and a banner shows comments that
 * mention or reply to the logged-in user. Item taps go out through OnCommentClick, which the host
 * must set with setOnCommentClick before use.
 */
package com.welmenia.scfocus.ui.fragment.living;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.model.LiveRoomCommentModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.FragmentChatRoomBinding;
import com.welmenia.scfocus.ui.activity.CcRoomAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.presenter.LiveRoomPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveRoomContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天室界面
 */
public class CcChatRoomFragment extends BaseMVPFragment<LiveRoomPresenter> implements LiveRoomContract.View {
    private CcRoomAdapter mChatRoomAdapter;
    private List<NewsCommentBean> mNewsCommentBeans;
    /**
     * Create time of the item placed at the top by the last page of older comments; it is passed
     * back as the first argument of the next page request and is null before any page has loaded.
     */
    private String mTimeStr;
    /**
     * Id of the comment shown in the mention/reply banner; tapping the banner scrolls to the list
     * item with this id.
     */
    private String mCurHintCommentId;
    private Handler mHandler;
    FragmentChatRoomBinding mBinding;
    private String mLiveId;
    private OnCommentClick mOnCommentClick;
    private LinearLayoutManager mLlCommentManager;
    private int lastVisibleItem;
    /**
     * Counts live batches, not single comments, that arrived while the user was away from the
     * bottom; it is shown in the badge and cleared by resetMessage.
     */
    private int mMessageNum = 0; //消息个数
    /**
     * Set by smoothMoveToPosition when the target lies below the visible range, so the scroll
     * listener runs a second, aligning pass to mToPosition once the first scroll changes state.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Decides whether a new live batch scrolls the list or only bumps the badge; it starts true,
     * so the first live batches follow the bottom.
     */
    private boolean mIsBottom = true;
    private boolean isBlackBg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentChatRoomBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mLiveId = arguments.getString("liveId");
            // Missing arguments leave mLiveId null and isBlackBg false.
            isBlackBg = arguments.getBoolean("isBlackBg", false);
        }
        return mBinding.getRoot();
    }

    @Override
    protected LiveRoomPresenter bindPresenter() {
        return new LiveRoomPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        mChatRoomAdapter = new CcRoomAdapter(getActivity());
        mLlCommentManager = new LinearLayoutManager(getActivity());
        mBinding.rclList.setLayoutManager(mLlCommentManager);
        mBinding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 16)));
        mBinding.rclList.setAdapter(mChatRoomAdapter);
        // Each pull-to-refresh asks for older comments and hands back mTimeStr; on the first,
        // automatic refresh it is still null.
        mBinding.srlRefresh.setOnRefreshListener((layout) -> mPresenter.getBarrageData(mTimeStr, 20, 2, mLiveId));
        mBinding.srlRefresh.autoRefresh();
    }

    public void setOnCommentClick(OnCommentClick onCommentClick) {
        mOnCommentClick = onCommentClick;
    }

    private void initListener() {
        mChatRoomAdapter.setOnItemClickListener(new CcRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewsCommentBean newsCommentBean) {
                //评论列表点击事件
                mOnCommentClick.sendAtToSb("@" + newsCommentBean.getUser().getUserName());
            }

            @Override
            public void onItemLongClick(NewsCommentBean newsCommentBean) {

            }
        });
        mBinding.msg.ivClose.setOnClickListener((v) -> {
            mBinding.msg.rlMsg.setVisibility(View.INVISIBLE);
        });
        mBinding.msg.rlMsg.setOnClickListener((v) -> {
            // Looks up the banner's comment by id in the adapter data; if it is no longer there,
            // the banner is simply hidden.
            for (int i = 0; i < mChatRoomAdapter.getData().size(); i++) {
                if (mChatRoomAdapter.getData().get(i).getId().equals(mCurHintCommentId)) {
                    mBinding.rclList.smoothScrollToPosition(i);
                    break;
                }
            }
            mBinding.msg.rlMsg.setVisibility(View.INVISIBLE);
        });
        mBinding.empty.llNoData.setOnClickListener((v) -> {
            mBinding.srlRefresh.autoRefresh();
        });
        mBinding.tvNewMessage.setOnClickListener((v) -> {
            // Jumps to the newest item and clears the badge and its count.
            mBinding.rclList.scrollToPosition(mNewsCommentBeans.size() - 1);
            resetMessage();//重置消息
        });
        mBinding.rclList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second pass of smoothMoveToPosition: after a scroll toward an item below the
                // screen, the next state change calls it again, now with the target on screen, so
                // it gets aligned to the top.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mBinding.rclList, mToPosition);
                }
                // When a drag starts and when scrolling stops, the last visible position is
                // compared with the last index. Equal means the user is at the bottom and the
                // badge is reset; anything else clears mIsBottom, so new live batches only count
                // up.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    lastVisibleItem = mLlCommentManager.findLastVisibleItemPosition();
                    Log.e("swd", "  lastVisibleItem:" + lastVisibleItem);
                    if (lastVisibleItem == mNewsCommentBeans.size() - 1) {
                        //到达底部
                        resetMessage();
                    } else {
                        mIsBottom = false;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisibleItem = mLlCommentManager.findLastVisibleItemPosition();
                    Log.e("swd", "firstVisibleItem1:SCROLL_STATE_IDLE " + lastVisibleItem);
                    if (lastVisibleItem == mNewsCommentBeans.size() - 1) {
                        //到达底部
                        resetMessage();
                    } else {
                        mIsBottom = false;
                    }
                }
            }
        });
    }

    /**
     * Scrolls so the item at position ends at the top. Example with items 10 to 18 on screen:
     * target 5 jumps straight there; target 14 is child 4, and scrolling by that child's top
     * brings it to the top; target 25 starts a smooth scroll and records the target for a second
     * pass from the scroll listener.
     */
    private void smoothMoveToPosition(RecyclerView mRv, int position) {
        // 第一个可见位置
        int firstItem = mRv.getChildLayoutPosition(mRv.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRv.getChildLayoutPosition(mRv.getChildAt(mRv.getChildCount() - 1));
        if (position < firstItem) {
            // 跳转位置在第一个可见位置之前
            mRv.scrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，且在最后一个可见项之前
            int movePosition = position - firstItem;
            // Guards against a child index outside the laid-out children.
            if (movePosition >= 0 && movePosition < mRv.getChildCount()) {
                int top = mRv.getChildAt(movePosition).getTop();
                mRv.smoothScrollBy(0, top);
            }
        } else {
            // 跳转位置在最后可见项之后
            mRv.smoothScrollToPosition(position);
            mToPosition = position;
            // 记录需要在RecyclerView滑动结束后，滚动到该位置
            mShouldScroll = true;
        }
    }

    private void resetMessage() {
        mMessageNum = 0;
        mIsBottom = true;
        mBinding.tvNewMessage.setVisibility(View.GONE);
    }

    /**
     * At the bottom, a new batch keeps the list on its last item. Otherwise the badge shows and
     * its count goes up by one per batch, so two batches arriving while scrolled up show 2.
     */
    private void showMessageView() {
        if (mIsBottom) {
            mBinding.rclList.scrollToPosition(mChatRoomAdapter.getItemCount() - 1);
            mMessageNum = 0;
            mBinding.tvNewMessage.setVisibility(View.GONE);
        } else {
            if (!mIsBottom) {
                mBinding.tvNewMessage.setVisibility(View.VISIBLE);
                mMessageNum += 1;
                mBinding.tvNewMessage.setText(getResources().getString(R.string.new_message_num, mMessageNum));
            }
        }
    }

    /**
     * Appends a batch of live comments. It posts the work to the UI thread and drops the batch
     * when the activity is finishing or the fragment is being removed.
     */
    public void addDatas(List<NewsCommentBean> datas) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !isRemoving()) {
            getActivity().runOnUiThread(() -> {
                if (ListUtils.isListValued(datas)) {
                    if (mChatRoomAdapter != null) {
                        if (mNewsCommentBeans == null) {
                            mNewsCommentBeans = new ArrayList<>();
                        }
                        mNewsCommentBeans.addAll(datas);
                        mChatRoomAdapter.setData(mNewsCommentBeans);
                        showMessageView();
                        // After showMessageView has updated the badge, this scrolls again to the
                        // newest item when ListUtils.isSlideToBottom reports the list at its
                        // bottom.
                        if (ListUtils.isSlideToBottom(mBinding.rclList)) {
                            mBinding.rclList.scrollToPosition(mChatRoomAdapter.getItemCount() - 1);
                        }
                        mBinding.empty.llNoData.setVisibility(View.GONE);
                        mBinding.rclList.setVisibility(View.VISIBLE);
                    }
                    // Scans every comment in the batch; a later match overwrites
                    // mCurHintCommentId, so the banner ends up showing the last mention or reply
                    // in the batch.
                    for (int i = 0; i < datas.size(); i++) {
                        NewsCommentBean data = datas.get(i);
                        // Login is checked first because the tests below read the current user.
                        if (!TextUtils.isEmpty(data.getContent()) && UserManager.getInstance().isLoginS()) {
                            // The trailing space keeps the match to the exact nickname: for
                            // nickname "Li", "@Li hi" matches but "@Lian hi" does not.
                            if (data.getContent().contains("@" + UserManager.getInstance().getUser().getNickName() + " ")) {
                                mCurHintCommentId = data.getId();
                                mBinding.msg.rlMsg.setVisibility(View.VISIBLE);
                                mBinding.msg.tvHint.setText("[有人@我]");
                                mBinding.msg.tvText.setText(data.getUser().getUserName() + "：" + data.getContent());
                            } else {
                                // A comment that is not a mention is still flagged when it replies
                                // to the current user's id.
                                if (data.getReplyUser() != null && data.getReplyUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                                    mCurHintCommentId = data.getId();
                                    mBinding.msg.rlMsg.setVisibility(View.VISIBLE);
                                    mBinding.msg.tvHint.setText("[新回复]");
                                    mBinding.msg.tvText.setText(data.getUser().getUserName() + "：" + data.getContent());
                                }
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    public void getCommentListSuccess(List<NewsCommentBean> result) {
        mBinding.srlRefresh.finishRefresh();
        if (ListUtils.isListValued(result)) {
            // Walks backwards so that removing a null does not shift the indexes still to be
            // checked.
            for (int i = result.size() - 1; i >= 0; i--) {
                if (result.get(i) == null) {
                    result.remove(i);
                }
            }
            // The page is reversed before being prepended, and its new first item, which ends up
            // at the top of the list, gives mTimeStr.
            Collections.reverse(result);
            mTimeStr = result.get(0).getCreateTime();
            for (int i = 0; i < result.size(); i++) {
                // Restores the liked state from the local like history for each comment that has a
                // row there.
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(result.get(i).getId(), ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null) {
                    result.get(i).setLike(likeHistoryModel.getIsLike());
                }
            }
            boolean isFirstLoad = false;
            if (mNewsCommentBeans == null) {
                mNewsCommentBeans = new ArrayList<>();
                isFirstLoad = true;
            }
            int tempSize = result.size();
            mNewsCommentBeans.addAll(0, result);
            // On first load the whole list is shown, and 200 ms later it jumps to the last item
            // with zero offset. Later pages are inserted at index 0 with their count; for example,
            // 20 older items added on top of 30 smooth-scroll to position 19, the last of the new
            // page.
            if (isFirstLoad) {
                mChatRoomAdapter.setData(mNewsCommentBeans);
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                mHandler.postDelayed(() -> {
                    mLlCommentManager.scrollToPositionWithOffset(mChatRoomAdapter.getItemCount() - 1, 0);
                }, 200);
            } else {
                mChatRoomAdapter.setData(mNewsCommentBeans, 0, tempSize);
                mBinding.rclList.smoothScrollToPosition(tempSize - 1);
            }
        }
        // If nothing at all is left to show after a success, the empty view says there are no
        // comments rather than no network.
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            mBinding.empty.llNoData.setVisibility(View.GONE);
            mBinding.rclList.setVisibility(View.VISIBLE);
        } else {
            showNoData(false);
        }
    }

    @Override
    public void getRoomDataSuccess(List<LiveRoomCommentModel> result) {

    }

    @Override
    public void getRoomDataFail() {
        mBinding.srlRefresh.finishRefresh();
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            ToastUtils.showShort(getString(R.string.load_data_fail));
            mBinding.empty.llNoData.setVisibility(View.GONE);
            mBinding.rclList.setVisibility(View.VISIBLE);
        } else {
            showNoData(true);
        }
    }

    /**
     * isNoNet picks the no-network or no-comment image and text, and isBlackBg picks white or
     * black text.
     */
    private void showNoData(boolean isNoNet) {
        mBinding.empty.llNoData.setVisibility(View.VISIBLE);
        if (isNoNet) {
            mBinding.empty.ivNoData.setImageResource(R.mipmap.ic_no_net);
            mBinding.empty.tvNoData.setText(getString(R.string.no_net));
        } else {
            mBinding.empty.ivNoData.setImageResource(R.mipmap.ic_no_comment);
            mBinding.empty.tvNoData.setText(getString(R.string.no_barrage));
        }
        if (isBlackBg) {
            mBinding.empty.tvNoData.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_white));
        } else {
            mBinding.empty.tvNoData.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
        }
    }

    public interface OnCommentClick {
        void sendAtToSb(String name);
    }

    @Override
    public void onDestroyView() {
        // Drops the delayed first-load scroll if it has not run yet, so it does not touch the list
        // after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
