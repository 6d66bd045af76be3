/*
 * Gives typed access to seventeen child views of the activity_login layout, so callers reach the
 * phone field, icons, rows and text views without their own lookups. Both inflate methods end in
 * bind, and bind can also be called on a root that was inflated elsewhere. bind finds each child,
 * then builds the instance through the private constructor. Every field is final and set once, and
 * getRoot hands back the layout root. A missing child makes bind throw rather than return a
 * partial binding.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * Implementing ViewBinding lets code that accepts any binding call getRoot on this one.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its RelativeLayout type depends on the cast in
   * bind succeeding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLastTimeQq;

  @NonNull
  public final ImageView ivLastTimeWeibo;

  @NonNull
  public final ImageView ivLastTimeWeixin;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout logHead;

  @NonNull
  public final ImageView loginThirQq;

  @NonNull
  public final ImageView loginThirWb;

  @NonNull
  public final ImageView loginThirWx;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageView ivAgree, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLastTimeQq, @NonNull ImageView ivLastTimeWeibo,
      @NonNull ImageView ivLastTimeWeixin, @NonNull LinearLayout llAgree,
      @NonNull LinearLayout llThird, @NonNull LinearLayout logHead, @NonNull ImageView loginThirQq,
      @NonNull ImageView loginThirWb, @NonNull ImageView loginThirWx, @NonNull TextView tvGetCode,
      @NonNull TextView tvLoginHint, @NonNull TextView tvLoginTitle, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivLastTimeQq = ivLastTimeQq;
    this.ivLastTimeWeibo = ivLastTimeWeibo;
    this.ivLastTimeWeixin = ivLastTimeWeixin;
    this.llAgree = llAgree;
    this.llThird = llThird;
    this.logHead = logHead;
    this.loginThirQq = loginThirQq;
    this.loginThirWb = loginThirWb;
    this.loginThirWx = loginThirWx;
    this.tvGetCode = tvGetCode;
    this.tvLoginHint = tvLoginHint;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout root rather than the parent,
    // which is the view bind expects; giving it parent still lets it build the root's layout
    // params from that container.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null: addView is called on it directly, so a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the error path
    // below; a binding is returned only when every lookup succeeds.
    missingId: {
      id = R.id.et_phone;
      // The generic result is assigned to the declared type, so a view of another class under this
      // ID raises ClassCastException instead of reaching the null check.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_lastTime_qq;
      ImageView ivLastTimeQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLastTimeQq == null) {
        break missingId;
      }

      id = R.id.iv_lastTime_weibo;
      ImageView ivLastTimeWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivLastTimeWeibo == null) {
        break missingId;
      }

      id = R.id.iv_lastTime_weixin;
      ImageView ivLastTimeWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivLastTimeWeixin == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.log_head;
      LinearLayout logHead = ViewBindings.findChildViewById(rootView, id);
      if (logHead == null) {
        break missingId;
      }

      id = R.id.login_thir_qq;
      ImageView loginThirQq = ViewBindings.findChildViewById(rootView, id);
      if (loginThirQq == null) {
        break missingId;
      }

      id = R.id.login_thir_wb;
      ImageView loginThirWb = ViewBindings.findChildViewById(rootView, id);
      if (loginThirWb == null) {
        break missingId;
      }

      id = R.id.login_thir_wx;
      ImageView loginThirWx = ViewBindings.findChildViewById(rootView, id);
      if (loginThirWx == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a RelativeLayout; any other root type
      // raises ClassCastException even though every child was found.
      return new ActivityLoginBinding((RelativeLayout) rootView, etPhone, ivAgree, ivBack,
          ivDelete, ivLastTimeQq, ivLastTimeWeibo, ivLastTimeWeixin, llAgree, llThird, logHead,
          loginThirQq, loginThirWb, loginThirWx, tvGetCode, tvLoginHint, tvLoginTitle, tvPrivacy);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so a missing
    // tv_privacy is reported by that name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so only one missing ID is reported even when several views
    // are absent; supplying it can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
