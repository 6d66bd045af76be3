/*
 * Binds item_father_comment, whose LinearLayout root holds fifteen required child views: four
 * image views, three LinearLayouts, a RecyclerView and seven TextViews. inflate produces the view
 * tree, and bind resolves each child by ID in declaration order, so a binding either holds all
 * fifteen references or is never built. Callers reach the views through the public final fields;
 * the binding keeps no other state and does not configure the RecyclerView.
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

public final class ItemFatherCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  /**
   * This is a Material ShapeableImageView rather than a plain ImageView. The layout must declare
   * iv_avatar with that class, or the cast in bind fails.
   */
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
   * This class only looks the RecyclerView up; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rclCommentSon;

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
   * The constructor is private, so bind is the only path that builds a binding, and it runs only
   * after every argument has been found.
   */
  private ItemFatherCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnchor,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivRank,
      @NonNull LinearLayout llClickSendComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llSonAll, @NonNull RecyclerView rclCommentSon,
      @NonNull TextView tvContent, @NonNull TextView tvIsAuthor, @NonNull TextView tvLikeNum,
      @NonNull TextView tvName, @NonNull TextView tvSendComment,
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
  public static ItemFatherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach takes two steps. The inflater receives parent only for layout params, with
   * attachToParent false, so the returned root is the item view and not parent; addView then
   * attaches it if asked. Passing attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ItemFatherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_father_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts a root from any source, such as an already inflated view, as long as it is a
   * LinearLayout that contains all fifteen IDs. The lookups stop at the first miss and leave later
   * IDs unchecked, so supplying one missing view can reveal the next.
   */
  @NonNull
  public static ItemFatherCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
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
      // The generic lookup casts to RecyclerView on assignment, so a view of a different class
      // with this ID raises ClassCastException, not the missing-ID error below.
      RecyclerView rclCommentSon = ViewBindings.findChildViewById(rootView, id);
      if (rclCommentSon == null) {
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

      // The root is cast only now, after all lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemFatherCommentBinding((LinearLayout) rootView, ivAnchor, ivAvatar, ivLike,
          ivRank, llClickSendComment, llLike, llSonAll, rclCommentSon, tvContent, tvIsAuthor,
          tvLikeNum, tvName, tvSendComment, tvSonCommentMore, tvTime);
    }
    // id still holds the ID of the lookup that failed. For example, if only tv_time is absent, the
    // fourteen earlier lookups pass and the message names the entry tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
