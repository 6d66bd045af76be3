/*
 * Binds the item_horizontal_recommend_vc layout, rooted in a LinearLayout, to its iv_vc_avatar and
 * tv_vc_name views. Both inflate overloads create the tree from that resource and pass its root to
 * bind. bind looks up the avatar view and then the name text by id, and throws a
 * NullPointerException naming whichever id is missing first.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

/**
 * ItemHorizontalRecommendVcBinding implements ViewBinding
 */
public final class ItemHorizontalRecommendVcBinding implements ViewBinding {
  @NonNull
  public final CustomEXImageView ivVcAvatar;

  @NonNull
  public final TextView tvVcName;

  private final @NonNull LinearLayout rootView;

  private ItemHorizontalRecommendVcBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivVcAvatar, @NonNull TextView tvVcName) {
    this.rootView = rootView;
    this.ivVcAvatar = ivVcAvatar;
    this.tvVcName = tvVcName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalRecommendVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalRecommendVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_recommend_vc, parent, false);
    // Attachment is done here rather than by the inflater, so bind sees the layout's root; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalRecommendVcBinding bind(@NonNull View rootView) {
    // Tracks the id being sought; with iv_vc_avatar present and tv_vc_name absent, the break
    // leaves tv_vc_name here for the error message.
    int id;
    missingId: {
      id = R.id.iv_vc_avatar;
      CustomEXImageView ivVcAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVcAvatar == null) {
        break missingId;
      }

      id = R.id.tv_vc_name;
      TextView tvVcName = ViewBindings.findChildViewById(rootView, id);
      if (tvVcName == null) {
        break missingId;
      }

      return new ItemHorizontalRecommendVcBinding((LinearLayout) rootView, ivVcAvatar, tvVcName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
