/*
 * Shows the news list of one special, passed in as a serialized SpecialModel, with a share button
 * in the title bar. initView reads the model, sets the title and builds the share data. initData
 * shows the loading view and requests page 0 with 20 items, refresh repeats that request, and
 * load-more requests the current page. Presenter callbacks hand items or a failure to the base
 * list handling, and a text-size event recreates the screen.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.ActivitySimpleListGrayBinding;
import com.welmenia.scfocus.ui.adapter.SpecialListAdapter;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.SpecialNewsPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SpecialNewsContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 专题详情
 */
public class SpecialDetailActivity extends BaseListActivity<SpecialNewsPresenter, SpecialItemModel, SpecialListAdapter>
        implements SpecialNewsContract.View {
    ActivitySimpleListGrayBinding binding;
    private SpecialModel mSpecialModel;

    @Override
    public View getLayoutRes() {
        binding = ActivitySimpleListGrayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The model travels in the "data" extra and is read back in initView with
     * getSerializableExtra, so both sides must use this key.
     */
    public static void startActivity(Context context, SpecialModel entity) {
        Intent intent = new Intent(context, SpecialDetailActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*注册改变字体的事件*/
        EventBus.registerReceiver(mReceiver);
    }

    @Override
    protected void retryHttp() {
        // Retry goes through initData, so the loading view is shown again before the request.
        initData();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new SpecialListAdapter(this);
    }

    @Override
    protected void initData() {
        showLoadingView();
        initHttp();
    }

    @Override
    protected SpecialNewsPresenter bindPresenter() {
        return new SpecialNewsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        // The activity needs the "data" extra, because the model is dereferenced right away
        // without a null check.
        mSpecialModel = (SpecialModel) getIntent().getSerializableExtra("data");
        // An empty name leaves the title text from the layout unchanged.
        if (!TextUtils.isEmpty(mSpecialModel.getName())) {
            binding.title.tvTitle.setText(mSpecialModel.getName());
        }
        // The share link is the special share path followed by the special id, with a "sub"
        // parameter of true added by UrlUtils.addParam.
        String url = Constants.SPECIAL_SHARE_H5_PATH + mSpecialModel.getId();
        mShareModel = new ShareModel(3, mSpecialModel.getId(),
                mSpecialModel.getName(), mSpecialModel.getCover(), UrlUtils.addParam(url, "sub", true));
        // The title bar's more button is reused as the share button, with a share icon and made
        // visible.
        binding.title.ivMore.setImageResource(R.mipmap.ic_share_black);
        binding.title.ivMore.setVisibility(View.VISIBLE);
        binding.rclList.setLayoutManager(new LinearLayoutManager(this));
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 8), 0));
        binding.rclList.setAdapter(mAdapter);
    }

    private void initHttp() {
        // The first load and refresh both restart from page 0, while load-more sends mPage as it
        // stands.
        mPage = 0;
        mPresenter.getSpecialNews(mSpecialModel.getId(), mPage, 20);
    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> initHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getSpecialNews(mSpecialModel.getId(), mPage, 20));
        binding.title.ivMore.setOnClickListener(v -> {
            // Clicks do nothing while mShareModel is null; it is built in initView.
            if (mShareModel != null) {
                new ShareDialog(SpecialDetailActivity.this, true, mShareModel).show();
            }
        });
        binding.title.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void getSpecialListSuccess(List<SpecialItemModel> itemModelList) {
        getDataSuccess(itemModelList);
    }

    @Override
    public void getSpecialListFail(String desc) {
        getDataFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregisterReceiver(mReceiver);
    }

    /**
     * Created with the instance, so it is ready when onCreate registers it and is the same object
     * that onDestroy unregisters. A text-size change rebuilds the screen through recreate.
     */
    EventReceiver mReceiver = (key, s) -> {
        if (key.equals("event_change_text_size")) {
            recreate();
        }
    };

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
