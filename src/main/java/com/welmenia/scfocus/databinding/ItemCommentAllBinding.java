/*
 * Binds the item_comment_all layout: sixteen views under a LinearLayout root, including a
 * ShapeableImageView avatar and a RecyclerView meant for nested comments. inflate turns the layout
 * into a view tree and hands it to bind, and bind can also be given a root that was built
 * elsewhere. bind looks up all sixteen children in field order, then either returns an instance
 * whose final fields are all non-null or throws, naming the first id it could not find. Callers
 * then set text, images and listeners through the fields.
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

public final class ItemCommentAllBinding implements ViewBinding {
  /**
   * The LinearLayout the layout was inflated into; getRoot hands it out for use as the item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llClickSendComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llSonAll;

  /**
   * Only found and stored; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rclCommentSon;

  @NonNull
  public final TextView tvCommentHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsAuthor;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvSonCommentMore;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all sixteen references already checked as
   * non-null.
   */
  private ItemCommentAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnchor,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivRank,
      @NonNull LinearLayout llClickSendComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llSonAll, @NonNull RecyclerView rclCommentSon,
      @NonNull TextView tvCommentHeader, @NonNull TextView tvContent, @NonNull TextView tvIsAuthor,
      @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvSendComment,
      @NonNull TextView tvSonCommentMore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivRank = ivRank;
    this.llClickSendComment = llClickSendComment;
    this.llLike = llLike;
    this.llSonAll = llSonAll;
    this.rclCommentSon = rclCommentSon;
    this.tvCommentHeader = tvCommentHeader;
    this.tvContent = tvContent;
    this.tvIsAuthor = tvIsAuthor;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvSendComment = tvSendComment;
    this.tvSonCommentMore = tvSonCommentMore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the add below is what
    // actually attaches the view.
    View root = inflater.inflate(R.layout.item_comment_all, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentAllBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Checks stop at the first miss: if tv_name and tv_time are both absent, id holds tv_name at
    // the break and tv_time is never searched.
    missingId: {
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result type is taken from the variable, so a view with this id that is not a
      // ShapeableImageView fails with a ClassCastException, not with the missing-view message.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_click_send_comment;
      LinearLayout llClickSendComment = ViewBindings.findChildViewById(rootView, id);
      if (llClickSendComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_son_all;
      LinearLayout llSonAll = ViewBindings.findChildViewById(rootView, id);
      if (llSonAll == null) {
        break missingId;
      }

      id = R.id.rcl_comment_son;
      // As with the avatar, a view with this id must really be a RecyclerView, or the assignment
      // throws a ClassCastException.
      RecyclerView rclCommentSon = ViewBindings.findChildViewById(rootView, id);
      if (rclCommentSon == null) {
        break missingId;
      }

      id = R.id.tv_comment_header;
      TextView tvCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHeader == null) {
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

      id = R.id.tv_send_comment;
      TextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.tv_son_comment_more;
      TextView tvSonCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSonCommentMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different root type throws a ClassCastException
      // even though every child was found.
      return new ItemCommentAllBinding((LinearLayout) rootView, ivAnchor, ivAvatar, ivLike, ivRank,
          llClickSendComment, llLike, llSonAll, rclCommentSon, tvCommentHeader, tvContent,
          tvIsAuthor, tvLikeNum, tvName, tvSendComment, tvSonCommentMore, tvTime);
    }
    // Builds a readable name such as package:id/tv_time from the id kept at the break, so the
    // exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
