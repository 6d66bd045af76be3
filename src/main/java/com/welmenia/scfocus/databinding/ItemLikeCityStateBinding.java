/*
 * Binds the item_like_city_state layout to typed fields. inflate builds the tree and bind looks up
 * eight child views by id under its root, including a LinearLayout nested inside the LinearLayout
 * root. If every lookup succeeds, a binding is built with all fields non-null. Otherwise the first
 * missing id is turned into a resource name and thrown in a NullPointerException, so no partly
 * filled binding is ever returned.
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

/**
 * Holds references only; it keeps no listeners or data, and whoever holds the binding sets content
 * on these views.
 */
public final class ItemLikeCityStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvArticleNum;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNum;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private ItemLikeCityStateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivAvatar, @NonNull ImageView ivLike, @NonNull LinearLayout llLike,
      @NonNull TextView tvArticleNum, @NonNull TextView tvLike, @NonNull TextView tvProfile,
      @NonNull TextView tvTitle, @NonNull TextView tvUserNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.tvArticleNum = tvArticleNum;
    this.tvLike = tvLike;
    this.tvProfile = tvProfile;
    this.tvTitle = tvTitle;
    this.tvUserNum = tvUserNum;
  }

  /**
   * Returns the same object bind was given, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeCityStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it.
   * Inflating against parent without attaching still lets the root take its layout params from
   * that container type.
   */
  @NonNull
  public static ItemLikeCityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_like_city_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from avatar to user count. Only the first missing view is
   * reported, even when several are absent.
   */
  @NonNull
  public static ItemLikeCityStateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id pointing at the view that
      // was not found.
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

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_article_num;
      TextView tvArticleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleNum == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked until here. A root of any other class throws
      // ClassCastException instead of the missing-view error.
      return new ItemLikeCityStateBinding((LinearLayout) rootView, ivAvatar, ivLike, llLike,
          tvArticleNum, tvLike, tvProfile, tvTitle, tvUserNum);
    }
    // Example: if all views up to tv_title are found but tv_user_num is not, id is
    // R.id.tv_user_num and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
