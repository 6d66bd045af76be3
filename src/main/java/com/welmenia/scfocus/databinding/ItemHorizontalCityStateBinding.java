/*
 * Binds item_horizontal_city_state: a LinearLayout root with a Material ShapeableImageView as
 * ivAvatar and a TextView title. Callers get an instance through inflate or bind and then read the
 * two fields, while getRoot returns the LinearLayout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;

/**
 * 横向 城市状态item
 */
public final class ItemHorizontalCityStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the avatar in the creator item, this one is a ShapeableImageView rather than a
   * CustomEXImageView, so the view type in the layout must match it.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvTitle;

  private ItemHorizontalCityStateBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalCityStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalCityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only the addView call below; the inflater itself is always told not
    // to attach.
    View root = inflater.inflate(R.layout.item_horizontal_city_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalCityStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the error path name whichever of iv_avatar or tv_title
      // was absent.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHorizontalCityStateBinding((LinearLayout) rootView, ivAvatar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
