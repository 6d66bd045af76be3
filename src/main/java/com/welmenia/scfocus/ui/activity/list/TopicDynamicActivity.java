/*
 * Shows one topic's header and a two-column staggered feed of its posts, using a TopicModel passed
 * in the "topicModel" extra. initView styles a transparent status bar, fills the header from the
 * model and sets topicId. initData and refresh request page 0 from DynamicPresenter, and load-more
 * requests the current page. Each loaded page is merged with the local like history before it
 * reaches the base list. A post returned from the detail screen replaces its old copy, and the app
 * bar's collapse state switches the title and icon colors.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.ActivityTopicDynamicBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.PaikeDetailActivity;
import com.welmenia.scfocus.ui.activity.SendPaikeActivity;
import com.welmenia.scfocus.ui.adapter.PaikeListAdapter;
import com.welmenia.scfocus.ui.dialog.ReportDialog;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.DynamicPresenter;
import com.welmenia.scfocus.ui.presenter.contract.DynamicContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.AppBarStateChangeListener;
import com.welmenia.scfocus.widget.ReportHelper;
import com.welmenia.scfocus.widget.decoration.GridFirstILineDecoration;

import java.util.List;

/**
 * Description: 话题动态列表界面
 */
public class TopicDynamicActivity extends BaseListActivity<DynamicPresenter, DynamicModel, PaikeListAdapter> implements DynamicContract.View {


    private static final int SIZE = 20;
    /**
     * Request code for the post detail screen, matched again in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 205;
    ActivityTopicDynamicBinding binding;
    /**
     * Copied from mTopicModel in initView and sent with every list request.
     */
    private String topicId;
    private TopicModel mTopicModel;

