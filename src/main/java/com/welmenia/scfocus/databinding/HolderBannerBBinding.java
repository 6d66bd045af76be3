/*
 * Wraps the holder_banner_b layout: a RelativeLayout root with three required children, one of
 * them the project's MyBanner type. The inflate overloads create the tree and pass it to bind.
 * bind finds all three by id before constructing the binding, and throws a NullPointerException
 * naming the first missing id otherwise.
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

public final class HolderBannerBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's MyBanner, so bind throws ClassCastException if the view with this id is
   * another class.
   */
  @NonNull
  public final MyBanner banner;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RecyclerView rclIndicator;

  private HolderBannerBBinding(@NonNull RelativeLayout rootView, @NonNull MyBanner banner,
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
  public static HolderBannerBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBannerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes sure bind gets this layout's root. Any attaching is
    // done by the addView call that follows.
    View root = inflater.inflate(R.layout.holder_banner_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBannerBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is banner, cv, rcl_indicator, and the first one that returns null leaves its
      // id in id when the block is exited.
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

      // Only reached after all three lookups succeed; the cast needs a RelativeLayout root.
      return new HolderBannerBBinding((RelativeLayout) rootView, banner, cv, rclIndicator);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
