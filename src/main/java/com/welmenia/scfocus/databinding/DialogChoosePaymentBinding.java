/*
 * Binds the dialog_choose_payment layout: a LinearLayout root with three ImageViews and two
 * RelativeLayout rows. Callers either go through inflate, which inflates the resource and
 * delegates to bind, or pass an existing tree to bind. bind finds the five children by id in a
 * fixed order and throws a NullPointerException naming the first missing one.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogChoosePaymentBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVchat;

  @NonNull
  public final ImageView ivYun;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlWechatPay;

  private DialogChoosePaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivVchat, @NonNull ImageView ivYun, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlWechatPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVchat = ivVchat;
    this.ivYun = ivYun;
    this.rlAliPay = rlAliPay;
    this.rlWechatPay = rlWechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView rather than by the inflater, so the returned view
    // is always the inflated root that bind expects.
    View root = inflater.inflate(R.layout.dialog_choose_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePaymentBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: when several children are absent, the message names
    // iv_close first, then iv_vchat, and so on down the list.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_vchat;
      ImageView ivVchat = ViewBindings.findChildViewById(rootView, id);
      if (ivVchat == null) {
        break missingId;
      }

      id = R.id.iv_yun;
      ImageView ivYun = ViewBindings.findChildViewById(rootView, id);
      if (ivYun == null) {
        break missingId;
      }

      id = R.id.rl_ali_pay;
      RelativeLayout rlAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rl_wechat_pay;
      RelativeLayout rlWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatPay == null) {
        break missingId;
      }

      return new DialogChoosePaymentBinding((LinearLayout) rootView, ivClose, ivVchat, ivYun,
          rlAliPay, rlWechatPay);
    }
    // Reached only through a break, with id set to the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
