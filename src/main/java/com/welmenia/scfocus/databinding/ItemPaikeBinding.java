/*
 * Binds the item_paike layout, a LinearLayout root, to twenty-one required child views of
 * platform, Material, RecyclerView and app widget types. inflate inflates the layout and calls
 * bind, and bind is also usable on a tree that already exists. bind resolves each id once, in the
 * same order as the constructor's parameters, stops at the first missing view and throws a
 * NullPointerException naming its id. Because of that, every public field of a returned binding
 * refers to a live view inside getRoot(), and callers can keep the binding and reuse its fields
 * instead of searching the tree again.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemPaikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flMedia;

  @NonNull
  public final ImageView ivAnchor;

  /**
   * ivAvatar is a ShapeableImageView here, while ItemMyLotteryBinding types a view with the same
   * iv_avatar id as CustomEXImageView; the field type follows each layout, not the shared id.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivMoreReport;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final CustomEXImageView ivSingleImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final CustomEXImageView ivVideoCover;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Typed as the app's ViewPag widget; bind fails with a ClassCastException if the view with id
   * pag_like is of another type.
   */
  @NonNull
  public final ViewPag pagLike;

  /**
   * Only the view is exposed; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rclImg;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ItemPaikeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flMedia,
      @NonNull ImageView ivAnchor, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivMoreReport, @NonNull ImageView ivRank,
      @NonNull CustomEXImageView ivSingleImg, @NonNull ImageView ivVideo,
      @NonNull CustomEXImageView ivVideoCover, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llLocation, @NonNull LinearLayout llShare,
      @NonNull ViewPag pagLike, @NonNull RecyclerView rclImg, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvComment, @NonNull CustomTextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flMedia = flMedia;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
    this.ivMoreReport = ivMoreReport;
    this.ivRank = ivRank;
    this.ivSingleImg = ivSingleImg;
    this.ivVideo = ivVideo;
    this.ivVideoCover = ivVideoCover;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLocation = llLocation;
    this.llShare = llShare;
    this.pagLike = pagLike;
    this.rclImg = rclImg;
    this.rlVideo = rlVideo;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; with attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_paike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaikeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing. ViewBindings.findChildViewById searches below rootView and does not match
    // rootView itself, so the root can never satisfy any of these ids.
    missingId: {
      id = R.id.fl_media;
      RelativeLayout flMedia = ViewBindings.findChildViewById(rootView, id);
      if (flMedia == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The assignment casts the found view; a view with this id that is not a ShapeableImageView
      // gives a ClassCastException instead of the missing-view error.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more_report;
      ImageView ivMoreReport = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreReport == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_single_img;
      CustomEXImageView ivSingleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleImg == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      CustomEXImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.pag_like;
      ViewPag pagLike = ViewBindings.findChildViewById(rootView, id);
      if (pagLike == null) {
        break missingId;
      }

      id = R.id.rcl_img;
      // A missing rcl_img aborts the whole bind, even when the row shows no images, because every
      // field is required.
      RecyclerView rclImg = ViewBindings.findChildViewById(rootView, id);
      if (rclImg == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with a ClassCastException after all lookups succeed.
      return new ItemPaikeBinding((LinearLayout) rootView, flMedia, ivAnchor, ivAvatar,
          ivMoreReport, ivRank, ivSingleImg, ivVideo, ivVideoCover, llComment, llLike, llLocation,
          llShare, pagLike, rclImg, rlVideo, tvComment, tvContent, tvLike, tvLocation, tvName,
          tvTime);
    }
    // Resolves the numeric id to its package:type/name form so the message names the missing view,
    // for example the rl_video id if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
