/*
 * Binds the dialog_lottery_address layout. Bind finds seven children under a LinearLayout root: an
 * ImageView, a LinearLayout and five TextViews. The lookups follow a fixed order, and the first
 * one that comes back null stops binding with a NullPointerException naming that id. When all are
 * found, the private constructor stores them in public final fields alongside the root.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogLotteryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout; if the layout puts another view type under rl_cover, the generic lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlCover;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private DialogLotteryAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout rlCover, @NonNull TextView tvAddress, @NonNull TextView tvJoin,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlCover = rlCover;
    this.tvAddress = tvAddress;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_lottery_address, parent, false);
    // Attaching needs a non-null parent; it happens before bind, so a failed bind leaves the root
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is iv_close, rl_cover, tv_address, tv_join, tv_name, tv_phone, tv_save; id
      // tracks the current step so the error names the first absent view.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      LinearLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new DialogLotteryAddressBinding((LinearLayout) rootView, ivClose, rlCover, tvAddress,
          tvJoin, tvName, tvPhone, tvSave);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
