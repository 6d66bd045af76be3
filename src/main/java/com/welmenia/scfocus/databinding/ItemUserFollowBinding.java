/*
 * Groups the views of the item_user_follow layout, a LinearLayout root with ten required
 * descendants, behind final fields. inflate builds the tree and calls bind. bind resolves each id
 * in a fixed order and stops at the first one that is absent, so only a complete set reaches the
 * private constructor. Callers holding an instance can therefore read any field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;

public final class ItemUserFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RelativeLayout rlMainContent;

  @NonNull
  public final TextView tvDynamicNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  private ItemUserFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnchor,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivRank,
      @NonNull RelativeLayout rlMainContent, @NonNull TextView tvDynamicNum,
      @NonNull TextView tvFansNum, @NonNull TextView tvFollowNum, @NonNull TextView tvProfile,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.rlMainContent = rlMainContent;
    this.tvDynamicNum = tvDynamicNum;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvProfile = tvProfile;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent; the optional
    // addView below does the attaching, and calling with true but a null parent fails there.
    View root = inflater.inflate(R.layout.item_user_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block through break missingId and skips the constructor;
    // later ids are never searched, so only the first missing view is reported. If iv_anchor and
    // iv_avatar exist but iv_rank does not, id equals R.id.iv_rank at the break and the message
    // names it.
    missingId: {
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The avatar is requested as ShapeableImageView; a view with this id but a different class
      // fails the cast with ClassCastException rather than taking the missing-id path.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.rl_main_content;
      RelativeLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_num;
      TextView tvDynamicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemUserFollowBinding((LinearLayout) rootView, ivAnchor, ivAvatar, ivRank,
          rlMainContent, tvDynamicNum, tvFansNum, tvFollowNum, tvProfile, tvSubscribe, tvTitle);
    }
    // Resolves the failing id into its resource name, so the thrown message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
