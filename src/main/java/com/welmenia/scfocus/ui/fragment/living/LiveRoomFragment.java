/*
 * Runs a live room's chat list. Pages of older messages come from LiveRoomPresenter on
 * pull-to-refresh, while addData pushes new or edited messages in as they arrive. Every item lives
 * in mNewsCommentBeans, which the adapter shows: older pages are put in front and pushed messages
 * are appended at the bottom. mTimeStr carries the time of the topmost loaded row into the next
 * request as its paging cursor. The empty view doubles as a retry button and shows either a
 * no-content or a no-network state.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.model.LiveRoomCommentModel;
import com.welmenia.scfocus.databinding.FragmentChatRoomBinding;
import com.welmenia.scfocus.ui.adapter.LiveRoomAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.presenter.LiveRoomPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveRoomContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播聊天室
 */

public class LiveRoomFragment extends BaseMVPFragment<LiveRoomPresenter> implements LiveRoomContract.View {

    FragmentChatRoomBinding mBinding;
    private LinearLayoutManager mLayoutManager;
    private LiveRoomAdapter mChatRoomAdapter;
    /**
     * Paging cursor sent with each request. It is empty before the first page, and after that
     * holds the time of the topmost row of the last page received.
     */
    private String mTimeStr = "";
    private String mLiveId;
    private boolean isBlackBg; //是否为黑色背景，是则文字显示白色
    /**
     * Backing list handed to the adapter. It stays null until the first page or pushed message,
     * and getRoomDataSuccess uses that null to tell the first load from later ones.
     */
    private List<LiveRoomCommentModel> mNewsCommentBeans;
    /**
     * Created lazily for the delayed first scroll. onDestroyView clears it so a pending scroll
     * does not run after the view is gone.
     */
    private Handler mHandler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentChatRoomBinding.inflate(inflater, container, false);

