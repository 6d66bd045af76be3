/*
 * Shows one top-level comment in a near-full-screen bottom dialog, pages its replies from the
 * server, and lets the user like the comment or its replies and post new replies. onCreate sizes
 * the window, builds the views, fills the header from the NewAllCommentsListVo passed in, and
 * wires the listeners. The refresh and load-more callbacks call getSonComment, whose result comes
 * back on the main thread into getCommentListSuccess or getCommentListFail. Those two share
 * mTimeStr, the paging cursor, and mNewsCommentBeans, the list the adapter shows. Replies are
 * typed in a CommentDialog and posted by sendComment, and likes are queued through
 * SuperLikeHttpHelper.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.blankj.utilcode.util.StringUtils;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.DialogCommentDetailBinding;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.adapter.InnerCommentAdapter;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailDialog extends Dialog implements View.OnClickListener {
    /**
     * Page size sent with every reply request, on refresh and on load-more alike.
     */
    private static final int SIZE = 20;
    DialogCommentDetailBinding binding;
    private Activity mActivity;
    private NewAllCommentsListVo mNewAllCommentsListVo;
    private String mItemId;
    private int mType;
    private CommentDialog mCommentDialog;
    private InnerCommentAdapter mInnerCommentAdapter;
    private CompositeDisposable mDisposable;
    /**
     * Creation time of the last reply received, used as the cursor for the next page; null asks
     * for the first page, and a refresh sets it back to null.
     */
    private String mTimeStr;
    /**
     * Replies accumulated across pages and handed to the adapter; stays null until a non-empty
     * page arrives and is set back to null by a refresh.
     */
    private List<NewsCommentBean> mNewsCommentBeans;
    private String topCommentId;

    public CommentDetailDialog(Activity activity, NewAllCommentsListVo newAllCommentsListVo, String newsId, int type) {
        super(activity, R.style.BottomNoDarkDialog);
        mActivity = activity;
        mNewAllCommentsListVo = newAllCommentsListVo;
        // The root comment id is read once here, so the passed object must already hold a comment;
        // it becomes the top comment id of every reply sent from an inner reply.
        topCommentId = newAllCommentsListVo.getComment().getId();
        mItemId = newsId;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        // initView has to run before initClick, because initClick registers a listener on the
        // adapter that initView creates.
        initView();
        initData();
        initClick();
        closeKeyBoard();
    }

    private void closeKeyBoard() {
        // Keeps the keyboard hidden when the dialog opens and makes the window resize when the
        // keyboard does appear, so the bottom of the dialog is not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setUpWindow() {
        WindowManager mWindowManager = (WindowManager) mActivity.getSystemService(
                Context.WINDOW_SERVICE);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the display height minus the status bar, so the dialog, anchored at the
        // bottom, ends just below the status bar.
        lp.height = mWindowManager.getDefaultDisplay().getHeight() - ScreenUtils.getStatusBarHeight(mActivity);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initClick() {
        binding.ivClose.setOnClickListener(this);
        binding.tvSendComment.setOnClickListener(this);
        binding.llNoData.setOnClickListener(this);
        mInnerCommentAdapter.setInnerCommentClickListener(new InnerCommentAdapter.OnInnerCommentClickListener() {
            @Override
            public void onCommentClick(NewsCommentBean newsCommentBean) {
                String hint = StringUtils.getString(R.string.answer_to, newsCommentBean.getUser().getUserName());
                // Replying to an inner reply sends that reply's id as the review id but keeps the
                // root comment as the top comment id, so the new reply stays in this thread.
                mCommentDialog = new CommentDialog(mActivity, hint, new CommentDialog.OnTextConfirmed() {
                    @Override
                    public void send(String content) {
                        //有回复
                        sendComment(newsCommentBean.getId(),topCommentId,mItemId,
                                mType, content);
                    }
                });
                mCommentDialog.show();
            }

            @Override
            public void onCommentLongClick(NewsCommentBean newsCommentBean) {
                CopyAndReportDialog copyAndReportDialog = new CopyAndReportDialog(mActivity, newsCommentBean.getContent(), newsCommentBean.getId());
                copyAndReportDialog.show();
            }

            @Override
            public void onShowLikeAnim(String commentId) {
                // Nothing here changes the reply's like flag or count; it only queues a request
                // for that reply id with the current type and item id.
                CommentRequest mCommentRequest = new CommentRequest(mType,commentId,mItemId);
                SuperLikeHttpHelper.getInstance().addData(mCommentRequest);
            }
        });
        binding.llLike.setOnClickListener(v -> {
            // A logged-out user is sent to the login screen and nothing is counted or queued.
            if (!isLogin()) {
                toLogin();
            } else {
                if (!mNewAllCommentsListVo.getComment().isLike()) {
                    mNewAllCommentsListVo.getComment().setLike(true);
                    setLikeUi();
                }
                CommentRequest mCommentRequest = new CommentRequest(mType,mNewAllCommentsListVo.getComment().getId(), mItemId);
                // Each tap while logged in raises the count by one and queues one request, whether
                // or not the comment was already liked; the liked flag is only ever switched on
                // here. For example, a liked comment showing 5 shows 6 after the next tap.
                mNewAllCommentsListVo.getComment().setLikeCount(mNewAllCommentsListVo.getComment().getLikeCount()+1);
                setLikeUi();
                SuperLikeHttpHelper.getInstance().addData(mCommentRequest);
            }
        });
        // Load-more asks for the next SIZE replies after the cursor: after a page whose last reply
        // was created at time T, the call is getSonComment(rootId, 20, T).
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> getSonComment(mNewAllCommentsListVo.getComment().getId(),SIZE,mTimeStr));
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Clearing both the cursor and the list makes a refresh start again from the first
            // page and replace the shown replies rather than append to them.
            mTimeStr = null;
            mNewsCommentBeans = null;
            getSonComment(mNewAllCommentsListVo.getComment().getId(),SIZE,mTimeStr);
        });

    }

    private void initView() {
        setStatusBarTextBlack();
        binding.tvCommentHint.setText(StringUtils.getString(R.string.comment_detail));
        mInnerCommentAdapter = new InnerCommentAdapter(mActivity);
        binding.rclComment.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rclComment.setAdapter(mInnerCommentAdapter);
        // Fires the refresh listener registered in initClick, which loads the first page of
        // replies.
        binding.srlRefresh.autoRefresh();
    }

    private void initData() {
        binding.tvName.setText(mNewAllCommentsListVo.getComment().getUser().getUserName());
        binding.tvContent.setText(mNewAllCommentsListVo.getComment().getContent());
        binding.tvTime.setText(TimeUtil.string2text(mNewAllCommentsListVo.getComment().getCreateTime()));
        if (mNewAllCommentsListVo.getComment().getUser().isAuthor()) {
            binding.tvIsAuthor.setVisibility(View.VISIBLE);
        } else {
            binding.tvIsAuthor.setVisibility(View.GONE);
        }
        if (mNewAllCommentsListVo.getComment().getUser().isAnchor()) {
            binding.ivAnchor.setVisibility(View.VISIBLE);
        } else {
            binding.ivAnchor.setVisibility(View.GONE);
        }
        // The rank badge appears only when the author has a grade whose title differs from the
        // fixed literal; a null grade hides it.
        if (mNewAllCommentsListVo.getComment().getUser().getGradeVo() != null && !mNewAllCommentsListVo.getComment().getUser().getGradeVo().getTitle().equals("新手")) {
            binding.ivRank.setVisibility(View.VISIBLE);
            binding.ivRank.setImageResource(ImageUtil.getRankDrawable(mNewAllCommentsListVo.getComment().getUser().getGradeVo()));
        } else {
            binding.ivRank.setVisibility(View.GONE);
        }
        ImageUtil.circleImg(mActivity, mNewAllCommentsListVo.getComment().getUser().getAvatar(), binding.ivAvatar);
        setLikeUi();
    }

    private void setLikeUi() {
        if (mNewAllCommentsListVo.getComment().isLike()) {
            binding.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
        } else {
            binding.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
        }
        binding.tvLikeNum.setText(String.valueOf(mNewAllCommentsListVo.getComment().getLikeCount()));
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        // The tracking call runs first, so every click is reported before it is dispatched.
        if (v == binding.ivClose) {
            dismiss();
        } else if (v == binding.tvSendComment) {
            String hint = StringUtils.getString(R.string.answer_to, mNewAllCommentsListVo.getComment().getUser().getUserName());
            // Replying to the root comment sends its id as both the review id and the top comment
            // id.
            mCommentDialog = new CommentDialog(mActivity, hint, new CommentDialog.OnTextConfirmed() {
                @Override
                public void send(String content) {
                    //有回复
                    sendComment(mNewAllCommentsListVo.getComment().getId(),mNewAllCommentsListVo.getComment().getId(),mItemId,
                            mType, content);
                }
            });
            mCommentDialog.show();
        } else if (v == binding.llNoData){
            // Tapping the empty or no-network placeholder retries by triggering a refresh.
            binding.srlRefresh.autoRefresh();
        }
    }

    public void getCommentListSuccess(NewAllCommentsListVo newAllCommentsListVo) {
        // The cursor is updated before the emptiness check; setTimeStr leaves it unchanged when
        // the page is empty.
        setTimeStr(newAllCommentsListVo.getChildren());
        binding.llNoData.setVisibility(View.GONE);
        binding.srlRefresh.finishRefresh();
        if (ListUtils.isListValued(newAllCommentsListVo.getChildren())){
            if (mNewsCommentBeans == null) {
                mNewsCommentBeans = new ArrayList<>();
            }
            //处理是否已点赞状态
            for (int i = 0; i < newAllCommentsListVo.getChildren().size(); i++) {
                // Each received reply takes its like flag from the local like history stored for
                // comment items when a record exists; a reply with no record keeps the flag sent
                // by the server.
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(newAllCommentsListVo.getChildren().get(i).getId(), ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null){
                    newAllCommentsListVo.getChildren().get(i).setLike(likeHistoryModel.getIsLike());
                }
            }
            mNewsCommentBeans.addAll(newAllCommentsListVo.getChildren());
            binding.srlRefresh.finishLoadMore();
        }else {
            // An empty page means there are no further replies, so load-more is switched off.
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
        }
        if (ListUtils.isListValued(mNewsCommentBeans)) {
            mInnerCommentAdapter.setData(mNewsCommentBeans);
            // Once any reply is shown, pull-to-refresh is disabled, so later pages arrive only
            // through load-more.
            binding.srlRefresh.setEnableRefresh(false);
        }else {
            // Nothing has been loaded at all, so the empty-content placeholder is shown rather
            // than the network one.
            showNoData(false);
        }
    }

    private void setTimeStr(List<NewsCommentBean> list){
        if (ListUtils.isListValued(list)){
            // The cursor is the creation time of the last reply in the page.
            mTimeStr = list.get(list.size()-1).getCreateTime();
        }
    }

    public void getCommentListFail() {
        // The no-network placeholder appears only when no reply has been loaded; otherwise the
        // replies already on screen stay.
        if (!ListUtils.isListValued(mNewsCommentBeans)){
            showNoData(true);
        }
        // Passing false ends the load-more animation as failed.
        binding.srlRefresh.finishLoadMore(false);
        binding.srlRefresh.finishRefresh();
    }

    public void commentSuccess() {
        toast(StringUtils.getString(R.string.comment_suc));
        // A successful post does not reload the reply list; it only shows a toast and starts an
        // AddScoreThread.
        AddScoreThread addScoreThread = new AddScoreThread(2);
        addScoreThread.start();
    }

    public void commentFail(String errMessage) {
        toast(errMessage);
    }

    public void getSonComment(String commentId, int size, String timeStr) {
        // The request runs on the io scheduler and delivers on the main thread, so both callbacks
        // may touch views; its Disposable is collected so onStop can cancel it.
        RemoteTokenRepository.getInstance().getSonComments(commentId,size,timeStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewAllCommentsListVo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewAllCommentsListVo> commonRes) {
                        getCommentListSuccess(commonRes.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getCommentListFail();
                    }
                });
    }

    public void sendComment(String reviewId, String topCommentId, String itemId, int type, String content) {
        // The user is read without a null check; CommentDialog calls send only after confirming
        // that getUser() is non-null.
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest commentRequest = new CommentRequest(reviewId,topCommentId,itemId,type,content);
        commentRequest.setUserId(userId);
        RemoteTokenRepository.getInstance().sendComment(commentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Not collected: a reply being sent still goes out when the dialog closes.
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> commonRes) {
                        commentSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 error produces no toast; any other error shows the message
                        // ErrorUtil extracts.
                        if (!ErrorUtil.isOn401(e)) {
                            commentFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

    private void addDisposable(Disposable disposable) {
        // The CompositeDisposable is created on first use.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reply loads still running when the dialog is dismissed are cancelled so they no longer
        // update its views.
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    public void toast(String str) {
        // Empty or null messages are dropped, so an error without a message shows no toast.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
    }
    /**
     * True selects the no-network image and text, false the empty-content ones; either way the
     * placeholder becomes visible.
     */
    public void showNoData(boolean isNotNet) {
        binding.llNoData.setVisibility(View.VISIBLE);
        if (isNotNet){
            binding.ivNoData.setImageResource(R.mipmap.ic_no_net);
            binding.tvNoData.setText(StringUtils.getString(R.string.no_net));
        }else {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_content);
            binding.tvNoData.setText(StringUtils.getString(R.string.no_content));
        }
    }

    public void setStatusBarTextBlack() {
        // Below API 23 the status bar text colour is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                // In dark mode the light-status-bar flag is cleared so the status bar icons are
                // drawn light; otherwise it is set so they are drawn dark, and all other
                // visibility flags are kept.
                if (isDarkMode()) {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }


    public boolean isDarkMode() {
        // Only the night bits of uiMode are kept, so both "no" and "undefined" night modes count
        // as not dark.
        int mode = mActivity.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLoginS();
    }

    public void toLogin() {
        LoginActivity.startActivity(mActivity);
    }

}
