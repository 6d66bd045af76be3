/*
 * Lists every comment on one news item, whose id comes from the "newsId" intent extra, with
 * paging, replies and a local like state. A refresh resets mPage to 0 and asks the presenter for
 * the first page. getCommentSuccess rebuilds mAllComment with the hot comments first (each wrapped
 * with 1) and then the ordinary comments. Load-more requests page mPage, and getMoreComment
 * appends the result. Every comment, new or appended, takes its like flag from the local
 * like-history table when a row exists for it. Replies are written in CommentDialog and sent
 * through the presenter, and a successful send shows a toast and starts AddScoreThread.
 */
package com.welmenia.scfocus.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.ActivityCommentAllBinding;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.ui.adapter.CommentAllAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.CommentDetailDialog;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.CopyAndReportDialog;
import com.welmenia.scfocus.ui.presenter.CommentAllPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CommentAllContract;
import com.welmenia.scfocus.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAllActivity extends BaseMVPActivity<CommentAllPresenter> implements CommentAllContract.View {
    ActivityCommentAllBinding binding;

    private String newsId;


    /**
     * Page size sent with every request.
     */
    private static final int SIZE = 20;
    /**
     * Index of the next page to fetch, raised only when a page returns data. Example: refresh sets
     * 0, and a non-empty first page makes it 1. Load-more then asks for page 1 and, on data, moves
     * it to 2. An empty page leaves it as it is.
     */
    private int mPage;
    private CommentAllAdapter allCommentAdapter;
    private List<NewAllCommentsListVo> mAllComment;
    /**
     * Keeps the last opened detail dialog for the sub-comments of one top-level comment.
     */
    private CommentDetailDialog commentDetailDialog;


    @Override
    public View getLayoutRes() {
        binding = ActivityCommentAllBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected CommentAllPresenter bindPresenter() {
        return new CommentAllPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("评论列表");

        newsId = getIntent().getStringExtra("newsId");

        allCommentAdapter = new CommentAllAdapter(this, ItemTypeEnum.NEWS.getValue(), newsId);
        mAllComment = new ArrayList<>();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rclAllComment.setLayoutManager(linearLayoutManager);
        binding.rclAllComment.setAdapter(allCommentAdapter);

        // autoRefresh fires the refresh listener set in initListener, and that is how the first
        // page loads; initData does nothing.
        binding.srlRefresh.autoRefresh();
    }

    @Override
    protected void initData() {

    }

    private void initHttp() {
        mPage = 0;
        mPresenter.getMyComment(mPage, SIZE, 1, newsId);
    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            initHttp();
        });

        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more reuses the current mPage, so it fetches the page just after the last one
            // that returned data.
            mPresenter.getHotComment(mPage, SIZE, 1, newsId);
        });

        binding.title.ivBack.setOnClickListener(v -> finish());
        // Tapping the no-data view hides it and starts a new refresh, so a failed or empty load
        // can be retried.
        mLlNoData.setOnClickListener(view -> {
            mLlNoData.setVisibility(View.INVISIBLE);
            binding.srlRefresh.autoRefresh();
        });


        allCommentAdapter.setOnItemClickListener(new CommentAllAdapter.OnItemClickListener() {
            @Override
            public void onMoreLongClick(NewAllCommentsListVo commentListVo) {
                // A long press offers copy and report for that comment's text and id.
                CopyAndReportDialog copyAndReportDialog = new CopyAndReportDialog(CommentAllActivity.this, commentListVo.getComment().getContent(), commentListVo.getComment().getId());
                copyAndReportDialog.show();
            }

            @Override
            public void onSendCommentClick(NewAllCommentsListVo commentListVo) {
                String replyToUser = getString(R.string.answer_to, commentListVo.getComment().getUser().getUserName());
                CommentDialog commentDialog = new CommentDialog(CommentAllActivity.this, replyToUser, word -> {
                    // A reply to a top-level comment passes that comment's id in both id
                    // positions.
                    mPresenter.sendComment(commentListVo.getComment().getId(), commentListVo.getComment().getId(), newsId, ItemTypeEnum.NEWS.getValue(), word);
                });

                commentDialog.show();

            }

            @Override
            public void onCommentSonMoreClick(NewAllCommentsListVo commentListVo) {

                commentDetailDialog = new CommentDetailDialog(CommentAllActivity.this, commentListVo, newsId, 1);
                commentDetailDialog.show();
            }

            @Override
            public void onCommentSonClick(String commentId, NewsCommentBean comment) {
                String replyToUser = getString(R.string.answer_to, comment.getUser().getUserName());
                CommentDialog commentDialog = new CommentDialog(CommentAllActivity.this, replyToUser, word -> {
                    // A reply to a sub-comment passes the sub-comment's own id first and the
                    // parent comment's id second.
                    mPresenter.sendComment(comment.getId(), commentId, newsId, ItemTypeEnum.NEWS.getValue(), word);
                });

                commentDialog.show();

            }
        });
    }

    @Override
    public void getCommentSuccess(List<NewsCommentBean> hotCommentList, List<NewAllCommentsListVo> commentList) {

        // A refresh replaces the whole list, so the old items are cleared first. The refresh
        // spinner stops whatever the data turn out to be.
        mAllComment.clear();
        binding.srlRefresh.finishRefresh();
        if (ListUtils.isListValued(hotCommentList)) {
            for (int i = 0; i < hotCommentList.size(); i++) {//查询数据库是否点过赞
                // Looks up the comment by id with the COMMENT type. If no row exists, the like
                // flag from the server stays as it is.
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(hotCommentList.get(i).getId(), ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null) {
                    hotCommentList.get(i).setLike(likeHistoryModel.getIsLike());
                }
                mAllComment.add(new NewAllCommentsListVo(hotCommentList.get(i), 1));
            }

        }
        if (ListUtils.isListValued(commentList)) {
            for (int i = 0; i < commentList.size(); i++) {
                //查询数据库是否点过赞
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(commentList.get(i).getComment().getId(), ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null) {
                    commentList.get(i).getComment().setLike(likeHistoryModel.getIsLike());
                }
                mAllComment.add(commentList.get(i));
            }
        }

        // Load-more is turned on only after a first page with data, and only then does mPage move
        // past 0.
        if (ListUtils.isListValued(mAllComment)) {

            binding.srlRefresh.setEnableLoadMore(true);
            allCommentAdapter.setData(mAllComment);
            mPage++;
            binding.rclAllComment.setVisibility(View.VISIBLE);
        } else {
            // An empty result and a failed request call showNoData with different arguments. In
            // both cases the list is hidden so the no-data view shows.
            showNoData(2);
            binding.rclAllComment.setVisibility(View.GONE);
        }

    }

    @Override
    public void getCommentFail() {
        // Passing false marks the refresh as failed, not finished.
        binding.srlRefresh.finishRefresh(false);
        showNoData(0);
        binding.rclAllComment.setVisibility(View.GONE);
    }

    @Override
    public void getMoreComment(List<NewAllCommentsListVo> commentList) {
        // A null or empty page ends paging with "no more data" and leaves mPage unchanged.
        if (ListUtils.isListValued(commentList)) {
            mPage++;

            for (int i = 0; i < commentList.size(); i++) {//查询数据库是否点过赞
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(commentList.get(i).getComment().getId(), ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null) {
                    commentList.get(i).getComment().setLike(likeHistoryModel.getIsLike());
                }
            }
            binding.srlRefresh.finishLoadMore(true);
            // The new comments are marked first and then appended, and the adapter is given the
            // whole combined list again.
            mAllComment.addAll(commentList);
            allCommentAdapter.setData(mAllComment);
        } else {
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void commentSuccess() {

        toast(getString(R.string.comment_suc));
        // Only a toast and AddScoreThread follow a successful send. The list is not reloaded, so
        // the new reply appears after the next refresh.
        new AddScoreThread(2).start();

    }


    @Override
    public void commentFail(String msg) {
        toast(msg);
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

}
