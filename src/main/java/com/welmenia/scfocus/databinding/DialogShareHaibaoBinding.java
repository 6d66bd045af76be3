/*
 * Binds the dialog_share_haibao layout, whose root is a RelativeLayout, to sixteen typed child
 * fields. These include one CustomEXImageView and one RecyclerView. inflate loads the resource and
 * defers to bind, which resolves the children in alphabetical ID order. bind either constructs the
 * binding or throws for the first absent ID. Because the constructor is private and bind returns
 * only after every lookup succeeds, each instance holds all sixteen views. The root is not among
 * the public fields, and shareView and rlImg are RelativeLayouts found below it.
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

public final class DialogShareHaibaoBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. Unlike the other fields, it is not looked up; it
   * is the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivVideo;

  /**
   * The lookup is generic, so the view under iv_video_type_living must actually be a LinearLayout.
   * Otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivVideoTypeLiving;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rclShare;

  @NonNull
  public final RelativeLayout rlImg;

  /**
   * Typed as CustomEXImageView, so the view with ID share_img in the layout must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final CustomEXImageView shareImg;

  @NonNull
  public final ImageView shareImgBitmap;

  @NonNull
  public final ImageView shareQrCode;

  @NonNull
  public final RelativeLayout shareView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvVideoTypeBack;

  @NonNull
  public final TextView tvVideoTypeSub;

  private DialogShareHaibaoBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView ivVideo, @NonNull LinearLayout ivVideoTypeLiving,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rclShare,
      @NonNull RelativeLayout rlImg, @NonNull CustomEXImageView shareImg,
      @NonNull ImageView shareImgBitmap, @NonNull ImageView shareQrCode,
      @NonNull RelativeLayout shareView, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvHint, @NonNull TextView tvVideoTypeBack,
      @NonNull TextView tvVideoTypeSub) {
    this.rootView = rootView;
    this.content = content;
    this.ivVideo = ivVideo;
    this.ivVideoTypeLiving = ivVideoTypeLiving;
    this.llBottom = llBottom;
    this.rclShare = rclShare;
    this.rlImg = rlImg;
    this.shareImg = shareImg;
    this.shareImgBitmap = shareImgBitmap;
    this.shareQrCode = shareQrCode;
    this.shareView = shareView;
    this.time = time;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvVideoTypeBack = tvVideoTypeBack;
    this.tvVideoTypeSub = tvVideoTypeSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareHaibaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareHaibaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the check below, so
    // the view handed to bind is the layout root. If attachToParent is true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_share_haibao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareHaibaoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // With sixteen sequential lookups, a layout lacking both time and tv_hint reports only time,
    // since time is checked first.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_type_living;
      LinearLayout ivVideoTypeLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeLiving == null) {
        break missingId;
      }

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

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.share_img;
      CustomEXImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_video_type_back;
      TextView tvVideoTypeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTypeBack == null) {
        break missingId;
      }

      id = R.id.tv_video_type_sub;
      TextView tvVideoTypeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTypeSub == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, matching the return type of
      // getRoot.
      return new DialogShareHaibaoBinding((RelativeLayout) rootView, content, ivVideo,
          ivVideoTypeLiving, llBottom, rclShare, rlImg, shareImg, shareImgBitmap, shareQrCode,
          shareView, time, title, tvCancel, tvHint, tvVideoTypeBack, tvVideoTypeSub);
    }
    // id holds the last ID assigned before the break, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
