/*
 * Shows a news item's credits in a bottom sheet half the screen tall: the creator or news source,
 * proofreader and auditor, editors, title, publish time and subtitle, plus a colour bar marking
 * original content. When a CreatorModel is given, its avatar opens the creator's detail screen and
 * the subscribe button toggles the subscription through RemoteTokenRepository. A successful
 * request flips isSubscribe, redraws the button and reports the new state through onVcFollow,
 * while a 401 error asks the host to log in. Requests are tracked in a CompositeDisposable that
 * dismiss disposes, and slide offsets, volume keys and dismissal go to the OnCommentDialogShow
 * callback.
 */
package com.welmenia.scfocus.ui.sheet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.databinding.DialogNewsDetailBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailDialog extends BottomSheetDialog {
    DialogNewsDetailBinding binding;
    private BottomSheetBehavior<FrameLayout> behavior;
    private Activity mActivity;
    private OnCommentDialogShow mOnCommentDialogShow;
    /**
     * Read unconditionally in setUpWindow, so it must not be null.
     */
    private final NewsDetailBean mNewsDetailBean;
    /**
     * Null selects the source-name layout with no avatar or subscribe button; otherwise it drives
     * the subscribe state and can be replaced through setVc.
     */
    private CreatorModel mCreatorModel;
    private CompositeDisposable mDisposable;

    /**
     * The callback must be non-null because it is called without checks.
     */
    public NewsDetailDialog(Activity activity, NewsDetailBean newsDetailBean,
                            CreatorModel creatorModel, OnCommentDialogShow onCommentDialogShow) {
        super(activity, R.style.BottomNoDarkDialog);
        this.mActivity = activity;
        this.mNewsDetailBean = newsDetailBean;
        this.mCreatorModel = creatorModel;
        this.mOnCommentDialogShow = onCommentDialogShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height with integer division, for example 2340 / 2 = 1170 px; the
        // content area is given the same height.
        int height = ScreenUtils.getScreenHeight(mActivity) / 2;
        layoutParams.height = height;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // The Material container exists only after setContentView, which onCreate calls before
        // this method.
        FrameLayout bottomSheet = getDelegate().findViewById(com.welmenia.scfocus.R.id.design_bottom_sheet);
        FrameLayout.LayoutParams childlayoutParams = (FrameLayout.LayoutParams) binding.rlContent.getLayoutParams();
        childlayoutParams.height = height;
        behavior = BottomSheetBehavior.from(bottomSheet);
        // With collapsing skipped, dragging down hides the sheet instead of stopping at a
        // collapsed height.
        behavior.setSkipCollapsed(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {

            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                mOnCommentDialogShow.onSlide(v);
            }
        });
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // With a creator, the sheet shows its name, a round avatar and a subscribe button that
        // reflects isSubscribe.
        if (mCreatorModel != null) {
            binding.llAuthorMsg.setVisibility(View.VISIBLE);
            binding.tvCreatorName.setText(mCreatorModel.getVcName());
            ImageUtil.circleImg(mActivity, mCreatorModel.getVcSmallImg(), binding.ivAvatar);
            setSubscriber();
        } else {
            // Without a creator, the subscribe button and avatar are removed, and the name line
            // shows the news source or is hidden when the source is null or empty.
            binding.tvSubscribe.setVisibility(View.GONE);
            binding.ivAvatar.setVisibility(View.GONE);
            binding.llAuthorMsg.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mNewsDetailBean.getNewsSource())) {
                binding.tvCreatorName.setVisibility(View.GONE);
            } else {
                binding.tvCreatorName.setText(mNewsDetailBean.getNewsSource());
                binding.tvCreatorName.setVisibility(View.VISIBLE);
            }
        }
        // The auditors row is hidden only when both names are empty; each label inside hides on
        // its own below, so a single name still shows.
        if (TextUtils.isEmpty(mNewsDetailBean.getCheckName())
                && TextUtils.isEmpty(mNewsDetailBean.getAuditName())) {
            binding.llAuditors.setVisibility(View.GONE);
        } else {
            binding.llAuditors.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mNewsDetailBean.getCheckName())) {
            binding.tvProofread.setText(mActivity.getString(R.string.proofread_, mNewsDetailBean.getCheckName()));
        } else {
            binding.tvProofread.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsDetailBean.getAuditName())) {
            binding.tvAudit.setText(mActivity.getString(R.string.audit_, mNewsDetailBean.getAuditName()));
        } else {
            binding.tvAudit.setVisibility(View.GONE);
        }

        // Same rule for the editors row: the author and executive-editor names each fill a format
        // string and hide their own label when empty.
        if (TextUtils.isEmpty(mNewsDetailBean.getAuthorName())
                && TextUtils.isEmpty(mNewsDetailBean.getExecuEditorName())) {
            binding.llEditors.setVisibility(View.GONE);
        } else {
            binding.llEditors.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mNewsDetailBean.getAuthorName())) {
            binding.tvSuperEditor.setText(mActivity.getString(R.string.editor_, mNewsDetailBean.getAuthorName()));
        } else {
            binding.tvSuperEditor.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsDetailBean.getExecuEditorName())) {
            binding.tvEditor.setText(mActivity.getString(R.string.commissioning_editor_, mNewsDetailBean.getExecuEditorName()));
        } else {
            binding.tvEditor.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(mNewsDetailBean.getNewsTitle());
        binding.tvTime.setText(mNewsDetailBean.getPubTime());
        binding.tvNewsSubtitle.setText(mNewsDetailBean.getNewsSubTitle());
        // 0 gives gray; any other value, not just 1, gives blue.
        if (mNewsDetailBean.getIsOriginal() == 0) {
            binding.viewOriginal.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_gray));
        } else {
            binding.viewOriginal.setBackgroundColor(mActivity.getResources().getColor(R.color.blue));
        }
    }

    /**
     * Needs a non-null mCreatorModel and an inflated binding; isSubscribe 1 shows the subscribed
     * style, any other value shows the subscribe prompt.
     */
    private void setSubscriber() {
        if (mCreatorModel.getIsSubscribe() == 1) {
            binding.tvSubscribe.setText(mActivity.getResources().getText(R.string.subscribed));
            binding.tvSubscribe.setTextColor(mActivity.getResources().getColor(R.color.text_black_tip));
            binding.tvSubscribe.setBackgroundResource(R.drawable.bg_corner4_gray);
        } else {
            binding.tvSubscribe.setText(mActivity.getResources().getText(R.string.subscribe_add));
            binding.tvSubscribe.setTextColor(mActivity.getResources().getColor(R.color.white));
            binding.tvSubscribe.setBackgroundResource(R.drawable.bg_corner4_blue_light);
        }
    }

    private void initClick() {
        // The avatar is hidden when there is no creator, so this handler only runs with
        // mCreatorModel set; the sheet closes after starting the creator screen.
        binding.ivAvatar.setOnClickListener(view -> {
            VcDetailActivity.startActivity(mActivity, mCreatorModel.getVcId());
            dismiss();
        });
        binding.tvSubscribe.setOnClickListener(view -> {
            // Logged-out users are sent to the host's login flow and no request is made.
            if (!UserManager.getInstance().isLoginS()) {
                mOnCommentDialogShow.toLogin();
            } else {
                // The request follows the current isSubscribe, so each tap toggles it.
                if (mCreatorModel.getIsSubscribe() == 1) {
                    cancelSubVc();
                } else {
                    subVc();
                }
            }
        });
    }

    /**
     * Replaces the creator and redraws only the subscribe button; name and avatar keep their
     * earlier values. Must be called after onCreate with a non-null creator.
     */
    public void setVc(CreatorModel vc) {
        mCreatorModel = vc;
        setSubscriber();
    }

    public void subVc() {
        // The button changes only after the server succeeds, never ahead of it.
        RemoteTokenRepository.getInstance().subVcreator(mCreatorModel.getVcId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> commonPageModelCommonResponse) {
                        // The Boolean in the response is not read; any success counts as
                        // subscribed.
                        mCreatorModel.setIsSubscribe(1);
                        setSubscriber();
                        mOnCommentDialogShow.onVcFollow(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a 401 gets a reaction, sending the user to log in; other errors
                        // leave the button unchanged.
                        if (ErrorUtil.isOn401(e)) {
                            mOnCommentDialogShow.toLogin();
                        }
                    }
                });
    }

    public void cancelSubVc() {
        RemoteTokenRepository.getInstance().cancelSubVcreator(mCreatorModel.getVcId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> commonPageModelCommonResponse) {
                        // Mirrors subVc: success sets 0, redraws the button and reports 0 to the
                        // host.
                        mCreatorModel.setIsSubscribe(0);
                        setSubscriber();
                        mOnCommentDialogShow.onVcFollow(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e)) {
                            mOnCommentDialogShow.toLogin();
                        }
                    }
                });
    }

    /**
     * Created on first use and shared by the subscribe and cancel requests.
     */
    private void addDisposable(Disposable d) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(d);
    }

    @Override
    public void dismiss() {
        // Cancels pending subscription requests so their callbacks cannot update the views after
        // dismissal.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // behavior is assigned in setUpWindow, so this relies on onCreate having run; the host is
        // told only when the sheet is not already hidden.
        if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mOnCommentDialogShow.onDismiss();
        }
        super.dismiss();
    }

    /**
     * onVcFollow receives 1 after subscribing and 0 after cancelling.
     */
    public interface OnCommentDialogShow {
        void toLogin();

        void onVcFollow(int isFollow);

        void onDismiss();

        void onSlide(float v);

        void onDialogKeyDown(int keyCode, KeyEvent event);
    }

    /**
     * 音量键按下且视频有播放进度时，取消静音并交给回调处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // A current position of 0 skips both steps; in every case the key still goes to the
            // default handling below.
            if (GSYVideoManager.instance().getCurrentPosition() != 0) {
                ConstantHolder.getInstance().setMute(false);
                mOnCommentDialogShow.onDialogKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
