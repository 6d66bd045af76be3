/*
 * Shows all topics' feed posts in a two-column staggered grid and passes the intent flag isCc to
 * DynamicPresenter.getAllTopic. When results arrive, each item's like state is overwritten from
 * the local like-history database before the list reaches the base class. Tapping a post opens
 * PaikeDetailActivity through an activity-result launcher. When that returns OK with an updated
 * model, the matching entry in mData is replaced in place and the adapter gets the list and that
 * index. Other row actions open a report dialog, which sends logged-out users to login, or a
 * topic's own feed screen.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.ActivityPaikeBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.PaikeDetailActivity;
import com.welmenia.scfocus.ui.adapter.PaikeListAdapter;
import com.welmenia.scfocus.ui.dialog.ReportDialog;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.DynamicPresenter;
import com.welmenia.scfocus.ui.presenter.contract.DynamicContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.ReportHelper;
import com.welmenia.scfocus.widget.decoration.GridFirstILineDecoration;

import java.util.List;

public class PaikeActivity extends BaseListActivity<DynamicPresenter, DynamicModel, PaikeListAdapter> implements DynamicContract.View {

    ActivityPaikeBinding binding;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Read once from the intent in initView and sent with every load.
     */
    private boolean isCc;

    @Override
    public View getLayoutRes() {
        binding = ActivityPaikeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new PaikeListAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();

        setStatusBarTextBlack();
        isCc = getIntent().getBooleanExtra("isCc", false);
        binding.title.tvTitle.setText(getResources().getText(R.string.all_topic));
        binding.rclDynamic.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rclDynamic.addItemDecoration(new GridFirstILineDecoration(this, 16, 0, 8));
        binding.rclDynamic.setAdapter(mAdapter);

        // A TopicListView event is logged each time the view is set up.
        AppLogUtils.builder().event("TopicListView");
    }

    @Override
    protected void initData() {
        showLoadingView();
        loadHttp();
    }

    private void loadHttp() {
        mPage = 0;
        mPresenter.getAllTopic(isCc);
    }

    @Override
    protected DynamicPresenter bindPresenter() {
        return new DynamicPresenter();
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(view -> finish());
        mAdapter.setOnItemClickListener(new PaikeListAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(int position, DynamicModel item, int x, int y) {
                ReportDialog reportDialog = new ReportDialog(PaikeActivity.this, () -> {
                    // The login check runs when the report action is chosen, not when the dialog
                    // opens; the post id and the value 8 are handed to ReportHelper as they stand.
                    if(UserManager.getInstance().getUser() == null){
                        LoginActivity.startActivity(PaikeActivity.this);
                    }else{
                        ReportHelper.getInstance().showReportDialog(PaikeActivity.this, String.valueOf(item.getId()), 8);
                    }
                }, x, y, false);
                reportDialog.show();
            }

            @Override
            public void onDetailClick(DynamicModel dynamicModel, int position) {
                Intent intent = new Intent(new Intent(PaikeActivity.this, PaikeDetailActivity.class));
                intent.putExtra("data", dynamicModel);
                // The launcher is assigned further down in this method, so a detail click works
                // only after initListener has finished.
                activityResultLauncher.launch(intent);
            }

            @Override
            public void onTopicSelected(TopicModel model) {
                Intent intent = new Intent(PaikeActivity.this, TopicDynamicActivity.class);
                intent.putExtra("topicModel", model);
                startActivity(intent);
            }
        });

        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                DynamicModel paikeModel = (DynamicModel) data.getSerializableExtra("paikeModel");
                // If no entry matches, position stays 0 and mData is passed back unchanged; a
                // returned id found at index 5 replaces element 5 and passes 5.
                int position = 0;
                for(int i=0; i<mData.size(); i++){
                    DynamicModel model = mData.get(i);
                    // Both ids must be non-empty, so an item without an id is never matched or
                    // replaced.
                    if(!TextUtils.isEmpty(model.getId()) && !TextUtils.isEmpty(paikeModel.getId()) && model.getId().equals(paikeModel.getId())){
                        position = i;
                        // Removing and then adding at the same index swaps in the returned model
                        // while keeping list order and size.
                        mData.remove(i);
                        mData.add(i, paikeModel);
                        break;
                    }
                }
                mAdapter.setData(mData, position);
            }
        });
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    public void getDynamicListSuccess(List<DynamicModel> list) {
        //数据库查点赞状态
        if(ListUtils.isListValued(list)){
            for(int i=0; i<list.size(); i++){
                // Each item is looked up by its id with the FEED type; when a history record
                // exists, its stored like flag replaces the server's, so a post liked locally
                // shows as liked even if the server sent it unliked.
                LikeHistoryModel historyModel = DbService.getInstance().getLikeHistoryDao().queryById(list.get(i).getId(), ItemTypeEnum.FEED.getValue());
                if(historyModel != null){
                    list.get(i).setLike(historyModel.getIsLike());
                }
            }
        }
        // Runs for an empty or null list too; only the database lookup is skipped.
        getDataSuccess(list);
    }

    @Override
    public void getDynamicListFail(String msg) {
        getDataFail();
    }
}
