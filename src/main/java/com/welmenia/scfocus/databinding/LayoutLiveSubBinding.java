/*
 * Binds the layout_live_sub layout: a LinearLayout root, exposed both by getRoot and as llSub,
 * plus tv_live_sub and three TextViews for day, hour and minute. It has the same shape as the
 * RelativeLayout-rooted sub binding in this package, differing in root type. The same four ids are
 * checked in the same order, and the first one missing is reported.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class LayoutLiveSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final TextView tvLiveSub;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  private LayoutLiveSubBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSub,
      @NonNull TextView tvLiveSub, @NonNull TextView tvTimeDay, @NonNull TextView tvTimeHour,
      @NonNull TextView tvTimeMinute) {
    this.rootView = rootView;
    this.llSub = llSub;
    this.tvLiveSub = tvLiveSub;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it separately when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast sits inside the block but before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException before any child is searched.
      LinearLayout llSub = (LinearLayout) rootView;

      // Suppose tv_live_sub and tv_time_day are present but tv_time_hour is missing. Then id is
      // set to tv_time_hour, the break skips tv_time_minute, and the thrown message names
      // tv_time_hour.
      TextView tvLiveSub = ViewBindings.findChildViewById(rootView, R.id.tv_live_sub);
      if (tvLiveSub == null) {
        id = R.id.tv_live_sub;
        break missingId;
      }

      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, R.id.tv_time_day);
      if (tvTimeDay == null) {
        id = R.id.tv_time_day;
        break missingId;
      }

      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, R.id.tv_time_hour);
      if (tvTimeHour == null) {
        id = R.id.tv_time_hour;
        break missingId;
      }

      TextView tvTimeMinute = ViewBindings.findChildViewById(rootView, R.id.tv_time_minute);
      if (tvTimeMinute == null) {
        id = R.id.tv_time_minute;
        break missingId;
      }

      // llSub and the root argument are the same object, so getRoot() and llSub return the same
      // view.
      return new LayoutLiveSubBinding((LinearLayout) rootView, llSub, tvLiveSub, tvTimeDay,
          tvTimeHour, tvTimeMinute);
    }
    // Reached only through a break, and every break has just assigned id, so the message names
    // exactly one missing resource.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
