/*
 * Activity base that switches one content view between itself, a centred loading view and a
 * centred empty view. After the parent's presenter setup, initView takes the content view from
 * bindContentView and inflates both overlays; a tap on the empty view calls retryHttp. Overlays
 * are added to and removed from the content view's parent through the guarded addView and
 * removeView, so repeated calls never attach a view twice. showResultView(List) picks the content
 * view or the no-content empty view based on the list.
 */
package com.welmenia.scfocus.ui.newbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.utils.ListUtils;

import java.util.List;

public abstract class NewBaseActivity<T extends BasePresenter> extends NewBaseMVPActivity<T> {

    public View mContentView;
    public View loadingView;
    public View emptyView;

    @Override
    protected void initView() {
        super.initView();
        // If the returned view has no parent, the show methods leave the layout unchanged.
        mContentView = bindContentView();
        loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, null);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These RelativeLayout params centre the overlay when the parent is a RelativeLayout.
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingView.setLayoutParams(loadingParams);

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_data_new, null);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        emptyView.setLayoutParams(emptyParams);
        // Tapping the empty view hands control back to the subclass's retry request.
        emptyView.setOnClickListener(v -> retryHttp());
    }

    protected abstract View bindContentView();

    public void showLoadingView() {
        ViewGroup contentParent = (ViewGroup) mContentView.getParent();
        if (contentParent != null) {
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
        // A type matching none of the three constants leaves the icon and text from the previous
        // call.
        ViewGroup contentParent = (ViewGroup) mContentView.getParent();
        if (contentParent != null) {
            mContentView.setVisibility(View.INVISIBLE);
            if (loadingView.getParent() != null) {
                removeView(contentParent, loadingView);
            }
            addView(contentParent, emptyView);
        }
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

    /**
     * The choice rests on ListUtils.isListValued: an accepted list shows the content view,
     * anything else shows the NO_CONTENT empty view.
     */
    public void showResultView(List list) {
        if (ListUtils.isListValued(list)) {
            showResultView();
        } else {
            showEmptyView(Constants.NO_CONTENT);
        }
    }

    public void showResultView() {
        ViewGroup contentParent = (ViewGroup) mContentView.getParent();
        if (contentParent != null) {
            removeView(contentParent, loadingView);
            removeView(contentParent, emptyView);
            // The content view is revealed only after both overlays are removed, and only when it
            // has a parent.
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void retryHttp();
}
