/*
 * Binds the holder_cc_schedule_date layout to its date and week TextViews, exposing the
 * LinearLayout root both through getRoot and as llBg. Both inflate overloads go through bind,
 * which casts the root first and then looks up the two text views in order.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class HolderCcScheduleDateBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by bind from the cast root rather than by an id lookup.
   */
  public final LinearLayout llBg;

  public final TextView tvDate;

  public final TextView tvWeek;

  private HolderCcScheduleDateBinding(LinearLayout rootView, LinearLayout llBg, TextView tvDate,
      TextView tvWeek) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderCcScheduleDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderCcScheduleDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_cc_schedule_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCcScheduleDateBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root layout itself serves as the background container.
      LinearLayout llBg = (LinearLayout) rootView;

      // Because the cast above runs first, a root that is not a LinearLayout fails with a
      // ClassCastException before tv_date is looked up.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new HolderCcScheduleDateBinding((LinearLayout) rootView, llBg, tvDate, tvWeek);
    }
    // With tv_date present but tv_week absent, id was last set to R.id.tv_week, so the message
    // names tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
