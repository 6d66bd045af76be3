/*
 * Binds the item_banner_playback layout, whose root is itself a CustomEXImageView and is the only
 * view exposed. With no children to search, bind does no id lookups and cannot report a missing
 * view; it only checks for null and casts.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemBannerPlaybackBinding implements ViewBinding {
  @NonNull
  private final CustomEXImageView rootView;

  /**
   * Same object as rootView; both are set from the one cast in bind.
   */
  @NonNull
  public final CustomEXImageView ivImg;

  private ItemBannerPlaybackBinding(@NonNull CustomEXImageView rootView,
      @NonNull CustomEXImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public CustomEXImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerPlaybackBinding bind(@NonNull View rootView) {
    // A Java cast of null succeeds, so without this check a null argument would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomEXImageView ivImg = (CustomEXImageView) rootView;

    return new ItemBannerPlaybackBinding((CustomEXImageView) rootView, ivImg);
  }
}
