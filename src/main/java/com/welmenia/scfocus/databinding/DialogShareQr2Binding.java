/*
 * Binds the dialog_share_qr2 layout, rooted at a RelativeLayout, to eleven typed children: two
 * CustomEXImageViews, three ImageViews, two LinearLayouts, a RecyclerView, a RelativeLayout and
 * two TextViews. inflate loads the resource, optionally attaches it, and hands the root to bind.
 * bind checks each ID in a fixed order and builds the binding only when all eleven are found;
 * otherwise it throws for the first missing ID. getRoot returns the view bind received, cast to
 * RelativeLayout.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class DialogShareQr2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this ID must be a CustomEXImageView. findChildViewById returns the declared type
   * without checking, so the assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final CustomEXImageView ivBgAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView rclShare;

  @NonNull
  public final ImageView shareImgBitmap;

  @NonNull
  public final ImageView shareQrCode;

  /**
   * Found as a descendant by ID, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout shareView;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  private DialogShareQr2Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivAvatar, @NonNull CustomEXImageView ivBgAvatar,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llBottom, @NonNull LinearLayout llHead,
      @NonNull RecyclerView rclShare, @NonNull ImageView shareImgBitmap,
      @NonNull ImageView shareQrCode, @NonNull RelativeLayout shareView, @NonNull TextView tvIntro,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBgAvatar = ivBgAvatar;
    this.ivCancel = ivCancel;
    this.llBottom = llBottom;
    this.llHead = llHead;
    this.rclShare = rclShare;
    this.shareImgBitmap = shareImgBitmap;
    this.shareQrCode = shareQrCode;
    this.shareView = shareView;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareQr2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareQr2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. When attachToParent is
    // true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_share_qr2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareQr2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Order matters only for the error message. If iv_cancel and tv_intro are both absent,
    // iv_cancel is checked first and is the one named.
    missingId: {
      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_avatar;
      CustomEXImageView ivBgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rcl_share;
      RecyclerView rclShare = ViewBindings.findChildViewById(rootView, id);
      if (rclShare == null) {
        break missingId;
      }

      id = R.id.share_img_bitmap;
      ImageView shareImgBitmap = ViewBindings.findChildViewById(rootView, id);
      if (shareImgBitmap == null) {
        break missingId;
      }

      id = R.id.share_qr_code;
      ImageView shareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (shareQrCode == null) {
        break missingId;
      }

      id = R.id.share_view;
      RelativeLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The RelativeLayout cast depends on the
      // layout's root type.
      return new DialogShareQr2Binding((RelativeLayout) rootView, ivAvatar, ivBgAvatar, ivCancel,
          llBottom, llHead, rclShare, shareImgBitmap, shareQrCode, shareView, tvIntro, tvTitle);
    }
    // The full "package:type/entry" name of the first ID that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