    @Override
    public View getLayoutRes() {
        binding = ActivityTopicDynamicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void initData() {
        showLoadingView();
        initHttp();
    }

    private void initHttp() {
        // Page 0 makes this a fresh load, used for both the first entry and pull-to-refresh.
        mPage = 0;
        mPresenter.getDynamicList(mPage, SIZE, topicId);
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new PaikeListAdapter(this);
    }


    @Override
    protected void initView() {
        super.initView();
        Window window = getWindow();
        // The light status bar gives dark status icons, and the fullscreen and stable layout flags
        // let the header draw behind the status bar.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent status bar color set
        // next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The "topicModel" extra is required, because its fields are used immediately with no null
        // check.
        mTopicModel = (TopicModel) getIntent().getSerializableExtra("topicModel");
        binding.tvTopicName.setText(mTopicModel.getName());
        binding.tvTitle.setText(mTopicModel.getName());
        ImageUtil.setNewsImage(this, mTopicModel.getCover(), binding.ivAvatar);
        // The same cover serves as the avatar and, blurred, as the header background.
        ImageUtil.blurImg(mTopicModel.getCover(),this,binding.ivBg);
        topicId = mTopicModel.getId();
        // Two vertical columns whose items can differ in height.
        binding.rclPaike.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rclPaike.addItemDecoration(new GridFirstILineDecoration(this, 16, 0, 8));
        binding.rclPaike.setAdapter(mAdapter);
        // Records a topic view event that carries the topic name.
        AppLogUtils.builder().event("TopicDetailView", Tracking.ATTRIBUTE.TOPICNAME, mTopicModel.getName());

    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> initHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getDynamicList(mPage, SIZE, topicId));
        // Both this button and ivPublish open the post composer with the current topic, or go to
        // login when the user is not logged in; ivPublish also logs a quick-post click event.
        binding.tvSend.setOnClickListener(v -> {
            if (isLogin()) {
                Intent intent = new Intent(TopicDynamicActivity.this, SendPaikeActivity.class);
                intent.putExtra("topicModel", mTopicModel);
                startActivity(intent);
            } else {
                toLogin();
            }
        });

        binding.ivPublish.setOnClickListener(v -> {
            AppLogUtils.builder().event("QuickPostButtonClick");
            if (isLogin()) {
                Intent intent = new Intent(TopicDynamicActivity.this, SendPaikeActivity.class);
                intent.putExtra("topicModel", mTopicModel);
                startActivity(intent);
            } else {
                toLogin();
            }
        });

        mAdapter.setOnItemClickListener(new PaikeListAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(int reason, DynamicModel model, int x, int y) {
                // The report dialog opens at the tapped x, y position. Its action asks for login
                // when there is no user, and otherwise opens the report form for this post's id as
                // a string.
                ReportDialog dialog = new ReportDialog(TopicDynamicActivity.this,
                        () -> {
                            if (UserManager.getInstance().getUser() == null) {
                                LoginActivity.startActivity(TopicDynamicActivity.this);
                            } else {
                                ReportHelper.getInstance().showReportDialog(TopicDynamicActivity.this,
                                        String.valueOf(model.getId()), 8);
                            }
                        }, x, y, false);
                dialog.show();
            }

            @Override
            public void onDetailClick(DynamicModel model, int position) {
                // Opened for a result, so that an updated copy of the post can be merged back in
                // onActivityResult.
                Intent intent = new Intent(new Intent(TopicDynamicActivity.this, PaikeDetailActivity.class));
                intent.putExtra("data", model);
                startActivityForResult(intent, REQUEST_DETAIL);
            }

            @Override
            public void onTopicSelected(TopicModel model) {

            }

        });

        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The expanded and intermediate states both show white icons with the title
                // hidden; only the fully collapsed bar shows the title with black icons.
                if (state == State.EXPANDED) {
                    //展开状态
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.ivBack.setImageResource(R.mipmap.ic_arrow_left_white);
                    binding.tvSend.setImageResource(R.mipmap.ic_publish_white);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.ivBack.setImageResource(R.mipmap.ic_arrow_left_black);
                    binding.tvSend.setImageResource(R.mipmap.ic_publish_black);

                } else {
                    //中间状态
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.ivBack.setImageResource(R.mipmap.ic_arrow_left_white);
                    binding.tvSend.setImageResource(R.mipmap.ic_publish_white);
                }
            }
        });
    }

    @Override
    protected DynamicPresenter bindPresenter() {
        return new DynamicPresenter();
    }

    @Override
    public void getDynamicListSuccess(List<DynamicModel> models) {
        // Lists rejected by ListUtils.isListValued skip the merge and go straight to
        // getDataSuccess.
        if (ListUtils.isListValued(models)) {
            for (int i = 0; i < models.size(); i++) {
                // Looks up a stored like record by post id and the FEED item type. When a record
                // exists, its like flag overrides the one from the server, so a locally saved like
                // is shown even if the server data differs.
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(models.get(i).getId(), ItemTypeEnum.FEED.getValue());
                if (likeHistoryModel != null) {
                    models.get(i).setLike(likeHistoryModel.getIsLike());
                }
            }
        }
        getDataSuccess(models);
        // The grey list background is set after the data has been handed over.
        binding.rclPaike.setBackgroundColor(getResources().getColor(R.color.bg_gray));
    }

    @Override
    public void getDynamicListFail(String msg) {
        getDataFail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_DETAIL:
                // Only a successful result that carries data is applied; any other return leaves
                // the list unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    int index = 0;
                    DynamicModel model = (DynamicModel) data.getSerializableExtra("paikeModel");
                    for (int i = 0; i < mData.size(); i++) {
                        DynamicModel m = mData.get(i);
                        // Matches by id and skips items where either id is empty. For example, if
                        // the returned post's id equals the item at position 3, that item is
                        // replaced at 3 and index becomes 3.
                        if (!TextUtils.isEmpty(m.getId()) && !TextUtils.isEmpty(model.getId()) && m.getId().equals(model.getId())) {
                            // Removing and then adding at the same index keeps the list's order
                            // and size.
                            mData.remove(i);
                            mData.add(i, model);
                            index = i;
                            break;
                        }
                    }
                    // With no match, index stays 0 and mData is unchanged, but setData is still
                    // called with position 0.
                    mAdapter.setData(mData, index);
                }
                break;
        }
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
