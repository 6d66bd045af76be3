/*
 * Activity base that owns a presenter. initView attaches the presenter returned by bindPresenter,
 * onDestroy detaches it, and error callbacks toast the message. A 401 clears the stored user and
 * opens LoginActivity. addView and removeView add or remove an overlay only when the view's
 * current parent allows it.
 */
package com.welmenia.scfocus.ui.newbase;

import android.view.View;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.base.NewBaseView;
import com.welmenia.scfocus.utils.UserManager;

public abstract class NewBaseMVPActivity<T extends BasePresenter> extends BaseSActivity implements NewBaseView {
    protected T mPresenter;

    @Override
    protected void initView() {
        // Subclasses that override initView must call super first, or mPresenter stays null.
        attachView(bindPresenter());
    }

    protected abstract T bindPresenter();

    private void attachView(T presenter) {
        this.mPresenter = presenter;
        // bindPresenter must not return null, because the presenter is dereferenced here.
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onError(String errorInfo) {
        toast(errorInfo);
    }

    @Override
    public void on401() {
        toast(getString(R.string.login_401));
        // The user is cleared before LoginActivity opens.
        UserManager.getInstance().setUser(this, null);
        LoginActivity.startActivity(this);
    }

    public void addView(ViewGroup contentParent, View view) {
        // Skipping a view that already has a parent avoids the IllegalStateException that
        // ViewGroup.addView throws for such a child.
        if (view.getParent() == null) {
            contentParent.addView(view);
        }
    }

    public void removeView(ViewGroup contentParent, View view) {
        if (view.getParent() != null) {
            contentParent.removeView(view);
        }
    }
}
