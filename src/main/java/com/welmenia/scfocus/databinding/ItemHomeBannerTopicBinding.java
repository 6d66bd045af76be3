/*
 * Binds item_home_banner_topic, a LinearLayout root holding a custom cover image view and a Banner
 * from the com.youth.banner library, to typed public fields. The inflate overloads create the tree
 * and pass it to bind. Bind checks iv_cover and then vertical_banner by id, and throws naming the
 * first one missing, so a returned binding has no null fields.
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
import com.youth.banner.Banner;

public final class ItemHomeBannerTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final Banner verticalBanner;

  private ItemHomeBannerTopicBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull Banner verticalBanner) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.verticalBanner = verticalBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view below gives the same tree as letting the
    // inflater attach; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_banner_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.vertical_banner;
      Banner verticalBanner = ViewBindings.findChildViewById(rootView, id);
      if (verticalBanner == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemHomeBannerTopicBinding((LinearLayout) rootView, ivCover, verticalBanner);
    }
    // id still holds the failed lookup, so a layout lacking both children reports iv_cover, the
    // first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
