/*
 * Shows a bottom-sheet dialog that lists comments for one item, fetched page by page from
 * RemoteTokenRepository, and lets the user open replies, copy or report a comment, or start a new
 * comment. onCreate must run setUpWindow before initClick, because setUpWindow creates
 * mCommentAdapter and initClick registers listeners on it. The refresh gesture resets mPage and
 * reloads. Load-more requests the page at mPage, and getCommentListSuccess merges each result and
 * advances mPage. Comment input, slide offsets, dismissal, volume keys and reply taps are handed
 * to the OnCommentDialogShow host, which owns the actual input UI.
 */
package com.welmenia.scfocus.ui.sheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.DialogCommentsBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.adapter.FatherCommentAdapter;
import com.welmenia.scfocus.ui.dialog.CommentDetailDialog;
import com.welmenia.scfocus.ui.dialog.CopyAndReportDialog;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UserManager;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoCommentsDialog extends BottomSheetDialog {

    private Activity mActivity;
    private String mItemId;
    private ItemTypeEnum itemType;

    private OnCommentDialogShow mOnCommentDialogShow;

    /**
     * Assigned in setUpWindow during onCreate. dismiss reads it without a null check, so it relies
     * on onCreate having run.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    /**
     * The rows the adapter shows. A first page replaces this reference with the returned list, and
     * later pages append to it.
     */
    private List<NewAllCommentsListVo> mCommentModels;
    private LinearLayoutManager mLlCommentManager;
    private FatherCommentAdapter mCommentAdapter;
    private CompositeDisposable mDisposable;

    /**
     * Page size sent with every comment request.
     */
    private static final int SIZE = 10;
    /**
     * Zero-based index of the next page to request. It is reset to 0 by a refresh and incremented
     * only when a page returns at least one comment.
     */
    private int mPage = 0;
    DialogCommentsBinding binding;

    public ShortVideoCommentsDialog(Activity activity, String mItemId, ItemTypeEnum itemType, OnCommentDialogShow onCommentDialogShow) {
        super(activity, R.style.BottomNoDarkDialog);
        mActivity = activity;
        this.mItemId = mItemId;
        this.mOnCommentDialogShow = onCommentDialogShow;
        this.itemType = itemType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommentsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setUpWindow();
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Leaves the screen height minus the status bar and a full-width 16:9 area. For example,
        // on a 1080x2400 screen with an 80 px status bar, 1080 * 9 / 16 = 607 in integer math, so
        // the height is 2400 - 80 - 607 = 1713.
        int height = ScreenUtils.getScreenHeight(mActivity) - ScreenUtils.getStatusBarHeight(mActivity) - ScreenUtils.getScreenWidth(mActivity) * 9 / 16;
        lp.height = height;
        lp.gravity = Gravity.BOTTOM;
        // 宽高设置完之后再通过类似这句代码执行设置
        window.setAttributes(lp);
        //弹窗高度
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) binding.rlContent.getLayoutParams();
        // Shrinks the content container below the window height by whatever ScreenUtils.getTrueDp
        // returns for 85.
        frameParams.height = height - ScreenUtils.getTrueDp(mActivity, 85);
        //初始化弹窗参数设置
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(true);//跳过折叠状态 直接滑动到最大屏幕高度
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Forwards every drag offset so the host can react while the sheet moves.
                mOnCommentDialogShow.onSlide(slideOffset);
            }
        });
        // Opens fully expanded instead of at the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mCommentAdapter = new FatherCommentAdapter(mActivity, itemType.getValue(),mItemId);
        mLlCommentManager = new LinearLayoutManager(mActivity);
        binding.rclComment.setLayoutManager(mLlCommentManager);
        binding.rclComment.setAdapter(mCommentAdapter);

        // Starts the refresh gesture, whose listener (set in initClick) calls initData and loads
        // page 0.
        binding.srlRefresh.autoRefresh();
    }

    /**
     * initData
     * 初始化数据
     */
    private void initData() {
        mPage = 0;
        getCommentData();
    }

    private void initClick() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvInputComment.setOnClickListener(v -> {
            // Guests are sent to login instead of getting the comment input.
            if (!UserManager.getInstance().isLoginS()) {
                LoginActivity.startActivity(mActivity);
                return;
            }
            mOnCommentDialogShow.showDialog();
        });

        mCommentAdapter.setOnItemClickListener(new FatherCommentAdapter.OnItemClickListener() {
            @Override
            public void onMoreLongClick(NewAllCommentsListVo receiverIncomeBean) {
                // A long press offers copy or report for that comment's text and id.
                CopyAndReportDialog dialog = new CopyAndReportDialog(mActivity, receiverIncomeBean.getComment().getContent(),
                        receiverIncomeBean.getComment().getId());
                dialog.show();
            }

            @Override
            public void onSendCommentClick(NewAllCommentsListVo vo) {
                mOnCommentDialogShow.onCommentClick(vo);
            }

            @Override
            public void onCommentSonMoreClick(NewAllCommentsListVo cookCommentBean) {
                // Opens the full reply thread for this top-level comment.
                new CommentDetailDialog(mActivity, cookCommentBean, mItemId,itemType.getValue()).show();

            }

            @Override
            public void onCommentSonClick(String commentId, NewsCommentBean fatherCookCommentBean) {
                mOnCommentDialogShow.onCommentSonClick(commentId, fatherCookCommentBean);

            }
        });

        binding.empty.llNoData.setOnClickListener(v -> binding.srlRefresh.autoRefresh());
        // A pull-to-refresh always restarts from page 0. A load-more fetches whatever page mPage
        // currently points to.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> initData());
        binding.empty.llNoData.setOnClickListener(v -> binding.srlRefresh.autoRefresh());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> getCommentData());

    }

    public void getCommentData() {
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks may touch views. Each subscription is tracked so dismiss can cancel it.
        Single<CommonResponse<List<NewAllCommentsListVo>>> newsShareList = RemoteTokenRepository.getInstance().getHotComments(mPage, SIZE, itemType.getValue(), mItemId);
        newsShareList
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewAllCommentsListVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(CommonResponse<List<NewAllCommentsListVo>> cookCommentResultModelHttpResult) {
                        getCommentListSuccess(cookCommentResultModelHttpResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDataFail();
                    }
                });
    }

    //刷新评论数据
    public void updateFakeComment(String commentContent) {
        // Inserts a local placeholder for the comment just posted, so it shows at the top without
        // a reload. The placeholder carries id "-1", the current time and the user's avatar, name
        // and id from UserManager.
        binding.rclComment.setVisibility(View.VISIBLE);
        binding.empty.llNoData.setVisibility(View.GONE);

        NewUserBean newUserBean = new NewUserBean();
        newUserBean.setAvatar(UserManager.getInstance().getUser().getAvatar());
        newUserBean.setUserName(UserManager.getInstance().getUser().getNickName());
        newUserBean.setUserId(UserManager.getInstance().getUser().getUserId());

        NewsCommentBean fatherContentCommentfakeBean = new NewsCommentBean();
        fatherContentCommentfakeBean.setId("-1");
        fatherContentCommentfakeBean.setCreateTime(TimeUtil.longToString(System.currentTimeMillis()));
        fatherContentCommentfakeBean.setContent(commentContent);
        fatherContentCommentfakeBean.setUser(newUserBean);
        NewAllCommentsListVo receiverIncomeBean = new NewAllCommentsListVo();
        receiverIncomeBean.setComment(fatherContentCommentfakeBean);

        if (mCommentModels == null) {
            mCommentModels = new ArrayList<>();
        }
        // Prepends to the shared list. mPage is unchanged, so the next load-more still requests
        // the following server page.
        mCommentModels.add(0, receiverIncomeBean);
        mCommentAdapter.addData(mCommentModels);
        binding.rclComment.scrollToPosition(0);
    }

    private void addDisposable(Disposable d) {
        // Created on first use and then reused for every later request.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(d);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void getCommentListSuccess(List<NewAllCommentsListVo> cookCommentModels) {
        // Every successful response ends a running refresh, even when it is a load-more result.
        binding.srlRefresh.finishRefresh();
        // An empty first page shows the "no comment" state. An empty later page only means there
        // is nothing more to load.
        if (!ListUtils.isListValued(cookCommentModels) && mPage == 0) {
            binding.rclComment.setVisibility(View.GONE);
            showNoData(Constants.NO_COMMENT);
            return;
        } else {
            binding.rclComment.setVisibility(View.VISIBLE);
            binding.empty.llNoData.setVisibility(View.GONE);
        }

        if (!ListUtils.isListValued(cookCommentModels)) {
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
        } else {
            //处理用户点赞数据
            for (int i = 0; i < cookCommentModels.size(); i++) {
                // Overlays the like flag from the local like history, keyed by comment id and the
                // COMMENT type. Comments with no local record keep the server's value.
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao()
                        .queryById(cookCommentModels.get(i).getComment().getId(), ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null) {
                    cookCommentModels.get(i).getComment().setLike(likeHistoryModel.getIsLike());
                }
            }
            // For example, page 0 returns 10 comments, so the list holds 10 and mPage becomes 1. A
            // load-more then returns 4, giving 14 with mPage 2. An empty reply after that triggers
            // finishLoadMoreWithNoMoreData.
            if (mPage == 0) {
                mCommentModels = cookCommentModels;
            } else {
                mCommentModels.addAll(cookCommentModels);
                binding.srlRefresh.finishLoadMore();
            }
            mPage++;
            mCommentAdapter.setData(mCommentModels);
        }
    }

    /**
     * Callbacks the host implements. The dialog calls showDialog when a logged-in user taps the
     * input, onSlide during drags, onDismiss on dismissal, onDialogKeyDown for volume keys, and
     * onCommentClick or onCommentSonClick from adapter taps.
     */
    public interface OnCommentDialogShow {
        void showDialog();

        void onSlide(float slideOffset);

        void onDismiss();

        void onDialogKeyDown(int keyCode, KeyEvent event);

        void onCommentClick(NewAllCommentsListVo receiverIncomeBean);

        void onCommentSonClick(String replyId, NewsCommentBean receiverCommentBean);
    }

    @Override
    public void dismiss() {
        // Cancels any in-flight request so its callbacks do not update views after dismissal.
        if (mDisposable != null) mDisposable.dispose();
        // The host's onDismiss is skipped when the sheet is already in STATE_HIDDEN.
        if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mOnCommentDialogShow.onDismiss();
        }
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys are forwarded only while the video manager reports a nonzero playback
            // position, and they clear the mute flag first.
            if (GSYVideoManager.instance().getCurrentPosition() != 0) {
                ConstantHolder.getInstance().setMute(false);
                mOnCommentDialogShow.onDialogKeyDown(keyCode, event);
            }
        }
        // The key always reaches the default handling as well, whether or not it was forwarded.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * showNoData
     *
     * @param type 0无网络 1 暂无内容 2暂无评论
     */
    public void showNoData(int type) {
        // The panel becomes visible for any type. A type matching none of the three constants
        // keeps the previous icon and text.
        binding.empty.llNoData.setVisibility(View.VISIBLE);
        if (type == Constants.NO_NET) {
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_net);
            binding.empty.tvNoData.setText(mActivity.getString(R.string.no_net));
        } else if (type == Constants.NO_CONTENT) {
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_content);
            binding.empty.tvNoData.setText(mActivity.getString(R.string.no_content));
        } else if (type == Constants.NO_COMMENT) {
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_comment);
            binding.empty.tvNoData.setText(mActivity.getString(R.string.no_comment));
        }
    }

    /**
     * getDataFail
     * 获取数据失败
     */
    public void getDataFail() {
        // Ends whichever gesture is running, marking a load-more as failed. Unless a load-more
        // failed, it then shows the no-network state.
        if (binding.srlRefresh.getState() == RefreshState.Refreshing) {
            binding.srlRefresh.finishRefresh();
        } else if (binding.srlRefresh.getState() == RefreshState.Loading) {
            binding.srlRefresh.finishLoadMore(false);
            return;
        }
        showNoData(Constants.NO_NET);
    }
}
