/*
 * Shows the comments for one item in a bottom sheet that fills the screen below a 16:9 video area,
 * loading them page by page from RemoteTokenRepository. A refresh resets mPage to 0, and
 * getCommentData fetches on an io thread and delivers on the main thread to getCommentListSuccess
 * or getDataFail. getCommentListSuccess merges locally stored like states into the page, grows
 * mCommentModels and pushes it to FatherCommentAdapter, or shows an empty view. Taps on comments,
 * replies and the input box are handed to the OnCommentDialogShow callback, which also receives
 * slide offsets, volume keys and dismissal. Pending requests are kept in a CompositeDisposable
 * that is disposed when the sheet is dismissed.
 */
package com.welmenia.scfocus.ui.sheet;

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

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DouCommentsDialog extends BottomSheetDialog {
    /**
     * Page size sent with every request; a page shorter than this does not by itself stop paging,
     * only an empty page does.
     */
    private static final int SIZE = 10;
    /**
     * Flags accepted by showNoData to pick the empty-view icon and text; only NO_NET and
     * NO_COMMENT are passed within this class.
     */
    private static final int NO_NET = 0;
    private static final int NO_DATA = 1;
    private static final int NO_COMMENT = 2;
    DialogCommentsBinding binding;
    private BottomSheetBehavior<FrameLayout> behavior;
    private LinearLayoutManager mLlCommentManager;
    private FatherCommentAdapter mCommentAdapter;
    /**
     * Index of the next page to request, starting at 0; initData resets it and
     * getCommentListSuccess increments it only after a non-empty page, so an empty or failed load
     * asks for the same page again.
     */
    private int mPage = 0;

    private Activity mActivity;
    private String mItemId;
    private OnCommentDialogShow mOnCommentDialogShow;
    /**
     * All comments currently shown, in display order; null until the first non-empty page or the
     * first local comment arrives. Page 0 replaces it with the response list itself, later pages
     * append to it.
     */
    private List<NewAllCommentsListVo> mCommentModels;
    /**
     * Created lazily by addDisposable and disposed in dismiss; after that, RxJava's
     * CompositeDisposable disposes anything added to it at once.
     */
    private CompositeDisposable mDisposable;

    /**
     * The activity is kept for sizing, resource strings and launching other screens, and itemId
     * selects whose comments are loaded; the callback must be non-null because it is called
     * without checks.
     */
    public DouCommentsDialog(Activity activity, String itemId, OnCommentDialogShow onCommentDialogShow) {
        super(activity, R.style.BottomNoDarkDialog);
        this.mActivity = activity;
        this.mItemId = itemId;
        this.mOnCommentDialogShow = onCommentDialogShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        // initClick must run after setUpWindow, which creates mCommentAdapter; with the order
        // swapped, setting the item listener would throw a NullPointerException.
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 屏幕高度减去状态栏高度和16:9视频区域的高度
        int height = ScreenUtils.getScreenHeight(mActivity) - ScreenUtils.getStatusBarHeight(mActivity) - (ScreenUtils.getScreenWidth(mActivity) * 9 / 16);
        // With a 1080 x 2340 screen and an 80 px status bar, the video area is 1080 * 9 / 16 = 607
        // with integer division, so the window is 2340 - 80 - 607 = 1653 px tall.
        layoutParams.height = height;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // The Material design_bottom_sheet container exists only after setContentView, which is
        // why setUpWindow runs after it in onCreate.
        FrameLayout bottomSheet = getDelegate().findViewById(com.welmenia.scfocus.R.id.design_bottom_sheet);
        FrameLayout.LayoutParams childlayoutParams = (FrameLayout.LayoutParams) binding.rlContent.getLayoutParams();
        // The list area is shorter than the window by whatever ScreenUtils.getTrueDp returns for
        // 85, leaving that space for the rest of the layout.
        childlayoutParams.height = height - ScreenUtils.getTrueDp(mActivity, 85);
        behavior = BottomSheetBehavior.from(bottomSheet);
        // 设置全屏展开
        behavior.setSkipCollapsed(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {

            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                // Every slide offset is forwarded unchanged to the host callback.
                mOnCommentDialogShow.onSlide(v);
            }
        });
        // Starts fully expanded; with skipCollapsed set, dragging down goes to hidden instead of
        // stopping at a collapsed height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        mCommentAdapter = new FatherCommentAdapter(mActivity, 1, mItemId);
        mLlCommentManager = new LinearLayoutManager(mActivity);
        binding.rclComment.setLayoutManager(mLlCommentManager);
        binding.rclComment.setAdapter(mCommentAdapter);
        // The first load is started through the refresh layout rather than by calling
        // getCommentData directly, so it runs through initData and shows the refresh indicator.
        binding.srlRefresh.autoRefresh();
    }

    /**
     * Full reload: page 0 makes getCommentListSuccess replace mCommentModels instead of appending
     * to it.
     */
    private void initData() {
        mPage = 0;
        getCommentData();
    }

    private void initClick() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvInputComment.setOnClickListener(v -> {
            // Writing a comment needs a logged-in user; otherwise the login screen opens and the
            // dialog stays where it is.
            if (UserManager.getInstance().isLoginS()) {
                mOnCommentDialogShow.showDialog();
            } else {
                LoginActivity.startActivity(mActivity);
            }
        });
        mCommentAdapter.setOnItemClickListener(new FatherCommentAdapter.OnItemClickListener() {
                                                   @Override
                                                   public void onSendCommentClick(NewAllCommentsListVo itemData) {
                                                       // 回复父评论
                                                       mOnCommentDialogShow.onCommentClick(itemData);
                                                   }

                                                   @Override
                                                   public void onCommentSonClick(String commentId, NewsCommentBean sonReplyComment) {
                                                       // commentId 是爸爸的id
                                                       mOnCommentDialogShow.onCommentSonClick(commentId, sonReplyComment);
                                                   }

                                                   @Override
                                                   public void onCommentSonMoreClick(NewAllCommentsListVo itemData) {
                                                       // 点击局部加载更多进行跳转到评论详情页
                                                       CommentDetailDialog commentDetailDialog = new CommentDetailDialog(mActivity, itemData, mItemId, 1);
                                                       // The detail dialog opens on top of this one, which
                                                       // stays open underneath.
                                                       commentDetailDialog.show();
                                                   }

                                                   @Override
                                                   public void onMoreLongClick(NewAllCommentsListVo itemData) {
                                                       // A long press offers copy and report on the parent
                                                       // comment's own text and id.
                                                       new CopyAndReportDialog(mActivity, itemData.getComment().getContent(), itemData.getComment().getId()).show();
                                                   }
                                               }
        );
        // Tapping the empty view retries by starting a refresh, which resets paging through
        // initData.
        binding.empty.llNoData.setOnClickListener(v -> binding.srlRefresh.autoRefresh());
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        binding.empty.llNoData.setOnClickListener(v -> binding.srlRefresh.autoRefresh());
        // Load more requests mPage without resetting it, so it fetches the page after the last
        // non-empty one.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> getCommentData());

    }

    public void getCommentData() {
        // The request runs on an io thread and its result is delivered on the main thread, because
        // both outcomes update views.
        RemoteTokenRepository.getInstance().getHotComments(mPage, SIZE, 1, mItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewAllCommentsListVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so dismiss can cancel an in-flight request before it reaches the
                        // views.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewAllCommentsListVo>> listCommonResponse) {
                            // Any successful response is passed on; only its data list decides
                            // what is shown.
                            getCommentListSuccess(listCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request ends here.
                        getDataFail();
                    }
                });
    }

    /**
     * Shows a just-posted comment at the top without a reload. It is built locally with id "-1"
     * and the current user's avatar, nickname and id, so UserManager must hold a user.
     */
    public void updateFakeComment(String content) { //动态更新评论信息
        binding.rclComment.setVisibility(View.VISIBLE);
        binding.empty.llNoData.setVisibility(View.GONE);
        NewUserBean userBean = new NewUserBean();
        userBean.setAvatar(UserManager.getInstance().getUser().getAvatar());
        userBean.setUserName(UserManager.getInstance().getUser().getNickName());
        userBean.setUserId(UserManager.getInstance().getUser().getUserId());
        NewsCommentBean fakeCommentModel = new NewsCommentBean();
        fakeCommentModel.setId("-1");
        fakeCommentModel.setCreateTime(TimeUtil.longToString(System.currentTimeMillis()));
        fakeCommentModel.setContent(content);
        fakeCommentModel.setUser(userBean);
        NewAllCommentsListVo fakeModel = new NewAllCommentsListVo();
        fakeModel.setComment(fakeCommentModel);
        if (mCommentModels == null) {
            mCommentModels = new ArrayList<>();
        }
        // Index 0 puts it first; a later refresh that returns comments replaces mCommentModels
        // with server data, dropping this local entry.
        mCommentModels.add(0, fakeModel);
        mCommentAdapter.addData(mCommentModels);
        // Scrolls so the new comment is visible.
        binding.rclComment.scrollToPosition(0);
    }

    /**
     * Creates the container on first use so both the constructor path and later requests share
     * one.
     */
    private void addDisposable(Disposable d) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(d);
    }

    /**
     * 评论接口请求成功
     */
    private void getCommentListSuccess(List<NewAllCommentsListVo> newAllCommentsListVos) {
        binding.srlRefresh.finishRefresh();
        // An empty first page means there are no comments at all, so the list is hidden and the
        // no-comment view shown. For example, [] with mPage 0 lands here, while [] with mPage 2
        // ends paging below.
        if (!ListUtils.isListValued(newAllCommentsListVos) && mPage == 0) {
            binding.rclComment.setVisibility(View.GONE);
            showNoData(NO_COMMENT);
        } else {
            binding.rclComment.setVisibility(View.VISIBLE);
            binding.empty.llNoData.setVisibility(View.GONE);
            if (!ListUtils.isListValued(newAllCommentsListVos)) {
                binding.srlRefresh.finishLoadMoreWithNoMoreData();
            } else {
                for (int i = 0; i < newAllCommentsListVos.size(); i++) {
                    // Like state is overlaid from the local like history, keyed by comment id and
                    // the COMMENT item type; items with a stored record show the saved value,
                    // others keep the server value.
                    LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(
                            newAllCommentsListVos.get(i).getComment().getId(), ItemTypeEnum.COMMENT.getValue());
                    if (likeHistoryModel != null) {
                        newAllCommentsListVos.get(i).getComment().setLike(likeHistoryModel.getIsLike());
                    }
                }
                // Example: a first page of 10 sets mCommentModels to that list and mPage to 1; a
                // second page of 4 appends, giving 14 items and mPage 2.
                if (mPage == 0) {
                    mCommentModels = newAllCommentsListVos;
                } else {
                    mCommentModels.addAll(newAllCommentsListVos);
                    binding.srlRefresh.finishLoadMore();
                }
                mPage++;
                // The adapter always receives the full accumulated list, not just the new page.
                mCommentAdapter.setData(mCommentModels);
            }
        }
    }

    @Override
    public void dismiss() {
        // Disposing first cancels pending requests so their callbacks cannot touch the views after
        // dismissal.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // The host is told only when the sheet is not already hidden; behavior is set in
        // setUpWindow, so this relies on onCreate having run.
        if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mOnCommentDialogShow.onDismiss();
        }
        super.dismiss();
    }

    /**
     * 音量键按下且视频有播放进度时，取消静音并交给回调处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // A current position of 0 skips both steps; in every case the key still goes to the
            // default handling below.
            if (GSYVideoManager.instance().getCurrentPosition() != 0) {
                ConstantHolder.getInstance().setMute(false);
                mOnCommentDialogShow.onDialogKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only shows the empty view; callers hide the list themselves. A flag other than the three
     * constants makes the view visible with whatever icon and text it last had.
     */
    public void showNoData(int noDataFlag) {
        binding.empty.llNoData.setVisibility(View.VISIBLE);
        if (noDataFlag == NO_NET) {
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_net);
            binding.empty.tvNoData.setText(mActivity.getString(R.string.no_net));
        } else if (noDataFlag == NO_DATA) {
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_content);
            binding.empty.tvNoData.setText(mActivity.getString(R.string.no_content));
        } else if (noDataFlag == NO_COMMENT) {
            binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_comment);
            binding.empty.tvNoData.setText(mActivity.getString(R.string.no_comment));
        }
    }

    public void getDataFail() {
        // Only the operation currently running in the refresh layout is finished; the no-network
        // view is then shown unless a load-more failed.
        if (binding.srlRefresh.getState() == RefreshState.Refreshing) {
            binding.srlRefresh.finishRefresh();
        } else if (binding.srlRefresh.getState() == RefreshState.Loading) {
            binding.srlRefresh.finishLoadMore(false);
            return;
        }
        showNoData(NO_NET);
    }

    /**
     * Host callbacks; every method is invoked without a null check, so a host must implement all
     * of them.
     */
    public interface OnCommentDialogShow {
        void onCommentClick(NewAllCommentsListVo itemData);

        void onCommentSonClick(String commentId, NewsCommentBean sonReplyComment);

        void showDialog();

        void onDismiss();

        void onSlide(float v);

        void onDialogKeyDown(int keyCode, KeyEvent event);
    }
}
