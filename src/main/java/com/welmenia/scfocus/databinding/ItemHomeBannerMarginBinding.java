/*
 * Binds item_home_banner_margin, a RelativeLayout root holding a MyBanner, a CardView and a
 * DrawableIndicator, to typed public fields. Either inflate overload builds the tree and passes it
 * to bind. Bind finds each child by id in the order banner, cv, indicator and stops at the first
 * one absent, throwing with that id's resource name. Any binding it returns has all three children
 * non-null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.MagicIndicator.DrawableIndicator;
import com.welmenia.scfocus.widget.banner.MyBanner;

public final class ItemHomeBannerMarginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final CardView cv;

  @NonNull
  public final DrawableIndicator indicator;

  private ItemHomeBannerMarginBinding(@NonNull RelativeLayout rootView, @NonNull MyBanner banner,
      @NonNull CardView cv, @NonNull DrawableIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.cv = cv;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout_ attributes go unresolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_banner_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerMarginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.banner;
      MyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.indicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView must also be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ItemHomeBannerMarginBinding((RelativeLayout) rootView, banner, cv, indicator);
    }
    // id is the failed lookup; if banner is absent the message names banner regardless of whether
    // the later two exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
