/*
 * Base fragment that binds a presenter when its view is created and detaches it on destroy. It
 * collects Rx subscriptions in a composite that is created on first use and cleared on detach, and
 * it logs page views. Page views fire from onResume and onHiddenChanged, gated by
 * MainActivity.CUR_FRAGMENT_POS and the type of the parent fragment. Helpers cover status bar icon
 * colour, reading arguments, creating instances by reflection and logging out on a 401.
 */
package com.welmenia.scfocus.ui.newbase;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.base.NewBaseView;
import com.welmenia.scfocus.ui.fragment.AudioContainerFragment;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class NewBaseMVPFragment<T extends BasePresenter> extends Fragment implements
		NewBaseView {
	protected T mPresenter;

	protected CompositeDisposable mDisposable;

	/**
	 * The composite is created on first use and stays null for fragments that never subscribe,
	 * which is why onDetach checks for null.
	 */
	protected void addDisposable(Disposable disposable) {
		if (mDisposable == null) {
			mDisposable = new CompositeDisposable();
		}
		mDisposable.add(disposable);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The view can be recreated while the fragment lives, so the previous presenter is
		// detached before a new one is bound and attached.
		if (mPresenter != null)
			mPresenter.detachView();
		mPresenter = bindPresenter();
		mPresenter.attachView(this);
	}

	public boolean isDarkMode() {
		int mode = getResources().getConfiguration().uiMode &
				Configuration.UI_MODE_NIGHT_MASK;
		return mode == Configuration.UI_MODE_NIGHT_YES;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mPresenter != null)
			mPresenter.detachView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// clear disposes every added subscription but keeps the composite usable, so later
		// addDisposable calls still work.
		if (mDisposable != null)
			mDisposable.clear();
	}

	@Override
	public void onError(String errStr) {
		ToastUtils.showShort(errStr);
	}

	public void setStatusBarTextBlack() {
		// The light-status-bar flag needs API 23; below that nothing happens. In light mode the
		// flag is set, which gives dark icons; in dark mode it is cleared so the icons stay light.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decorView = getActivity().getWindow().getDecorView();
			if (decorView != null) {
				int vis = decorView.getSystemUiVisibility();
				if (!isDarkMode()) {
					vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				} else {
					vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				}
				decorView.setSystemUiVisibility(vis);
			}
		}
	}

	public void setStatusBarTextWhite() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decorView = getActivity().getWindow().getDecorView();
			if (decorView != null) {
				int vis = decorView.getSystemUiVisibility();
				vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				decorView.setSystemUiVisibility(vis);
			}
		}
	}

	@Override
	public void on401() {
		ToastUtils.showShort(getString(R.string.login_401));
		// The stored user is cleared before the login screen opens.
		UserManager.getInstance().setUser(getActivity(), null);
		LoginActivity.startActivity(getActivity());
	}

	public void addView(ViewGroup container, View view) {
		// Adding a view that already has a parent would throw, so such a view is skipped.
		if (view.getParent() == null) {
			container.addView(view);
		}
	}

	public void removeView(ViewGroup container, View view) {
		if (view.getParent() != null) {
			container.removeView(view);
		}
	}

	/**
	 * 提供通用的 newInstance 方法
	 *
	 * @param clazz Fragment子类
	 * @param args  Fragment子类需要传递的参数
	 * @param <T>   Fragment子类
	 * @return Fragment子类的实例
	 */
	public static <T extends NewBaseMVPFragment> T newInstance(Class<T> clazz, Bundle args) {
		try {
			// The subclass needs a no-argument constructor; any reflection failure is rethrown
			// unchecked, with the class name in the message.
			T fragment = clazz.getDeclaredConstructor().newInstance();
			fragment.setArguments(args);
			return fragment;
		} catch (Exception e) {
			throw new RuntimeException("无法创建 " + clazz.getSimpleName(), e);
		}
	}

	protected abstract T bindPresenter();

	public String requireArgumentString(String key) {
		Bundle args = getArguments();
		// Returns null when there are no arguments or the key is absent.
		return args == null ? null : args.getString(key);
	}

	public int requireArgumentInt(String key, int defaultValue) {
		Bundle args = getArguments();
		return args == null ? defaultValue : args.getInt(key, defaultValue);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A page view is logged only inside the container for the current main tab: position 0
		// under MainPageFragment, 1 under VideoContainerFragment, or 3 under
		// AudioContainerFragment.
		if(MainActivity.CUR_FRAGMENT_POS ==0&& this.getParentFragment() instanceof MainPageFragment){
			performInitOperations();
		}

// 检查首页+子Fragment（视频容器和音频容器）
		if (MainActivity.CUR_FRAGMENT_POS == 1
				&& getParentFragment() instanceof VideoContainerFragment) {
			performInitOperations();
		} else if (MainActivity.CUR_FRAGMENT_POS == 3
				&& getParentFragment() instanceof AudioContainerFragment) {
			performInitOperations();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Showing a hidden fragment does not resume it, so the page view is logged here instead.
		if(!hidden) {
			performInitOperations();
		}

	}

	private void performInitOperations() {
		// 获取 Fragment 的标题
		String title = requireArgumentString(Tracking.ATTRIBUTE.PAGETITLE);
//如果有标题，才需要记录页面浏览
		if (title != null && (MainActivity.CUR_FRAGMENT_POS == 0 || MainActivity.CUR_FRAGMENT_POS == 1 ||MainActivity.CUR_FRAGMENT_POS == 3)) {
			AppLogUtils.builder().setSourceLayoutName(title)
					.event("PageView", Tracking.ATTRIBUTE.LAYOUTTITLE, title);


		}

	}




}
