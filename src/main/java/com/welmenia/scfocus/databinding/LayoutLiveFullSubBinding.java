/*
 * Binds the layout_live_full_sub layout to a holder. Its RelativeLayout root is exposed both by
 * getRoot and as rlSub, alongside four TextViews: tv_live_sub and the day, hour and minute fields.
 * Both inflate overloads inflate detached, optionally add the root to the parent, then hand it to
 * bind. bind looks up each child in a fixed order and either builds the holder or throws for the
 * first id it cannot find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class LayoutLiveFullSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final TextView tvLiveSub;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  private LayoutLiveFullSubBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSub, @NonNull TextView tvLiveSub, @NonNull TextView tvTimeDay,
      @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMinute) {
    this.rootView = rootView;
    this.rlSub = rlSub;
    this.tvLiveSub = tvLiveSub;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFullSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFullSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_live_full_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFullSubBinding bind(@NonNull View rootView) {
    // The root doubles as rlSub, so this cast runs before any lookup, and a root of another type
    // throws ClassCastException before any child is searched.
    RelativeLayout rlSub = (RelativeLayout) rootView;

    int id;
    // Each failed lookup records its id and breaks out of this block to the single throw below, so
    // only a complete set of views reaches the return. For example, if tv_time_hour is absent,
    // tv_live_sub and tv_time_day are found, id becomes tv_time_hour, and tv_time_minute is never
    // looked up.
    missingId: {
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

      // rlSub and the root argument are the same object, so getRoot() and rlSub return the same
      // view.
      return new LayoutLiveFullSubBinding((RelativeLayout) rootView, rlSub, tvLiveSub, tvTimeDay,
          tvTimeHour, tvTimeMinute);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
