/*
 * Wraps the item_inner_comment layout, holding its LinearLayout root and thirteen required
 * children: image views, two LinearLayout containers and several TextViews. The inflate overloads
 * create the view tree and pass it to bind, which looks each child up once in a fixed order. The
 * first one not found stops the lookups and raises an exception naming it, so a returned binding
 * always has every field set. Callers fill and wire these views; the binding itself holds no data
 * beyond the view references.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;

public final class ItemInnerCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  /**
   * Typed as the Material ShapeableImageView rather than a plain ImageView, so shape styling calls
   * are available without a cast.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRank;

  /**
   * Bound as a LinearLayout container distinct from the tvSendComment text inside the same layout;
   * both are required.
   */
  @NonNull
  public final LinearLayout llClickSendComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsAuthor;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order matches the lookup order in bind and the field declarations; a change to one
   * needs the matching change in the other two places.
   */
  private ItemInnerCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnchor,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivRank,
      @NonNull LinearLayout llClickSendComment, @NonNull LinearLayout llLike,
      @NonNull TextView tvContent, @NonNull TextView tvIsAuthor, @NonNull TextView tvLikeNum,
      @NonNull TextView tvName, @NonNull TextView tvReplyContent, @NonNull TextView tvSendComment,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivRank = ivRank;
    this.llClickSendComment = llClickSendComment;
    this.llLike = llLike;
    this.tvContent = tvContent;
    this.tvIsAuthor = tvIsAuthor;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvReplyContent = tvReplyContent;
    this.tvSendComment = tvSendComment;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the parent only provides layout params; attachment is
    // the separate step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inner_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the order decides which id is reported when several
      // views are missing at once.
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

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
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

      // Reached only when all thirteen lookups found a view; the cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemInnerCommentBinding((LinearLayout) rootView, ivAnchor, ivAvatar, ivLike, ivRank,
          llClickSendComment, llLike, tvContent, tvIsAuthor, tvLikeNum, tvName, tvReplyContent,
          tvSendComment, tvTime);
    }
    // Example: if iv_anchor through tv_content are all found but tv_is_author is not, id holds
    // R.id.tv_is_author, the message names that resource, and the remaining five lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
