/*
 * Binds the activity_all_city_state layout, a back ImageView, a MagicIndicator tab strip and a
 * ViewPager2, to final fields. inflate builds the layout and delegates to bind, which fails fast
 * with a named error when any of the three views is missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAllCityStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Tab strip from the MagicIndicator library; nothing in this class links it to vpNews.
   */
  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final ViewPager2 vpNews;

  private ActivityAllCityStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator tabTitle, @NonNull ViewPager2 vpNews) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabTitle = tabTitle;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCityStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or any attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_all_city_state, parent, false);
    // If this is true, parent must be non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCityStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_back, tab_title, vp_news, and id tracks the current one, so the
    // error reports the first ID missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.vp_news;
      ViewPager2 vpNews = ViewBindings.findChildViewById(rootView, id);
      if (vpNews == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout.
      return new ActivityAllCityStateBinding((LinearLayout) rootView, ivBack, tabTitle, vpNews);
    }
    // For example, if only vp_news is absent, id is R.id.vp_news and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
