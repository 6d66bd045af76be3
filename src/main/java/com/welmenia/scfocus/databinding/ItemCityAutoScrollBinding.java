/*
 * Binds the item_city_auto_scroll layout, exposing its LinearLayout root and a ShapeableImageView
 * under iv_avatar. Callers use either inflate overload, and both end in bind, which looks the
 * image view up once and builds the object only if it exists. A missing iv_avatar raises a
 * NullPointerException carrying the resource name, so a built instance never holds a null image
 * view.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;

public final class ItemCityAutoScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Private; bind calls it only after iv_avatar has been found.
   */
  private ItemCityAutoScrollBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityAutoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityAutoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so params come from parent while attaching stays under the caller's
    // control below.
    View root = inflater.inflate(R.layout.item_city_auto_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityAutoScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The generic lookup returns the type of this variable, so the view under iv_avatar must be
      // a ShapeableImageView or a subclass.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Needs a LinearLayout at the layout's root; a different root type throws here.
      return new ItemCityAutoScrollBinding((LinearLayout) rootView, ivAvatar);
    }
    // Turns the numeric id into its "package:id/iv_avatar" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
