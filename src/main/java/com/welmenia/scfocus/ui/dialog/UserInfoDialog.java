/*
 * Shows a bottom sheet with a comment author's profile, taken from the user object inside the
 * PushContent passed in, plus actions on that comment and that user. onCreate inflates the
 * binding, sizes the window, fills the fields, and then attaches clicks; every view access relies
 * on that binding. Follow, unfollow and @ actions are handed to the caller's OnIntroListener,
 * which can push a new follow state back through setFollowStatus to refresh the follow label.
 * Report and follow need a logged-in user from UserManager; without one, they open the login
 * screen instead.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.PushContent;
import com.welmenia.scfocus.databinding.DialogUserInfoBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.ReportHelper;

public class UserInfoDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;

    /**
     * Source of every displayed value. The user object inside it is also changed by
     * setFollowStatus.
     */
    private PushContent mNewsCommentBean;
    private OnIntroListener mOnIntroListener;


    public UserInfoDialog(Activity activity, PushContent newsCommentBean, OnIntroListener onIntroListener) {
        super(activity, R.style.BottomDialog);
        mOnIntroListener=onIntroListener;
        mActivity = activity;
        mNewsCommentBean = newsCommentBean;
    }


    DialogUserInfoBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initView();
        initClick();
    }

    private void setUpWindow() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        // Counts are turned into text with String.valueOf so that setText receives a string rather
        // than treating the int as a resource id.
        binding.tvFansNum.setText(String.valueOf(mNewsCommentBean.getUser().getFansCount()));
        binding.tvFocusNum.setText(String.valueOf(mNewsCommentBean.getUser().getFollowCount()));
        binding.tvFeedNum.setText(String.valueOf(mNewsCommentBean.getUser().getFeedCount()));
        binding.tvUserName.setText(mNewsCommentBean.getUser().getNickName());
        // A null or empty signature falls back to a fixed placeholder after the same prefix.
        if (TextUtils.isEmpty(mNewsCommentBean.getUser().getSignature())){
            binding.tvIntro.setText("简介：暂无");
        }else {
            binding.tvIntro.setText("简介：" + mNewsCommentBean.getUser().getSignature());
        }

        binding.ivLevel.setImageResource(ImageUtil.getMineRankDrawable(mNewsCommentBean.getUser().getGradeVo()));
        ImageUtil.setAvatorImage(mActivity, mNewsCommentBean.getUser().getAvatar(), binding.ivUserAvatar);
        if (mNewsCommentBean.getUser().isAnchor()){
            binding.ivAnchor.setVisibility(View.VISIBLE);
        }else{
            binding.ivAnchor.setVisibility(View.GONE);
        }
        setFocus();
    }

    /**
     * Three states map to a label and a color. Only NOT_FOLLOWED uses the main color. FOLLOWED and
     * any status other than the two constants share the muted color, and any other status shows
     * the followed_each_other label.
     */
    private void setFocus() {
        if (mNewsCommentBean.getUser().getFollowStatus()==Constants.FOLLOWED){
            binding.tvFocus.setText(mActivity.getString(R.string.subscribed));
            binding.tvFocus.setTextColor(mActivity.getResources().getColor(R.color.black24));
        }else if (mNewsCommentBean.getUser().getFollowStatus()==Constants.NOT_FOLLOWED){
            binding.tvFocus.setText(mActivity.getString(R.string.subscribe));
            binding.tvFocus.setTextColor(mActivity.getResources().getColor(R.color.main_color));
        }else{
            binding.tvFocus.setText(mActivity.getString(R.string.followed_each_other));
            binding.tvFocus.setTextColor(mActivity.getResources().getColor(R.color.black24));
        }
    }

    private void initClick() {
        binding.tvCopy.setOnClickListener(this);
        binding.tvDetail.setOnClickListener(this);
        binding.tvReport.setOnClickListener(this);
        binding.tvAt.setOnClickListener(this);
        binding.tvFocus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.tvDetail) {
            UserSocialActivity.startActivity(mActivity,mNewsCommentBean.getUser());
            dismiss();
        }else if (v== binding.tvCopy){
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(mNewsCommentBean.getContent());
            toast("复制成功");
            dismiss();
        }else if (v== binding.tvReport){
            if (UserManager.getInstance().getUser()!=null) {
                // Reports target the comment id, not the user id. Without a logged-in user, the
                // login screen opens instead, and the sheet closes in both cases.
                ReportHelper.getInstance().showReportDialog(mActivity,mNewsCommentBean.getCommentId(),9);
            }else{
                LoginActivity.startActivity(mActivity);
            }
            dismiss();
        }else if (v== binding.tvAt){
            mOnIntroListener.onAtClick();
            dismiss();
        }else if (v== binding.tvFocus){
            // A guest is sent to login and the sheet is closed. The return stops the getUser()
            // call below from running on a null user.
            if (UserManager.getInstance().getUser()==null){
                LoginActivity.startActivity(mActivity);
                dismiss();
                return;
            }
            // Following oneself is refused with a toast and an early return, so this is the only
            // click branch that leaves the sheet open.
            if (TextUtils.equals(mNewsCommentBean.getUser().getUserId(),UserManager.getInstance().getUser().getUserId())){
                ToastUtils.showShort("不能关注自己");
                return;
            }else{
                // FOLLOWED and any unrecognized status both lead to cancelFollow, mirroring
                // setFocus, which gives that other status a followed-style label as well. Only
                // NOT_FOLLOWED calls follow.
                if (mNewsCommentBean.getUser().getFollowStatus()==Constants.FOLLOWED){
                    mOnIntroListener.cancelFollow(mNewsCommentBean.getUser().getUserId());
                }else if (mNewsCommentBean.getUser().getFollowStatus()==Constants.NOT_FOLLOWED){
                    mOnIntroListener.follow(mNewsCommentBean.getUser().getUserId());
                }else{
                    mOnIntroListener.cancelFollow(mNewsCommentBean.getUser().getUserId());
                }
            }
            dismiss();
        }
    }


    public interface OnIntroListener{
        void follow(String userId);
        void cancelFollow(String userId);
        void onAtClick();
    }

    /**
     * Writes the status into the shared user object and reruns setFocus so the label matches.
     * onCreate must have run first, since setFocus goes through binding.
     */
    public void setFollowStatus(int followStatus){
        mNewsCommentBean.getUser().setFollowStatus(followStatus);
        setFocus();
    }

    private void toast(String message) {
        ToastUtils.showShort(message);
    }

}