        Bundle extras = getArguments();
        // liveId keys every request. isBlackBg goes to the adapter and to the empty-view colours,
        // and defaults to false when absent.
        mLiveId = extras.getString("liveId");
        isBlackBg = extras.getBoolean("isBlackBg");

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
        mLayoutManager = new LinearLayoutManager(getActivity());
        mChatRoomAdapter = new LiveRoomAdapter(getActivity(), isBlackBg);
        mBinding.rclList.setLayoutManager(mLayoutManager);
        mBinding.rclList.setAdapter(mChatRoomAdapter);
        // Each pull asks for 20 rows older than mTimeStr. The autoRefresh call below fires the
        // first request as the view opens.
        mBinding.srlRefresh.setOnRefreshListener(refreshLayout -> mPresenter.getRoomData(mLiveId, 20, mTimeStr));
        mBinding.srlRefresh.autoRefresh();
    }

    private void initListener() {
        // Tapping the empty view retries through the same refresh path.
        mBinding.empty.llNoData.setOnClickListener(view -> mBinding.srlRefresh.autoRefresh());
    }

    /**
     * Entry point for pushed messages, which may arrive off the main thread, so all work is posted
     * to the UI thread. isEdit 1 replaces a message by id, and any other value appends. Calls made
     * before initView has created the adapter are dropped.
     */
    public void addData(LiveRoomCommentModel bean, int isEdit) {
        getActivity().runOnUiThread(() -> {
            if (mChatRoomAdapter != null) {
                if (isEdit == 1) {
                    dataUpdate(bean);
                } else {
                    if (mNewsCommentBeans == null) {
                        mNewsCommentBeans = new ArrayList<>();
                    }
                    mNewsCommentBeans.add(bean);
                    mChatRoomAdapter.setData(mNewsCommentBeans);
                    //当前屏幕处于最底部
                    if (ListUtils.isSlideToBottom(mBinding.rclList)) {
                        // The list follows the new message only when the reader was already at the
                        // bottom, so reading older history is not interrupted.
                        mBinding.rclList.smoothScrollToPosition(mChatRoomAdapter.getItemCount() - 1);
                    }
                    // A first pushed message also replaces an empty state.
                    mBinding.empty.llNoData.setVisibility(View.GONE);
                    mBinding.rclList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Replaces the first message with the same id in place, keeping its position, and redraws the
     * list. The adapter only ever shows mNewsCommentBeans, so the shown item changes too. An id
     * that matches nothing leaves the list unchanged.
     */
    private void dataUpdate(LiveRoomCommentModel bean) {
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            for (int i = 0; i < mNewsCommentBeans.size(); i++) {
                if (TextUtils.equals(mNewsCommentBeans.get(i).getId(), bean.getId())) {
                    mNewsCommentBeans.set(i, bean);
                    break;
                }
            }
        }
        mChatRoomAdapter.setData(mNewsCommentBeans);
    }

    @Override
    public void getRoomDataSuccess(List<LiveRoomCommentModel> rows) {
        // The refresh spinner stops before the result is checked, so it stops whether or not rows
        // came back.
        mBinding.srlRefresh.finishRefresh();

        if (ListUtils.isListValued(rows)) {
            // Null rows are removed from back to front, so a removal never shifts an index still
            // to be visited.
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i) == null)
                    rows.remove(i);
            }
            // After the reverse, rows.get(0) is the row that ends up at the top of the list, and
            // its time becomes the next cursor.
            Collections.reverse(rows);
            mTimeStr = String.valueOf(rows.get(0).getTime());
            boolean isRefresh = false;
            if (mNewsCommentBeans == null) {
                mNewsCommentBeans = new ArrayList<>();
                isRefresh = true;
            }
            int size = rows.size();
            // Older rows go in front of what is already shown. For example, 10 shown plus a page
            // of 20 gives 30 items, with the new page at positions 0 to 19.
            mNewsCommentBeans.addAll(0, rows);
            if (isRefresh) {
                // On the first page the adapter is fully rebound, and the jump to the last item
                // runs after 200 ms on mHandler so onDestroyView can cancel it.
                mChatRoomAdapter.setData(mNewsCommentBeans);
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                //此处没有采用SmoothScrollToPosition
                //而是采取直接定位到某个位置的方式
                mHandler.postDelayed(() -> mLayoutManager.scrollToPositionWithOffset(mChatRoomAdapter.getItemCount() - 1, 0), 200);
            } else {
                // On later pages the adapter gets the start 0 and count size of the inserted
                // block. The list then scrolls to size - 1, the new page's last row, just above
                // the previously topmost message.
                mChatRoomAdapter.setData(mNewsCommentBeans, 0, size);
                mBinding.rclList.smoothScrollToPosition(size - 1);
            }
        }
        //第一次进来的时候，mNewsCommentBeans为空且rows也为空，显示空页面
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            mBinding.empty.llNoData.setVisibility(View.GONE);
            mBinding.rclList.setVisibility(View.VISIBLE);
        } else {
            // false selects the no-content state, not the no-network one.
            showNoData(false);
        }
    }

    @Override
    public void getRoomDataFail() {
        mBinding.srlRefresh.finishRefresh();
        //第一次进来的时候，mNewsCommentBeans为空，显示空页面
        //当mNewsCommentBeans不为空的时候，显示toast
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            // With messages already shown, a failure keeps them visible and only shows a toast.
            ToastUtils.showShort(getString(R.string.load_data_fail));
            mBinding.empty.llNoData.setVisibility(View.GONE);
            mBinding.rclList.setVisibility(View.VISIBLE);
        } else {
            showNoData(true);
        }
    }

    /**
     * isNet picks the no-network image and text, otherwise the no-content pair, and isBlackBg sets
     * the text colour. The list's own visibility is not changed here.
     */
    private void showNoData(boolean isNet) {
        mBinding.empty.llNoData.setVisibility(View.VISIBLE);
        if (isNet) {
            mBinding.empty.ivNoData.setImageResource(R.mipmap.ic_no_net);
            mBinding.empty.tvNoData.setText(getString(R.string.no_net));
        } else {
            mBinding.empty.ivNoData.setImageResource(R.mipmap.ic_no_content);
            mBinding.empty.tvNoData.setText(getString(R.string.no_data));
        }
        if (isBlackBg) {
            mBinding.empty.tvNoData.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_white));
        } else {
            mBinding.empty.tvNoData.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
        }
    }

    @Override
    public void getCommentListSuccess(List<NewsCommentBean> newsCommentBeans) {

    }

    @Override
    public void onDestroyView() {
        // Pending delayed scrolls are dropped before the view goes away, because they reach into
        // mLayoutManager and the adapter.
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
