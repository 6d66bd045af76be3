/*
 * Binds the dialog_comment_detail layout, a LinearLayout root whose twenty required children are a
 * ShapeableImageView, five ImageViews, ten TextViews, two LinearLayouts, a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and passes it to bind, which resolves every child
 * by id in a fixed order. The binding is built only after all twenty are found. If any lookup
 * returns null, binding stops and a NullPointerException names that child's resource, so callers
 * never hold a binding with a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView despite its et_ prefix, so only TextView members are reachable through
   * it; the lookup in bind uses the same type.
   */
  @NonNull
  public final TextView etInputComment;

  @NonNull
  public final ImageView ivAnchor;

  /**
   * A Material ShapeableImageView, unlike the plain ImageView fields around it.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsAuthor;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSeeOther;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root and all twenty children in field order; only bind calls it.
   */
  private DialogCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etInputComment, @NonNull ImageView ivAnchor,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivLike,
      @NonNull ImageView ivNoData, @NonNull ImageView ivRank, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rclComment,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvCommentHint,
      @NonNull TextView tvContent, @NonNull TextView tvIsAuthor, @NonNull TextView tvLikeNum,
      @NonNull TextView tvName, @NonNull TextView tvNoData, @NonNull TextView tvSeeOther,
      @NonNull TextView tvSendComment, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etInputComment = etInputComment;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.ivNoData = ivNoData;
    this.ivRank = ivRank;
    this.llLike = llLike;
    this.llNoData = llNoData;
    this.rclComment = rclComment;
    this.srlRefresh = srlRefresh;
    this.tvCommentHint = tvCommentHint;
    this.tvContent = tvContent;
    this.tvIsAuthor = tvIsAuthor;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvSeeOther = tvSeeOther;
    this.tvSendComment = tvSendComment;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than the
    // parent. Attaching afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twenty lookups; a break leaves it at the failing child's
    // id for the message after the block.
    missingId: {
      id = R.id.et_input_comment;
      TextView etInputComment = ViewBindings.findChildViewById(rootView, id);
      if (etInputComment == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup infers ShapeableImageView from the variable, so a view of another class
      // under this id fails with ClassCastException at this assignment.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // ivNoData, llNoData and tvNoData are separate children, each checked on its own, so all
      // three must be present.
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // Checked like the others; a missing refresh layout fails binding even when rcl_comment was
      // found.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_is_author;
      TextView tvIsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAuthor == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_see_other;
      TextView tvSeeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeOther == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      TextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after the last lookup, tv_time, succeeds; the root must be a LinearLayout for
      // the cast to hold.
      return new DialogCommentDetailBinding((LinearLayout) rootView, etInputComment, ivAnchor,
          ivAvatar, ivClose, ivLike, ivNoData, ivRank, llLike, llNoData, rclComment, srlRefresh,
          tvCommentHint, tvContent, tvIsAuthor, tvLikeNum, tvName, tvNoData, tvSeeOther,
          tvSendComment, tvTime);
    }
    // Turns the failing id into a readable resource name; e.g. a layout lacking srl_refresh but
    // containing the ten views checked before it gives a message ending in id/srl_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
