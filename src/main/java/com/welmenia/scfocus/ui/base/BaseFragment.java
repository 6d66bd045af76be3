/*
 * Fragment base that switches a page between loading, content and an error/empty panel.
 * onViewCreated looks up the panel views, asks the subclass for its content view and starts in
 * loading. Tapping the panel returns to loading and calls retryHttp. Results are shown through
 * showNormalView, showFailView or showNoData(boolean).
 */
package com.welmenia.scfocus.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.widget.ViewPag;

import java.util.List;

public abstract class BaseFragment<T extends BasePresenter> extends BaseMVPFragment<T> implements BaseView {

    public static final int SIZE = 20;

    public ViewPag vpLoading;
    public View mViewContent;
    public LinearLayout mLlNoData;
    public ImageView mIvNoData;
    public TextView mTvNoData;

    /**
     * 绑定 mContentView
     */
    protected abstract View bindContentView();

    /**
     * 异常页点击重试调用的接口
     */
    protected abstract void retryHttp();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout must contain ll_no_data. Its click listener and the state methods use it
        // without a null check. The loading view is optional.
        mLlNoData = view.findViewById(R.id.ll_no_data);
        mIvNoData = view.findViewById(R.id.iv_no_data);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        vpLoading = view.findViewById(R.id.vp_loading);
        // Called after the lookups. It must not return null, because visibility is set on it
        // directly.
        mViewContent = bindContentView();
        mLlNoData.setOnClickListener(v -> {
            showLoadingView();
            retryHttp();
        });

        showLoadingView();
    }

    private void showLoadingView() {
        if (vpLoading != null) vpLoading.setVisibility(View.VISIBLE);
        mLlNoData.setVisibility(View.GONE);
        mViewContent.setVisibility(View.GONE);
    }

    public void showNormalView(List list) {
        // Null or empty means no content, not a network failure, so false is passed.
        if (ListUtils.isListValued(list)) showNormalView();
        else showNoData(false);
    }

    /**
     * 展示正常布局
     */
    public void showNormalView() {
        if (vpLoading != null) vpLoading.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.GONE);
        mViewContent.setVisibility(View.VISIBLE);
    }

    public void showFailView() {
        showNoData(true);
    }

    /**
     * 展示异常提示
     */
    protected void showNoData(boolean noNet) {
        if (vpLoading != null) vpLoading.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        mViewContent.setVisibility(View.GONE);
        if (noNet) {
            mIvNoData.setImageResource(R.mipmap.ic_no_net);
            mTvNoData.setText(getString(R.string.no_net));
        } else {
            mIvNoData.setImageResource(R.mipmap.ic_no_content);
            mTvNoData.setText(getString(R.string.no_content));
        }
    }

}
