/*
 * Binds the item_comment_son layout: eleven views under a LinearLayout root, among them a
 * ShapeableImageView avatar, like controls and a triangle image. inflate builds the view tree and
 * forwards it to bind, which can also take a root that already exists. bind searches for each
 * child in field order and either returns an instance with all eleven final fields non-null or
 * throws for the first one missing.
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

public final class ItemCommentSonBinding implements ViewBinding {
  /**
   * The root LinearLayout, kept private and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ImageView triangle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameRear;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances only come from bind once every child has been found.
   */
  private ItemCommentSonBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLike,
      @NonNull ImageView ivOfficial, @NonNull LinearLayout llLike, @NonNull ImageView triangle,
      @NonNull TextView tvContent, @NonNull TextView tvLikeNum, @NonNull TextView tvName,
      @NonNull TextView tvNameRear, @NonNull TextView tvSendComment, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivOfficial = ivOfficial;
    this.llLike = llLike;
    this.triangle = triangle;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvNameRear = tvNameRear;
    this.tvSendComment = tvSendComment;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent, if given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_comment_son, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order matters only for reporting: with tv_name_rear and tv_time both absent, the break
    // happens at tv_name_rear and that is the id named.
    missingId: {
      id = R.id.iv_avatar;
      // A view with this id that is not a ShapeableImageView makes this assignment throw a
      // ClassCastException instead of a missing-view error.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_name_rear;
      TextView tvNameRear = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRear == null) {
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

      // Requires the passed root to be a LinearLayout; anything else throws a ClassCastException
      // here after all lookups pass.
      return new ItemCommentSonBinding((LinearLayout) rootView, ivAvatar, ivLike, ivOfficial,
          llLike, triangle, tvContent, tvLikeNum, tvName, tvNameRear, tvSendComment, tvTime);
    }
    // Maps the id left by the break to a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
