/*
 * A dialog anchored to the bottom of the screen shows a radio channel's comment stream. It loads
 * comments through pull-to-refresh and lets a logged-in user post, reply, copy or report a
 * comment, or send a super-like. onCreate sizes the window, wires the list and listeners, and
 * calls autoRefresh to start the first fetch. Each fetch sends the createTime cursor in mTimeStr.
 * Returned pages are reversed, given their locally stored like state, and put at the front of the
 * shared list mNewsCommentBeans that the adapter displays. All network subscriptions go into one
 * CompositeDisposable, and dismiss disposes it.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.DialogRadioCommentBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.adapter.ChatRoomAdapter;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RadioCommentsDialog extends Dialog implements View.OnClickListener {
    DialogRadioCommentBinding binding;
    private final Activity mActivity;
    private LinearLayoutManager mLlCommentManager;

    private CompositeDisposable mDisposable;
    private ChatRoomAdapter mChatRoomAdapter;
    /**
     * Stays null until the first non-empty page arrives, so null means nothing has loaded yet. The
     * fetch error path and the empty-state check both depend on this.
     */
    private List<NewsCommentBean> mNewsCommentBeans;
    private Handler mHandler;
    public CommentDialog mCommentDialog;

    /**
     * Window height applied in setUpWindow. The width always fills the screen.
     */
    private final int mHeight;
    private final TvDetailModel mTvDetailModel;

    /**
     * Paging cursor, sent as the time argument of each fetch. It stays "" until a non-empty page
     * arrives, then holds the createTime of that page's first item after reversal.
     */
    private String mTimeStr = "";

    public RadioCommentsDialog(Activity activity, TvDetailModel tvDetailModel, int height) {
        super(activity, R.style.BottomNoDarkDialog);
        this.mActivity = activity;
        this.mHeight = height;
        this.mTvDetailModel = tvDetailModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRadioCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initData();
    }

    private void setUpWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = mHeight;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void initData() {
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.tvTitle.setText(mActivity.getString(R.string.tv_barrage_room));

        mChatRoomAdapter = new ChatRoomAdapter(mActivity);
        mLlCommentManager = new LinearLayoutManager(mActivity);
        binding.rclComment.setLayoutManager(mLlCommentManager);
        binding.rclComment.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(mActivity, 16)));
        binding.rclComment.setAdapter(mChatRoomAdapter);
        // Each pull sends the current cursor, a limit of 20, channelType 5 and this channel's id.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> getBarrageData(
                mTimeStr,
                20,
                5,
                mTvDetailModel.getChannelId()
        ));

        // Triggers the refresh listener once without a user drag, so the first fetch goes out with
        // the empty cursor.
        binding.srlRefresh.autoRefresh();

        binding.tvInputComment.setOnClickListener(view -> {
            // Logged-out users are sent to login and no input dialog opens.
            if (!UserManager.getInstance().isLoginS()) {
                LoginActivity.startActivity(mActivity);
            } else {
                mCommentDialog = new CommentDialog(mActivity, null, content -> {
                    sendComment(mTvDetailModel.getChannelId(), ItemTypeEnum.RADIO.getValue(), content);
                });
                mCommentDialog.show();
            }
        });

        mChatRoomAdapter.setOnItemClickListener(new ChatRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewsCommentBean newsCommentBean) {
                // When the channel's allowComment is 0, taps and long presses on comments do
                // nothing.
                if (mTvDetailModel.getAllowComment() == 0) return;

                String content = mActivity.getString(R.string.answer_to, newsCommentBean.getUser().getUserName());
                mCommentDialog = new CommentDialog(mActivity, content, content1 -> {
                    // A reply passes the tapped comment's id as both commentId and replyId.
                    sendComment(newsCommentBean.getId(), newsCommentBean.getId(), mTvDetailModel.getChannelId(), ItemTypeEnum.RADIO.getValue(), content1);
                });
                mCommentDialog.show();
            }

            @Override
            public void onItemLongClick(NewsCommentBean newsCommentBean) {
                if (mTvDetailModel.getAllowComment() == 0) return;
                // The "@name " prefix goes to CopyAndReportDialog. If that dialog's callback
                // fires, the new CommentDialog is seeded with the text, and the posted content is
                // that text plus what the user typed. It is sent as a top-level comment with empty
                // ids.
                new CopyAndReportDialog(
                        mActivity,
                        "@" + newsCommentBean.getUser().getUserName() + " ",
                        true,
                        newsCommentBean.getContent(),
                        newsCommentBean.getId(),
                        text -> {
                            mCommentDialog = new CommentDialog(mActivity, text, content -> {
                                sendComment(mTvDetailModel.getChannelId(), ItemTypeEnum.RADIO.getValue(), text + content);
                            });
                            mCommentDialog.show();
                        }).show();
            }

            @Override
            public void onShowLikeAnim(String id) {
                // Super-likes are queued into SuperLikeHttpHelper rather than sent from here.
                CommentRequest commentRequest = new CommentRequest(ItemTypeEnum.RADIO.getValue(), id, mTvDetailModel.getChannelId());
                SuperLikeHttpHelper.getInstance().addData(commentRequest);
            }
        });

    }

    public void getBarrageData(String time, int limit, int channelType, String channelId) {
        // Work runs on the io scheduler and results arrive on the main thread, because both
        // callbacks update views.
        RemoteTokenRepository.getInstance().getLiveComments(
                        time, limit, channelType, channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewsCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewsCommentBean>> listCommonResponse) {
                        getCommentListSuccess(listCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.srlRefresh.finishRefresh();
                        // A failed fetch keeps any comments already shown visible. The no-network
                        // state appears only when nothing has been loaded.
                        if (ListUtils.isListValued(mNewsCommentBeans)) {
                            binding.empty.llNoData.setVisibility(View.GONE);
                            binding.rclComment.setVisibility(View.VISIBLE);
                        } else {
                            // no network
                            showNoData(Constants.NO_NET);
                        }
                    }
                });
    }

    private void sendComment(String channelId, int type, String content) {
        // Top-level comments use "" for both commentId and replyId.
        sendComment("", "", channelId, type, content);
    }

    private void sendComment(String commentId, String replyId, String channelId, int type, String content) {
        // Reads the stored user directly, so a user must be stored whenever a send path runs.
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest commentModel = new CommentRequest(commentId, replyId, channelId, type, content);
        commentModel.setUserId(userId);
        RemoteTokenRepository.getInstance().sendComment(commentModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // On a 401 the stored user is cleared and login opens. Other errors show
                        // a toast.
                        if (ErrorUtil.isOn401(e)) {
                            ToastUtils.showShort(mActivity.getString(R.string.login_401));
                            UserManager.getInstance().setUser(mActivity, null);
                            LoginActivity.startActivity(mActivity);
                        } else {
                            ToastUtils.showShort(mActivity.getString(R.string.comment_failed) + ErrorUtil.getError(e));
                        }
                    }
                });
    }

    private void getCommentListSuccess(List<NewsCommentBean> newsCommentBeans) {
        binding.srlRefresh.finishRefresh();

        boolean isNew = false;
        if (ListUtils.isListValued(newsCommentBeans)) {
            // Reversal reorders the page before the cursor is read. For example, a page [a, b, c]
            // becomes [c, b, a], and mTimeStr takes c's createTime.
            Collections.reverse(newsCommentBeans);
            mTimeStr = newsCommentBeans.get(0).getCreateTime();

            // 是否添加过点击赞...
            for (int i = 0; i < newsCommentBeans.size(); i++) {
                // Like history is looked up by comment id under the COMMENT type. isLike is
                // overwritten only where a local record exists.
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(
                        newsCommentBeans.get(i).getId(),
                        ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null)
                    newsCommentBeans.get(i).setLike(likeHistoryModel.getIsLike());
            }

            if (mNewsCommentBeans == null) {
                mNewsCommentBeans = new ArrayList<>();
                isNew = true;
            }
            // Each new page is inserted at index 0, so it appears above everything already in the
            // list.
            mNewsCommentBeans.addAll(0, newsCommentBeans);
            mChatRoomAdapter.setData(mNewsCommentBeans);
            // Only the first non-empty page scrolls the list. Later pages are inserted without
            // moving the list.
            if (isNew) {
                if (mHandler == null) mHandler = new Handler();
                // 延时前往最底部
                mHandler.postDelayed(() -> mLlCommentManager.scrollToPositionWithOffset(mChatRoomAdapter.getItemCount() - 1, 0), 200);
            }
        }

        // An empty page with earlier data still shows the list. The no-comment state appears only
        // if nothing has ever loaded.
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            binding.empty.llNoData.setVisibility(View.GONE);
            binding.rclComment.setVisibility(View.VISIBLE);
        } else {
            // no comments
            showNoData(Constants.NO_COMMENT);
        }
    }

    // type: 0 = no network, 1 = no content, 2 = no comments
    public void showNoData(int type) {
        // Only the empty view is shown here; the list's own visibility is left as it was. An
        // unmatched type keeps whatever image and text were set before.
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

    private void addDisposable(Disposable disposable) {
        // The composite is created on the first subscription.
        if (mDisposable == null) mDisposable = new CompositeDisposable();
        mDisposable.add(disposable);
    }

    @Override
    public void dismiss() {
        // Disposing first cancels any fetch or send still in flight, so its callbacks do not touch
        // this dialog's views after it closes.
        if (mDisposable != null) mDisposable.dispose();
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // The click is only reported to TrackInstrument.
        TrackInstrument.trackViewOnClick(view);
    }

    public interface OnCommentDialogShow {
        void showDialog();
    }
}
