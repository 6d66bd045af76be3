/*
 * Gives typed access to the user info screen. That screen holds rows for a phone number, a log-off
 * action and three linked accounts, each account with an icon and a Switch, plus a nested title
 * bar, all under a LinearLayout root. Both inflate overloads inflate activity_user_info and pass
 * the root to bind. bind resolves thirteen ids in a fixed sequence and converts the included title
 * view into its own binding. It returns the immutable holder only if every lookup succeeds, and
 * otherwise throws with the resource name of the first missing id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final RelativeLayout rlLogOff;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final RelativeLayout rlWeibo;

  /**
   * The three switch fields use android.widget.Switch, so each matching view in the layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchBindQq;

  @NonNull
  public final Switch switchBindWeibo;

  @NonNull
  public final Switch switchBindWeixin;

  /**
   * Holds the nested binding built from the included view with id title, not the raw view.
   */
  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvPhone;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQq,
      @NonNull ImageView ivWechat, @NonNull ImageView ivWeibo, @NonNull RelativeLayout rlLogOff,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlQq,
      @NonNull RelativeLayout rlWechat, @NonNull RelativeLayout rlWeibo,
      @NonNull Switch switchBindQq, @NonNull Switch switchBindWeibo,
      @NonNull Switch switchBindWeixin, @NonNull TitleBackTopBinding title,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
    this.rlLogOff = rlLogOff;
    this.rlPhone = rlPhone;
    this.rlQq = rlQq;
    this.rlWechat = rlWechat;
    this.rlWeibo = rlWeibo;
    this.switchBindQq = switchBindQq;
    this.switchBindWeibo = switchBindWeibo;
    this.switchBindWeixin = switchBindWeixin;
    this.title = title;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout attributes on the root of the layout are not turned into
    // layout params until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The thirteen lookups run top to bottom and stop at the first failure. For example, if
      // rl_phone and switch_bind_qq are both absent, the message names rl_phone, and nothing after
      // it is searched.
      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.rl_log_off;
      RelativeLayout rlLogOff = ViewBindings.findChildViewById(rootView, id);
      if (rlLogOff == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.rl_weibo;
      RelativeLayout rlWeibo = ViewBindings.findChildViewById(rootView, id);
      if (rlWeibo == null) {
        break missingId;
      }

      id = R.id.switch_bind_qq;
      Switch switchBindQq = ViewBindings.findChildViewById(rootView, id);
      if (switchBindQq == null) {
        break missingId;
      }

      id = R.id.switch_bind_weibo;
      Switch switchBindWeibo = ViewBindings.findChildViewById(rootView, id);
      if (switchBindWeibo == null) {
        break missingId;
      }

      id = R.id.switch_bind_weixin;
      Switch switchBindWeixin = ViewBindings.findChildViewById(rootView, id);
      if (switchBindWeixin == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built before tv_phone is checked, so it is created even when the
      // final lookup then fails.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after every child has been found.
      return new ActivityUserInfoBinding((LinearLayout) rootView, ivQq, ivWechat, ivWeibo, rlLogOff,
          rlPhone, rlQq, rlWechat, rlWeibo, switchBindQq, switchBindWeibo, switchBindWeixin,
          binding_title, tvPhone);
    }
    // Resolves the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
