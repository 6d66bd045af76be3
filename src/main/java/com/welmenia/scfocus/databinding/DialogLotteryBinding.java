/*
 * Binds the dialog_lottery layout, whose root is a RelativeLayout. Bind looks up three ImageViews,
 * a RecyclerView and a TextView by id, in a fixed order. The first one missing ends binding with a
 * NullPointerException naming its id. Inflate builds the tree from the resource and, if asked,
 * adds it to a parent before binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * Unlike the LinearLayout-rooted dialogs, getRoot here returns a RelativeLayout, so callers get
 * that type without casting.
 */
public final class DialogLotteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDisclaimer;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final TextView tvNoLottery;

  private DialogLotteryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDisclaimer, @NonNull ImageView ivImg, @NonNull RecyclerView rclList,
      @NonNull TextView tvNoLottery) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDisclaimer = ivDisclaimer;
    this.ivImg = ivImg;
    this.rclList = rclList;
    this.tvNoLottery = tvNoLottery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the RelativeLayout root rather than the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
    // A true flag needs a non-null parent, and the root is added before the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks go iv_close, iv_disclaimer, iv_img, rcl_list, tv_no_lottery; if both iv_img and
      // rcl_list are missing, only iv_img is reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_disclaimer;
      ImageView ivDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclaimer == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rcl_list;
      RecyclerView rclList = ViewBindings.findChildViewById(rootView, id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.tv_no_lottery;
      TextView tvNoLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLottery == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogLotteryBinding((RelativeLayout) rootView, ivClose, ivDisclaimer, ivImg,
          rclList, tvNoLottery);
    }
    // The id from the failed step becomes a resource name such as com.welmenia.scfocus:id/rcl_list
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
