/*
 * Holds typed references to the views of the item_special_banner_pic layout: a LinearLayout root
 * and one CustomEXImageView. Either inflate overload inflates the layout and hands the result to
 * bind, and bind can also take a view inflated elsewhere. bind looks up each required child by id
 * and builds the holder only when all of them are found; otherwise it throws.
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

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemSpecialBannerPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivPicSpecial;

  private ItemSpecialBannerPicBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivPicSpecial) {
    this.rootView = rootView;
    this.ivPicSpecial = ivPicSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBannerPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBannerPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so parent only supplies layout
    // params and the root is added below by hand. parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.item_special_banner_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBannerPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pic_special;
      CustomEXImageView ivPicSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivPicSpecial == null) {
        break missingId;
      }

      return new ItemSpecialBannerPicBinding((LinearLayout) rootView, ivPicSpecial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
