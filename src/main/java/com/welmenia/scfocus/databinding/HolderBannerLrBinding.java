/*
 * Wraps the holder_banner_lr layout: a LinearLayout root with a single required MyBanner child.
 * inflate builds the tree and hands it to bind. With only one lookup, bind checks it directly
 * instead of using a labelled block.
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
import com.welmenia.scfocus.widget.banner.MyBanner;

public final class HolderBannerLrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyBanner banner;

  private HolderBannerLrBinding(@NonNull LinearLayout rootView, @NonNull MyBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBannerLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBannerLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always sees this layout's root; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.holder_banner_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBannerLrBinding bind(@NonNull View rootView) {
    // The typed lookup throws ClassCastException if the view with id banner is not a MyBanner.
    MyBanner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
    if (banner == null) {
      // Builds the message from the banner id directly, since it is the only view that can be
      // missing.
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner)));
    }

    // The root must be a LinearLayout here, unlike the RelativeLayout roots of the other banner
    // holders.
    return new HolderBannerLrBinding((LinearLayout) rootView, banner);
  }
}
