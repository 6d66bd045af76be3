/*
 * Binds item_home_banner, whose RelativeLayout root holds a MyBanner, a CardView and a
 * RecyclerView, to typed public fields. The inflate overloads produce the tree and hand it to
 * bind. Bind resolves the three children in the order banner, cv, rcl_indicator and throws on the
 * first one absent, naming it. A returned binding therefore has every field non-null and its root
 * typed as RelativeLayout.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.banner.MyBanner;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RecyclerView rclIndicator;

  private ItemHomeBannerBinding(@NonNull RelativeLayout rootView, @NonNull MyBanner banner,
      @NonNull CardView cv, @NonNull RecyclerView rclIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.cv = cv;
    this.rclIndicator = rclIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so the root gets params from parent without being added
    // twice; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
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

      id = R.id.rcl_indicator;
      RecyclerView rclIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rclIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if all
      // three children were found.
      return new ItemHomeBannerBinding((RelativeLayout) rootView, banner, cv, rclIndicator);
    }
    // With cv and rcl_indicator both missing, id is left at cv because checks stop at the first
    // failure, so the message names cv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
