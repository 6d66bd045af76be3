/*
 * Base fragment for MVP screens: each time its view is created it builds a presenter through
 * bindPresenter and attaches itself as the BaseView, and it detaches that presenter on destroy.
 * RxJava subscriptions registered through addDisposable are cleared on detach, and one reusable
 * ProgressDialog backs the loading callbacks. It also styles status-bar icons, animates a result
 * banner, builds fragments with arguments by reflection, and logs a page view when the fragment is
 * resumed inside the tab container that matches MainActivity.CUR_FRAGMENT_POS, or when it is
 * unhidden.
 */
package com.welmenia.scfocus.ui.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.fragment.AudioContainerFragment;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMVPFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Created lazily by addDisposable, so it stays null for fragments that never register a
     * subscription; onDetach checks for that.
     */
    protected CompositeDisposable mDisposable;
    protected T mPresenter;

    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    /**
     * Called from every onViewCreated and must return a non-null presenter, because attachView is
     * invoked on the result right away.
     */
    protected abstract T bindPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment instance can outlive its view, for example on the back stack, so a
        // presenter left from an earlier view is detached before a fresh one is bound; otherwise
        // two presenters would be attached to this view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    public boolean isDarkMode() {
        // uiMode packs several fields; masking keeps only the night bits, so the result is true
        // only for UI_MODE_NIGHT_YES, not for NO or UNDEFINED.
        int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeProgress();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mDisposable != null) {
            // clear() disposes the registered subscriptions but leaves the composite usable, so
            // subscriptions added after a re-attach are still tracked.
            mDisposable.clear();
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void hideLoading() {
        closeProgress();
    }

    public void setStatusBarTextBlack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getActivity() is used without a null check, so this must only be called while the
            // fragment is attached.
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                // Dark icons (the light-status-bar flag) are set only outside night mode; in night
                // mode the flag is cleared, so the icons stay light.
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
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * Reused across showProgress calls; closeProgress sets it back to null, so the next show
     * builds a new dialog for the current activity.
     */
    private ProgressDialog dialog;

    protected void showProgress(String message, boolean cancelable) {
        // A detached fragment has no activity to host the dialog, so the call is ignored.
        if (getActivity() == null) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        if (message == null) {
            message = "";
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // The dialog is not shown again when it is already visible, and it is never shown for an
        // activity that is finishing or destroyed.
        if (!dialog.isShowing() && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            dialog.show();
        }
    }

    protected void showProgress(String message) {
        showProgress(message, true);
    }

    protected void closeProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void on401() {
        ToastUtils.showShort(getString(R.string.login_401));
        // Clears the stored user before opening the login screen, so the rejected session is not
        // reused.
        UserManager.getInstance().setUser(getActivity(), null);
        LoginActivity.startActivity(getActivity());
    }

    /**
     * 根据加载结果显示不同的动画
     *
     * @param textView  显示的视图（TextView）
     * @param isSuccess 是否加载成功，成功时提示停留后移回，失败时提示停留不移回
     */
    public void getAnimatorSet(TextView textView, boolean isSuccess) {
        try {
            if (isSuccess) {
                textView.setText(getString(R.string.load_data_success));
                textView.setBackgroundColor(getResources().getColor(R.color.blue_light));
            } else {
                textView.setText(getString(R.string.load_data_fail_refresh));
                textView.setBackgroundColor(getResources().getColor(R.color.red));
            }

            // On success the banner slides 30 dp down in 200 ms, holds for 2000 ms (animationC
            // runs from 30 dp to 30 dp and acts as a pause), then slides back; on failure the
            // sequence ends after the hold, so the banner stays at 30 dp.
            ObjectAnimator animationA = ObjectAnimator.ofFloat(textView, "translationY", 0f, ScreenUtils.getTrueDp(getActivity(), 30));
            AnimatorSet AinAnimatorSetA = new AnimatorSet();
            AinAnimatorSetA.playTogether(animationA);
            AinAnimatorSetA.setDuration(200);//向下移动时长


            ObjectAnimator animationC = ObjectAnimator.ofFloat(textView, "translationY", ScreenUtils.getTrueDp(getActivity(), 30), ScreenUtils.getTrueDp(getActivity(), 30));
            animationC.setDuration(2000);//停留时长


            AnimatorSet AinAnimatorSetC = new AnimatorSet();
            if (isSuccess) {//成功后动画

                // No duration is set on this animator or on the outer set, so the slide back uses
                // the animator default of 300 ms.
                ObjectAnimator animationD = ObjectAnimator.ofFloat(textView, "translationY", ScreenUtils.getTrueDp(getActivity(), 30), 0f);

                AinAnimatorSetC.playSequentially(AinAnimatorSetA, animationC, animationD);
            } else {//失败动画
                AinAnimatorSetC.playSequentially(AinAnimatorSetA, animationC);
            }


            AinAnimatorSetC.setTarget(textView);//指定动画执行该TextView
            AinAnimatorSetC.start();
        } catch (Exception e) {
            // Any exception, for example from getString while the fragment is detached, is printed
            // and the banner update is abandoned.
            e.printStackTrace();
        }
    }

    public static <T extends BaseMVPFragment> T newInstance(Class<T> fragmentClass, Bundle args) {
        try {
            // Needs an accessible no-arg constructor; any reflective failure is rethrown
            // unchecked, with the class's simple name in the message.
            T fragment = fragmentClass.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException("无法创建 " + fragmentClass.getSimpleName(), e);
        }
    }

    // 取得 String 参数
    @Nullable
    public String requireArgumentString(String key) {
        // Returns null when there is no arguments bundle or the key is absent.
        return getArguments() == null ? null : getArguments().getString(key);
    }

    // 取得 int 参数
    public int requireArgumentInt(String key, int defaultValue) {
        return getArguments() == null ? defaultValue : getArguments().getInt(key, defaultValue);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment through hide/show switching counts as a page view, in addition
        // to the onResume rule below.
        if (!hidden) {
            performInitOperations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks only when the current main tab matches this fragment's container: position 0 with
        // MainPageFragment, 1 with VideoContainerFragment, 3 with AudioContainerFragment. For
        // example, position 1 with a MainPageFragment parent logs nothing, and position 2 never
        // logs.
        if (MainActivity.CUR_FRAGMENT_POS == 0 && getParentFragment() instanceof MainPageFragment) {
            performInitOperations();
        } else if (MainActivity.CUR_FRAGMENT_POS == 1 && getParentFragment() instanceof VideoContainerFragment) {
            performInitOperations();
        } else if (MainActivity.CUR_FRAGMENT_POS == 3 && getParentFragment() instanceof AudioContainerFragment) {
            performInitOperations();
        }
    }

    private void performInitOperations() {
        String container_page_title = requireArgumentString(Tracking.ATTRIBUTE.PAGETITLE);
        // Fragments created without a PAGETITLE argument are never tracked.
        if (container_page_title == null)
            return;
        // The tab position is checked again because onHiddenChanged reaches this method without
        // the parent-type test.
        if (MainActivity.CUR_FRAGMENT_POS == 0 || MainActivity.CUR_FRAGMENT_POS == 1 || MainActivity.CUR_FRAGMENT_POS == 3) {
            //发主段位埋点
            AppLogUtils.builder().setSourceLayoutName(container_page_title).event("PageView", Tracking.ATTRIBUTE.LAYOUTTITLE, container_page_title);
        }
    }

}
