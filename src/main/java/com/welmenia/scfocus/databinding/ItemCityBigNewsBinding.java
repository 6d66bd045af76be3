/*
 * Binds the item_city_big_news layout, whose root is a RelativeLayout holding an image, a
 * shift-city row, a bottom bar, a video-message view and two text views. Both inflate overloads
 * produce the tree and pass it to bind, the single place that resolves all six children and builds
 * the object. bind checks them in a fixed order, from iv_news to tv_news_title, and stops at the
 * first absent one, naming it in a NullPointerException. Since the constructor is private and runs
 * only after all six checks pass, every field of an instance is non-null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemCityBigNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final LinearLayout llShiftCity;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Declared as plain View, so any view class under rl_video_msg is accepted and callers must cast
   * for anything type-specific.
   */
  @NonNull
  public final View rlVideoMsg;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Takes the six children in the same order bind finds them.
   */
  private ItemCityBigNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivNews, @NonNull LinearLayout llShiftCity,
      @NonNull RelativeLayout rlBottom, @NonNull View rlVideoMsg, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.llShiftCity = llShiftCity;
    this.rlBottom = rlBottom;
    this.rlVideoMsg = rlVideoMsg;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBigNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBigNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachToRoot false means the view is added just when
    // attachToParent asks.
    View root = inflater.inflate(R.layout.item_city_big_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBigNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow declaration order; if iv_news is present but ll_shift_city and tv_news_time
      // are both missing, the message names ll_shift_city, the first one failing.
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.ll_shift_city;
      LinearLayout llShiftCity = ViewBindings.findChildViewById(rootView, id);
      if (llShiftCity == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_video_msg;
      // No view cast can fail here because the target type is View.
      View rlVideoMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoMsg == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout; a LinearLayout root, for example, throws
      // ClassCastException at this cast.
      return new ItemCityBigNewsBinding((RelativeLayout) rootView, ivNews, llShiftCity, rlBottom,
          rlVideoMsg, tvNewsTime, tvNewsTitle);
    }
    // id still holds the last value assigned before the break, which is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
