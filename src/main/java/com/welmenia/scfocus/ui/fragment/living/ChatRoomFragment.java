/*
 * Shows a live room's chat. Pull-to-refresh loads older comments through the presenter into the
 * top of mNewsCommentBeans, and addDatas appends live comments at the bottom. A banner shows
 * comments that mention or reply to the logged-in user and scrolls to them on tap. Item taps, long
 * presses and like animations go out through OnCommentClick, a copy-and-report dialog and
 * SuperLikeHttpHelper, so the host must call setOnCommentClick before the user taps a comment.
 */
package com.welmenia.scfocus.ui.fragment.living;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.model.LiveRoomCommentModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.FragmentChatRoomBinding;
import com.welmenia.scfocus.ui.adapter.ChatRoomAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.dialog.CopyAndReportDialog;
import com.welmenia.scfocus.ui.presenter.LiveRoomPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveRoomContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天室界面
 */
public class ChatRoomFragment extends BaseMVPFragment<LiveRoomPresenter> implements LiveRoomContract.View {
    private ChatRoomAdapter mChatRoomAdapter;
    /**
     * Null until the first batch arrives; getCommentListSuccess uses this to tell the first load
     * from later pages.
     */
    private List<NewsCommentBean> mNewsCommentBeans;
    /**
     * Create time of the item placed at the top by the last page, handed back on the next
     * pull-to-refresh; null before the first.
     */
    private String mTimeStr;
    /**
     * Id of the comment in the banner, looked up again when the banner is tapped.
     */
    private String mCurHintCommentId;
    private Handler mHandler;
    FragmentChatRoomBinding mBinding;
    private String mLiveId;
    private OnCommentClick mOnCommentClick;
    private LinearLayoutManager mLlCommentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentChatRoomBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, mLiveId stays null and is sent that way in requests.
            mLiveId = arguments.getString("liveId");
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
        mChatRoomAdapter = new ChatRoomAdapter(getActivity());
        mLlCommentManager = new LinearLayoutManager(getActivity());
        mBinding.rclList.setLayoutManager(mLlCommentManager);
        mBinding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 16)));
        mBinding.rclList.setAdapter(mChatRoomAdapter);
        // Each refresh requests older comments with mTimeStr; the autoRefresh below runs the first
        // one.
        mBinding.srlRefresh.setOnRefreshListener((layout) -> mPresenter.getBarrageData(mTimeStr, 20, 2, mLiveId));
        mBinding.srlRefresh.autoRefresh();
    }

    public void setOnCommentClick(OnCommentClick onCommentClick) {
        mOnCommentClick = onCommentClick;
    }

    private void initListener() {
        mChatRoomAdapter.setOnItemClickListener(new ChatRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewsCommentBean newsCommentBean) {
                //评论列表点击事件
                String hintText = getString(R.string.answer_to, newsCommentBean.getUser().getUserName());
                mOnCommentClick.sendCommentToSb(hintText, newsCommentBean);
            }

            @Override
            public void onItemLongClick(NewsCommentBean newsCommentBean) {
                //评论列表长按事件
                CopyAndReportDialog panel = new CopyAndReportDialog(getActivity(), "@" + newsCommentBean.getUser().getUserName() + " ", true, newsCommentBean.getContent(), newsCommentBean.getId(),
                        hintText -> mOnCommentClick.sendAtToSb(hintText));
                panel.show();
            }

            @Override
            public void onShowLikeAnim(String id) {
                // Queues a like for this comment id, tagged with the live item type and this
                // room's id.
                CommentRequest request = new CommentRequest(ItemTypeEnum.LIVE.getValue(), id, mLiveId);
                SuperLikeHttpHelper.getInstance().addData(request);
            }
        });
        mBinding.msg.ivClose.setOnClickListener((v) -> {
            mBinding.msg.rlMsg.setVisibility(View.INVISIBLE);
        });
        mBinding.msg.rlMsg.setOnClickListener((v) -> {
            // If the banner's comment is no longer in the adapter, the loop finds nothing and the
            // banner just hides.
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
    }


    /**
     * Appends live comments on the UI thread; getActivity() is used directly, so the fragment must
     * still be attached when this is called.
     */
    public void addDatas(List<NewsCommentBean> datas) {
        getActivity().runOnUiThread(() -> {
            if (ListUtils.isListValued(datas)) {
                if (mChatRoomAdapter != null) {
                    if (mNewsCommentBeans == null) {
                        mNewsCommentBeans = new ArrayList<>();
                    }
                    mNewsCommentBeans.addAll(datas);
                    mChatRoomAdapter.setData(mNewsCommentBeans);
                    // Scrolls to the newest item only when ListUtils.isSlideToBottom reports the
                    // list at its bottom.
                    if (ListUtils.isSlideToBottom(mBinding.rclList)) {
                        mBinding.rclList.smoothScrollToPosition(mChatRoomAdapter.getItemCount() - 1);
                    }
                    mBinding.empty.llNoData.setVisibility(View.GONE);
                    mBinding.rclList.setVisibility(View.VISIBLE);
                }
                // A later match in the batch overwrites the banner, so it shows the last mention
                // or reply.
                for (int i = 0; i < datas.size(); i++) {
                    NewsCommentBean data = datas.get(i);
                    if (!TextUtils.isEmpty(data.getContent()) && UserManager.getInstance().isLoginS()) {
                        // The trailing space keeps the match to the exact nickname: for nickname
                        // "Li", "@Li hi" matches but "@Lian hi" does not.
                        if (data.getContent().contains("@" + UserManager.getInstance().getUser().getNickName() + " ")) {
                            mCurHintCommentId = data.getId();
                            mBinding.msg.rlMsg.setVisibility(View.VISIBLE);
                            mBinding.msg.tvHint.setText("[有人@我]");
                            mBinding.msg.tvText.setText(data.getUser().getUserName() + "：" + data.getContent());
                        } else {
                            // A comment that is not a mention is still flagged when it replies to
                            // the current user's id.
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


    @Override
    public void getCommentListSuccess(List<NewsCommentBean> result) {
        mBinding.srlRefresh.finishRefresh();
        if (ListUtils.isListValued(result)) {
            // Removes nulls from the back so that a removal does not shift the indexes not yet
            // checked.
            for (int i = result.size() - 1; i >= 0; i--) {
                if (result.get(i) == null) {
                    result.remove(i);
                }
            }
            // After reversing, the page is prepended in this order, and its first item's create
            // time becomes the argument of the next request.
            Collections.reverse(result);
            mTimeStr = result.get(0).getCreateTime();
            for (int i = 0; i < result.size(); i++) {
                // Restores the liked state from the local like history where a row exists.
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
            // First load shows everything and jumps to the newest item after 200 ms. Later pages
            // insert tempSize items at index 0 and smooth-scroll to the last of them; for example,
            // 20 new items on top of 30 scroll to position 19.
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
        // An empty list after a success shows the no-comment empty view.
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
        // On failure, a list already shown stays in place with a toast; otherwise the no-network
        // view is shown.
        mBinding.srlRefresh.finishRefresh();
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            ToastUtils.showShort(getString(R.string.load_data_fail));
            mBinding.empty.llNoData.setVisibility(View.GONE);
            mBinding.rclList.setVisibility(View.VISIBLE);
        } else {
            showNoData(true);
        }
    }

    private void showNoData(boolean isNoNet) {
        mBinding.empty.llNoData.setVisibility(View.VISIBLE);
        if (isNoNet) {
            mBinding.empty.ivNoData.setImageResource(R.mipmap.ic_no_net);
            mBinding.empty.tvNoData.setText(getString(R.string.no_net));
        } else {
            mBinding.empty.ivNoData.setImageResource(R.mipmap.ic_no_comment);
            mBinding.empty.tvNoData.setText(getString(R.string.no_barrage));
        }
    }

    public interface OnCommentClick {
        void sendAtToSb(String name);

        void sendCommentToSb(String hintText, NewsCommentBean newsCommentBean);
    }

    @Override
    public void onDestroyView() {
        // Removes the pending first-load scroll so it cannot run after the view is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
