/*
 * Activity base that keeps a screen in one of three states: loading, normal content, or an
 * error/empty panel. initView first lets the MVP parent bind the presenter and the no-data views,
 * then looks up the loading view, back button and content view, and starts in the loading state.
 * Tapping the no-data panel returns to loading and calls retryHttp, so subclasses report results
 * with showNormalView, showFailView or showNoData.
 */
package com.welmenia.scfocus.ui.base;

import android.view.View;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.widget.ViewPag;

import java.util.List;

public abstract class BaseActivity<T extends BasePresenter> extends BaseMVPActivity<T> {
    public ViewPag vpLoading;
    public View mContentView;
    public ImageView mIvBack;

    /**
     * 绑定 mContentView
     */
    protected abstract View bindContentView();

    /**
     * 异常页点击重试调用的接口
     */
    protected abstract void retryHttp();

    @Override
    protected void initView() {
        // Must run first. The parent assigns mLlNoData, which is used below.
        super.initView();
        mContentView = bindContentView();
        vpLoading = findViewById(R.id.loading_view);
        mIvBack = findViewById(R.id.iv_back);
        if (mIvBack != null) {
            // Only set when the layout has an iv_back view.
            mIvBack.setOnClickListener(view -> finish());
        }
        // A retry switches to loading before the request, so the panel cannot be tapped twice
        // while it is hidden.
        mLlNoData.setOnClickListener(view -> {
            showLoadingView();
            retryHttp();
        });
        showLoadingView();
    }

    /**
     * 展示loading加载
     */
    private void showLoadingView() {
        if (vpLoading != null) vpLoading.setVisibility(View.VISIBLE);
        mLlNoData.setVisibility(View.GONE);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 展示正常布局
     */
    public void showNormalView(List list) {
        // A null or empty list shows the no-content panel instead of the content.
        if (ListUtils.isListValued(list)) showNormalView();
        else showNoData(Constants.NO_CONTENT);
    }

    public void showNormalView() {
        if (vpLoading != null) vpLoading.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    public void showFailView() {
        showNoData(Constants.NO_NET);
    }

    /**
     * 展示异常提示
     */
    @Override
    public void showNoData(int type) {
        // Unlike the parent's version, this also hides loading and content. A type outside the
        // three constants shows the panel but keeps the previous icon and text.
        if (vpLoading != null) vpLoading.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        if (type == Constants.NO_NET) {
            mIvNoData.setImageResource(R.mipmap.ic_no_net);
            mTvNoData.setText(getString(R.string.no_net));
        } else if (type == Constants.NO_CONTENT) {
            mIvNoData.setImageResource(R.mipmap.ic_no_content);
            mTvNoData.setText(getString(R.string.no_content));
        } else if (type == Constants.NO_COMMENT) {
            mIvNoData.setImageResource(R.mipmap.ic_no_comment);
            mTvNoData.setText(getString(R.string.no_comment));
        }
    }
}
