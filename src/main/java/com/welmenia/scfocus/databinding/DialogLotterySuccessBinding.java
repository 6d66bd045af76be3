/*
 * Holds the views of the dialog_lottery_success layout: the close and main images, a
 * CustomEXImageView cover inside its own RelativeLayout, an add text and a name text. inflate
 * creates the tree from the layout and hands it to bind. bind resolves all six views by ID and
 * wraps them with the root, after which the instance only exposes them.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class DialogLotterySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvLotteryName;

  private DialogLotterySuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlCover, @NonNull TextView tvAdd, @NonNull TextView tvLotteryName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivImg = ivImg;
    this.rlCover = rlCover;
    this.tvAdd = tvAdd;
    this.tvLotteryName = tvLotteryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotterySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotterySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is attached only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lottery_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotterySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so views later in the list are not
    // checked. A layout missing both tv_add and tv_lottery_name reports only tv_add.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name;
      TextView tvLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose top element is another type fails here
      // with a ClassCastException rather than the missing-view message.
      return new DialogLotterySuccessBinding((RelativeLayout) rootView, ivClose, ivCover, ivImg,
          rlCover, tvAdd, tvLotteryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
