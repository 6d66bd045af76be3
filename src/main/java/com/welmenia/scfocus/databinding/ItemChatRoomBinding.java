/*
 * Binds the item_chat_room layout, a LinearLayout holding an avatar, anchor, rank and like images,
 * a like group, and text views for name, content, reply, like count, date and time. inflate
 * inflates the layout and hands the root to bind. bind looks up eleven children in a fixed order
 * and throws a NullPointerException naming the first one absent. Every public field of a returned
 * binding is therefore non-null and final, so callers can fill a chat row directly from these
 * fields.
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

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way in is through bind, after every view has been found.
   */
  private ItemChatRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnchor,
      @NonNull CustomEXImageView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivRank,
      @NonNull LinearLayout llLike, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvReplyContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivRank = ivRank;
    this.llLike = llLike;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvReplyContent = tvReplyContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from XML and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root LayoutParams from that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    // attachToParent true requires a non-null parent; the add happens only after inflation so bind
    // sees the finished tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before searching, so a break leaves the first absent view's id. Example:
    // with iv_anchor through ll_like present but tv_content absent, id is R.id.tv_content and the
    // last five lookups never run.
    missingId: {
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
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

      // tv_date is searched only beneath this root, so the same id in other layouts does not
      // collide here.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ItemChatRoomBinding((LinearLayout) rootView, ivAnchor, ivAvatar, ivLike, ivRank,
          llLike, tvContent, tvDate, tvLikeNum, tvName, tvReplyContent, tvTime);
    }
    // The name is looked up from resources only on this failure path and goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
