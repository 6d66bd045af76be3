/*
 * Holds direct references to the views of the share-screen dialog layout: a RelativeLayout root
 * and five children. Both inflate overloads end in bind. bind can also wrap a view that was
 * already inflated. bind looks up each child by id in a fixed order and builds the object only
 * when every lookup succeeds; otherwise it throws, naming the id that failed.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogShareScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rclShare;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final TextView tvCancel;

  private DialogShareScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rclShare, @NonNull ImageView shareImg,
      @NonNull LinearLayout shareView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rclShare = rclShare;
    this.shareImg = shareImg;
    this.shareView = shareView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, while
    // parent still supplies layout params; the later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareScreenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the exact lookup that failed: with
    // ll_bottom found but rcl_share absent, the message names rcl_share.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rcl_share;
      RecyclerView rclShare = ViewBindings.findChildViewById(rootView, id);
      if (rclShare == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_view;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogShareScreenBinding((RelativeLayout) rootView, llBottom, rclShare, shareImg,
          shareView, tvCancel);
    }
    // Turns the numeric id into its resource name through the root's Resources, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
