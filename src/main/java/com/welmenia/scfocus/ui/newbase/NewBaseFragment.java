/*
 * Fragment counterpart of the single-content base. Once its view is created, it takes the content
 * view from bindContentView and builds centred loading and empty overlays, the empty one calling
 * retryHttp when tapped. The show methods hide or reveal the content view and add or remove the
 * overlays in that view's parent through addView and removeView. Nothing is set up before
 * onViewCreated, so the show methods must not run earlier.
 */
package com.welmenia.scfocus.ui.newbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.ui.base.BasePresenter;

public abstract class NewBaseFragment<T extends BasePresenter> extends NewBaseMVPFragment<T> {

    public static final int SIZE = 20;

    public View mContentView;
    public View loadingView;
    public View emptyView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned view is the anchor whose parent hosts both overlays.
        mContentView = bindContentView();
        // Inflating with a null root drops the layout's own root params, which is why
        // RelativeLayout params are set just below; getActivity() must be non-null here.
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, null);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingView.setLayoutParams(loadingParams);

        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_new, null);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        emptyView.setLayoutParams(emptyParams);
        // A tap on the empty view asks the subclass to repeat its request.
        emptyView.setOnClickListener(v -> retryHttp());
    }

    protected abstract View bindContentView();

    public void showLoadingView() {
        ViewGroup contentParent = (ViewGroup) mContentView.getParent();
        if (contentParent != null) {
            // INVISIBLE keeps the content view's space, so the centred overlay sits over the same
            // area.
            mContentView.setVisibility(View.INVISIBLE);
            removeView(contentParent, emptyView);
            addView(contentParent, loadingView);
        }
    }

    /**
     * 0--网络类型
     * 1--内容类型
     * 2--评论类型
     */
    public void showEmptyView(int type) {
        ViewGroup contentParent = (ViewGroup) mContentView.getParent();
        if (contentParent != null) {
            mContentView.setVisibility(View.INVISIBLE);
            removeView(contentParent, loadingView);
            addView(contentParent, emptyView);
        }
        // The views are filled even when the empty view could not be attached; a type matching no
        // constant keeps the previous icon and text.
        TextView mTvNoData = emptyView.findViewById(R.id.tv_no_data);
        ImageView mIvNoData = emptyView.findViewById(R.id.iv_no_data);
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

    public void showResultView() {
        ViewGroup contentParent = (ViewGroup) mContentView.getParent();
        if (contentParent != null) {
            removeView(contentParent, loadingView);
            removeView(contentParent, emptyView);
            // The content view becomes visible only after both overlays are detached.
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void retryHttp();
}
