/*
 * Bottom sheet listing the top-level comments of one item, with pull-to-refresh and load-more
 * paging. onCreate inflates the binding, sizes the window, builds the adapter and starts an
 * automatic refresh, then attaches the refresh and load-more listeners that call getCommentData.
 * Each page is fetched on an io thread and handled on the main thread, where getCommentListSuccess
 * merges it into mCommentModels and advances the mTimeStr cursor. Comment input, replies and
 * sub-comment taps go to the OnCommentDialogShow owner, and dismiss disposes any pending request.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.DialogPlayBackCommentsBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.adapter.FatherCommentAdapter;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PlayBackCommentsDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    DialogPlayBackCommentsBinding binding;
    private CompositeDisposable mDisposable;
    private String mItemId;
    private int mItemType;
    /**
     * Height in pixels taken off the display height in setUpWindow; the sheet covers what remains,
     * plus the status bar height.
     */
    private final int mHeight;
    /**
     * Number of comments requested per page.
     */
    private static final int SIZE = 10;
    /**
     * Paging cursor: empty means the next response is a first page, otherwise it holds the
     * createTime of the last loaded comment and is sent with the next request.
     */
    private String mTimeStr = "";


    private FatherCommentAdapter mCommentAdapter;
    private List<NewAllCommentsListVo> mCommentModels;
    private OnCommentDialogShow mOnCommentDialogShow;

    public PlayBackCommentsDialog(Activity activity, String itemId, ItemTypeEnum itemType, int height, OnCommentDialogShow onCommentDialogShow) {
        super(activity, R.style.BottomNoDarkDialog);
        mActivity = activity;
        mItemId = itemId;
        mHeight = height;
        mItemType = itemType.getValue();
        mOnCommentDialogShow = onCommentDialogShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPlayBackCommentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initData();
        initClick();
    }

    private void setUpWindow() {

        WindowManager manager = (WindowManager) mActivity.getSystemService(Activity.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Example: a 2000-pixel display, mHeight 600 and a 60-pixel status bar give a sheet 1460
        // pixels tall, anchored to the bottom by the gravity below.
        layoutParams.height = manager.getDefaultDisplay().getHeight() - mHeight + ScreenUtils.getStatusBarHeight(mActivity);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initData() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        mCommentAdapter = new FatherCommentAdapter(mActivity, ItemTypeEnum.TV_REVIEW.getValue(), mItemId);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mActivity);
        binding.rclComment.setLayoutManager(layoutmanager);
        binding.rclComment.setAdapter(mCommentAdapter);
        binding.srlRefresh.autoRefresh();

        binding.tvInputComment.setOnClickListener(v -> {
            // Logged-out users are sent to login instead of the comment input.
            if (!UserManager.getInstance().isLoginS()) {
                LoginActivity.startActivity(mActivity);
            } else {
                mOnCommentDialogShow.showDialog();
            }
        });

        mCommentAdapter.setOnItemClickListener(new FatherCommentAdapter.OnItemClickListener() {
            @Override
            public void onMoreLongClick(NewAllCommentsListVo model) {
                // Long-press opens copy and report actions for this comment's content and id.
                new CopyAndReportDialog(mActivity, model.getComment().getContent(), model.getComment().getId()).show();
            }

            @Override
            public void onSendCommentClick(NewAllCommentsListVo model) {
                mOnCommentDialogShow.onCommentClick(model);
            }

            @Override
            public void onCommentSonMoreClick(NewAllCommentsListVo model) {
                // Opens the reply thread of this comment in its own dialog.
                new CommentDetailDialog(mActivity, model, mItemId, ItemTypeEnum.TV_REVIEW.getValue()).show();
            }

            @Override
            public void onCommentSonClick(String msg, NewsCommentBean newsCommentBean) {
                mOnCommentDialogShow.onCommentSonClick(msg, newsCommentBean);
            }
        });

    }

    private void initClick() {

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Clearing the cursor makes getCommentListSuccess treat the response as a fresh first
            // page that replaces the list.
            mTimeStr = "";
            getCommentData(true);
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            getCommentData(false);
        });
    }

    //分页加载一级评论
    public void getCommentData(boolean isRefresh) {
        // The request carries the current cursor and page size; subscribing on io and observing on
        // the main thread lets the callbacks touch the views directly.
        RemoteTokenRepository.getInstance().getParentComments(mTimeStr, SIZE, mItemType, mItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewAllCommentsListVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so dismiss can cancel any request still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewAllCommentsListVo>> listBaseResponse) {
                        getCommentListSuccess(listBaseResponse.getData(), isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh shows the no-network placeholder only when nothing is
                        // loaded yet, so comments already on screen stay visible; a failed
                        // load-more just stops the footer.
                        if (isRefresh) {
                            binding.srlRefresh.finishRefresh(false);
                            if (!ListUtils.isListValued(mCommentModels)) {
                                binding.rclComment.setVisibility(View.GONE);
                                showNoData(Constants.NO_NET);
                            }
                        } else {
                            binding.srlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    private void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    /**
     * Three outcomes: an empty first page shows the no-comment placeholder, an empty later page
     * marks the list as complete, and a non-empty page restores likes, replaces or extends
     * mCommentModels and moves the cursor.
     */
    private void getCommentListSuccess(List<NewAllCommentsListVo> data, boolean isRefresh) {
        binding.srlRefresh.finishRefresh();
        if (!ListUtils.isListValued(data) && mTimeStr.equals("")) {
            binding.rclComment.setVisibility(View.GONE);
            showNoData(Constants.NO_COMMENT);
        } else {
            binding.rclComment.setVisibility(View.VISIBLE);
            binding.empty.llNoData.setVisibility(View.GONE);
            if (!ListUtils.isListValued(data)) {
                binding.srlRefresh.finishLoadMoreWithNoMoreData();
                return;
            }

            List<NewAllCommentsListVo> finalNewsDataList = data;
            for (int x = 0; x < finalNewsDataList.size(); x++) {
                // Each comment's like flag is replaced with the like history stored locally under
                // its id and the COMMENT type, so the locally recorded like state is what the list
                // shows.
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(finalNewsDataList.get(x).getComment().getId(), ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null) {
                    finalNewsDataList.get(x).getComment().setLike(likeHistoryModel.getIsLike());
                }
            }

            // A first page becomes mCommentModels itself; later pages are appended to that same
            // list and end the load-more footer.
            if (mTimeStr.equals("")) {
                mCommentModels = finalNewsDataList;
            } else {
                mCommentModels.addAll(finalNewsDataList);
                binding.srlRefresh.finishLoadMore();
            }
            // Example: if the last of ten returned comments has createTime T, the next
            // getCommentData call sends T as the cursor.
            mTimeStr = mCommentModels.get(mCommentModels.size() - 1).getComment().getCreateTime();
            mCommentAdapter.setData(mCommentModels);
            // After a successful refresh pull-to-refresh is disabled, leaving load-more as the
            // only way to fetch further pages.
            if (isRefresh) {
                binding.srlRefresh.setEnableRefresh(false);
            }
        }
    }

    @Override
    public void dismiss() {
        // mDisposable exists only once a request has subscribed, hence the null check before
        // disposing.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.dismiss();
    }

    /**
     * Shows the placeholder and picks its icon and text by type; a type matching none of the three
     * constants leaves the previous icon and text.
     */
    public void showNoData(int type) {
        binding.empty.llNoData.setVisibility(View.VISIBLE);
        if (type == Constants.NO_NET) {
            //网络不好
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_net);
            binding.empty.tvNoData.setText(mActivity.getString(R.string.no_net));
        } else if (type == Constants.NO_CONTENT) {
            //暂无内容
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_content);
            binding.empty.tvNoData.setText(mActivity.getString(R.string.no_content));
        } else if (type == Constants.NO_COMMENT) {
            //暂无评论
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_comment);
            binding.empty.tvNoData.setText(mActivity.getString(R.string.no_comment));
        }
    }


    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
    }

    /**
     * Implemented by the dialog's owner: showDialog opens comment input for a logged-in user,
     * onCommentClick handles replying to a top-level comment, onCommentSonClick handles a tap on a
     * sub-comment with its message.
     */
    public interface OnCommentDialogShow {

        void showDialog();

        void onCommentClick(NewAllCommentsListVo model);

        void onCommentSonClick(String msg, NewsCommentBean newsCommentBean);

    }
}
