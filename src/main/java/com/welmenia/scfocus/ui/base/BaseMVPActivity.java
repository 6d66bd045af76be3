/*
 * Activity base for the presenter pattern. initView binds the presenter from bindPresenter,
 * attaches this view to it and looks up the shared no-data panel. onDestroy detaches the presenter
 * again. It also implements the common BaseView callbacks: a progress dialog for loading, a toast
 * for errors, and on a 401 a toast, clearing the stored user and opening LoginActivity.
 */
package com.welmenia.scfocus.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.utils.UserManager;

public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseSActivity implements BaseView {

    protected T mPresenter;

    public View mLlNoData;
    public ImageView mIvNoData;
    public TextView mTvNoData;

    @Override
    protected void initView() {
        // bindPresenter must not return null, since attachView calls it at once. Subclasses that
        // override initView need to call this first.
        attachView(bindPresenter());
        mIvNoData = findViewById(R.id.iv_no_data);
        mLlNoData = findViewById(R.id.ll_no_data);
        mTvNoData = findViewById(R.id.tv_no_data);

    }

    /**
     * 绑定presenter
     *
     * @return T
     */
    protected abstract T bindPresenter();

    private void attachView(T presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against destruction before initView ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void hideLoading() {
        closeProgress();
    }

    @Override
    public void onError(String string) {
        toast(string);
    }

    @Override
    public void on401() {
        toast(getString(R.string.login_401));
        // Clears the saved user before opening login, so the login screen starts signed out.
        UserManager.getInstance().setUser(this, null);
        LoginActivity.startActivity(this);
    }


    /**
     * 展示无数据/无网络提示
     *
     * @param type 0 无网络  1无数据  2无评论
     */
    public void showNoData(int type) {
        // Shows the panel without hiding other views. BaseActivity overrides this to also hide
        // loading and content.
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
