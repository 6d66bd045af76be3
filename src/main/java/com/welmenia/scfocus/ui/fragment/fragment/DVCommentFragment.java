/*
 * Shows the comment list for a variety or documentary episode and lets the user post top-level
 * comments and replies. Arguments read in onCreateView pick the item type and the episode id, and
 * setId can later switch to another episode, reloading the list and the comment switch. Each
 * loaded page gets its like flags restored from the local like history, and the logged-in user's
 * own comments are moved to the top before the page is passed to the base list. Posting goes
 * through CommentDialog to CloudShowCommentPresenter; on success an AddScoreThread is started and
 * a toast is shown, without reloading the list.
 */
package com.welmenia.scfocus.ui.fragment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.VideoProgramBean;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.FragmentDvCommentBinding;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.ui.adapter.FatherCommentAdapter;
import com.welmenia.scfocus.ui.dialog.CommentDetailDialog;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.CopyAndReportDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.CloudShowCommentPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CloudShowCommentContract;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DVCommentFragment extends NewBaseListFragment<CloudShowCommentPresenter, NewAllCommentsListVo,
        FatherCommentAdapter> implements CloudShowCommentContract.View {

    FragmentDvCommentBinding binding;
    /**
     * Holds the most recent top-level comment dialog opened from tvInputComment.
     */
    public CommentDialog mCommentDialog;
    /**
     * Only the value 1 enables the input box; any other value, including the default 0 when no
     * arguments are given, shows commenting as closed.
     */
    private int allowComment;

    private VideoProgramBean data;

    private boolean isVariety;

    /**
     * Set from isVariety in onCreateView and used as the type for loading, posting, the adapter
     * and the detail dialog.
     */
    private ItemTypeEnum itemType;

    /**
     * Episode whose comments are listed; setId replaces it at runtime.
     */
    private String episodeCommentId;

    /**
     * Scratch list reused by reOrderId: it is cleared at the start of each reorder and, when own
     * comments are found, it is returned as the page itself.
     */
    private final List<NewAllCommentsListVo> mNewOrderCommentModels = new ArrayList<>();

    private CommentDetailDialog commentDetailDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDvCommentBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (VideoProgramBean) bundle.getSerializable("data");
            isVariety = bundle.getBoolean("isVariety");
            episodeCommentId = bundle.getString("episodeCommentId");
            // isVariety true selects VOD_VARIETYSHOW_EPISODE; false or missing selects
            // VOD_DOCUMENTARY_EPISODE.
            itemType = isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE:ItemTypeEnum.VOD_DOCUMENTARY_EPISODE;
            //0是关闭1是开启
            allowComment=bundle.getInt("allowComment");
        }
        // Runs after the binding is inflated, so setAllowComment can reach tvInputComment.
        setAllowComment(allowComment);
        return binding.getRoot();
    }

    /**
     * Switches episodes: it stores the new id, reloads from page 0 with the loading view, then
     * applies the new comment switch.
     */
    public void setId(String id, int allow){
        this.episodeCommentId=id;
        initData();
        setAllowComment(allow);
    }

    public void setAllowComment(int allowComment){
        // Fragment.getString needs an attached fragment, so when the fragment is not added nothing
        // is changed.
        if (!isAdded()){
            return;
        }
        if(allowComment==1){
            binding.tvInputComment.setEnabled(true);
            binding.tvInputComment.setText(getString(R.string.input_barrage));
        }else{
            binding.tvInputComment.setEnabled(false);
            binding.tvInputComment.setText(getString(R.string.comment_closed));
        }
    }

    @Override
    protected void retryHttp() {
        // A retry goes through initData, so the loading view shows again before the request.
        initData();
    }

    @Override
    protected void bindAdapter() {
        // itemType must already be set when this runs, which requires the arguments read in
        // onCreateView; the adapter receives the episode id current at that moment.
        mAdapter = new FatherCommentAdapter(getActivity(), itemType.getValue(), episodeCommentId);
    }

    @Override
    protected CloudShowCommentPresenter bindPresenter() {
        return new CloudShowCommentPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        binding.rclComment.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.rclComment.setAdapter(mAdapter);
    }

    private void initData() {
        showLoadingView();
        loadHttp();
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 0 through loadHttp.
            loadHttp();
        });
        // Load-more requests the current mPage; this class only ever sets it to 0 and never
        // advances it itself.
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getHotComment(mPage, 20, itemType.getValue(), episodeCommentId));
        mAdapter.setOnItemClickListener(new FatherCommentAdapter.OnItemClickListener() {
            @Override
            public void onMoreLongClick(NewAllCommentsListVo newAllCommentsListVo) {
                // A long press opens copy and report for that comment's text and id.
                new CopyAndReportDialog(getActivity(), newAllCommentsListVo.getComment().getContent(),
                        newAllCommentsListVo.getComment().getId()).show();
            }

            @Override
            public void onSendCommentClick(NewAllCommentsListVo newAllCommentsListVo) {
                // The reply hint names the author of the comment being answered.
                String hint = getString(R.string.answer_to, newAllCommentsListVo.getComment().getUser().getUserName());
                CommentDialog dialog = new CommentDialog(getActivity(), hint, msg -> {
                    // Replying to a top-level comment passes its id in both of the first two
                    // positions.
                    mPresenter.sendComment(newAllCommentsListVo.getComment().getId(), newAllCommentsListVo.getComment().getId(),
                            episodeCommentId, itemType.getValue().intValue(), msg);
                });
                dialog.show();
            }

            @Override
            public void onCommentSonClick(String itemId, NewsCommentBean commentSonModel) {
                String hint = getString(R.string.answer_to, commentSonModel.getUser().getUserName());
                CommentDialog dialog = new CommentDialog(getActivity(), hint, msg -> {
                    // Replying to a child comment passes the child's id first and the itemId
                    // supplied by the adapter second.
                    mPresenter.sendComment(commentSonModel.getId(), itemId,
                            episodeCommentId, itemType.getValue().intValue(), msg);
                });
                dialog.show();
            }

            @Override
            public void onCommentSonMoreClick(NewAllCommentsListVo fatherCommentModel) {
                // Kept in a field, so it refers to the last detail dialog opened.
                commentDetailDialog = new CommentDetailDialog(getActivity(), fatherCommentModel, episodeCommentId,
                        itemType.getValue());
                commentDetailDialog.show();
            }
        });

        binding.tvInputComment.setOnClickListener(view -> {
            mCommentDialog = new CommentDialog(getActivity(), null, msg -> {
                // A top-level comment uses the three-argument overload, with no parent ids.
                mPresenter.sendComment(episodeCommentId, itemType.getValue().intValue(), msg);
            });
            mCommentDialog.show();
        });

    }

    private void loadHttp() {
        // Every full load starts again at page 0.
        mPage = 0;
        mPresenter.getHotComment(mPage, 20, itemType.getValue(), episodeCommentId);
    }

    @Override
    public void getHotCommentListSuccess(List<NewAllCommentsListVo> datas) {
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // Each comment's like flag is overwritten from the local like history, looked up
                // by comment id and the COMMENT type; comments without a local record keep the
                // server's value.
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().
                        queryById(datas.get(i).getComment().getId(), ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null) {
                    datas.get(i).getComment().setLike(likeHistoryModel.getIsLike());
                }
            }
        }
        // Reordering also runs on a null list, which reOrderId returns unchanged.
        getDataSuccess(reOrderId(datas));
    }

    @Override
    public void getHotCommentListFail() {
        getDataFail();
    }

    @Override
    public void commentSuccess() {
        // Starts the thread with the argument 2; the list is not reloaded, so a new comment
        // appears only after a later load.
        new AddScoreThread(2).start();

        toast(getString(R.string.comment_suc_wait));
    }

    @Override
    public void commentFail(String msg) {
        // The server message is appended to a fixed prefix, so this toast is never empty.
        toast(getString(R.string.comment_failed) + msg);
    }

    // Moves the logged-in user's own comments to the front, oldest first
    private List<NewAllCommentsListVo> reOrderId(List<NewAllCommentsListVo> datass) {
        // When no user is logged in, the list is returned as it came.
        if (UserManager.getInstance().isLoginS()) {
            String userId = UserManager.getInstance().getUser().getUserId();
            NewAllCommentsListVo itemCommentModel;
            if (datass != null && datass.size() > 0) {
                mNewOrderCommentModels.clear();
                // Removing through the iterator changes the caller's list in place, leaving only
                // other users' comments in it.
                for (Iterator<NewAllCommentsListVo> iterator = datass.iterator(); iterator.hasNext(); ) {
                    itemCommentModel = iterator.next();
                    if (itemCommentModel.getComment().getUser().getUserId().equals(userId)) {
                        mNewOrderCommentModels.add(itemCommentModel);
                        iterator.remove();
                    }
                }
                // A bubble sort that swaps whenever the left item is not strictly earlier; for
                // example, own times 10:02, 10:00, 10:01 become 10:00, 10:02, 10:01 and then
                // 10:00, 10:01, 10:02 in the first pass, and the second pass swaps nothing.
                if (mNewOrderCommentModels.size() > 1) {
                    for (int i = 0; i < mNewOrderCommentModels.size() - 1; i++) {
                        for (int j = 0; j < mNewOrderCommentModels.size() - i - 1; j++) {
                            if (!isEarlyDate(mNewOrderCommentModels.get(j), mNewOrderCommentModels.get(j + 1))) {
                                Collections.swap(mNewOrderCommentModels, j, j + 1);
                            }
                        }
                    }
                }
                // The other comments follow the user's own in their server order; if the user has
                // no comments in the page, the original list is returned.
                if (!mNewOrderCommentModels.isEmpty()) {
                    mNewOrderCommentModels.addAll(datass);
                    datass = mNewOrderCommentModels;
                }
            }
        }
        return datass;
    }

    /**
     * Compares strictly, so equal times give false and the sort swaps such pairs.
     */
    private boolean isEarlyDate(NewAllCommentsListVo model, NewAllCommentsListVo model1) {
        Date modeltime = TimeUtil.string2Date(model.getComment().getCreateTime());
        Date model1time = TimeUtil.string2Date(model1.getComment().getCreateTime());
        return modeltime.before(model1time);
    }

    public void toast(String msg) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

}
