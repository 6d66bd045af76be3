/*
 * Binds the item_vc layout, a LinearLayout root plus eight descendants found by id, and stores
 * them in final fields for direct access. inflate produces the tree and passes its root to bind.
 * bind looks up each view in turn and either constructs the binding with all of them or throws,
 * naming the first id it could not find.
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

public final class ItemVcBinding implements ViewBinding {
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

  private ItemVcBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivAvatar,
      @NonNull ImageView ivLike, @NonNull LinearLayout llLike, @NonNull TextView tvArticleNum,
      @NonNull TextView tvLike, @NonNull TextView tvProfile, @NonNull TextView tvTitle,
      @NonNull TextView tvUserNum) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root even when parent is given, so bind
    // always receives the layout's own root; parent then only supplies layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVcBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks straight to the error path below, and the views after the missing one
    // are not searched.
    missingId: {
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
      // ll_like is found under the root rather than being the root itself, so it needs its own
      // lookup like the other views.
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

      // Reached only after all eight views are found; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemVcBinding((LinearLayout) rootView, ivAvatar, ivLike, llLike, tvArticleNum,
          tvLike, tvProfile, tvTitle, tvUserNum);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tv_like when
    // ll_like and every earlier view were found but tv_like was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
