/*
 * Binds the fragment_cc_schedule layout, whose RelativeLayout root holds a close ImageView, a hint
 * LinearLayout, a NestedScrollableHost, two RecyclerViews and a SmartRefreshLayout. inflate builds
 * the view tree and hands its root to bind. bind resolves each view by id and either returns a
 * binding with every field set or throws, naming the first id it could not find. Callers then read
 * the public fields directly, and nothing in the class reassigns them.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.NestedScrollableHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCcScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final RecyclerView rclCalendar;

  @NonNull
  public final RecyclerView rclSelected;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentCcScheduleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llHint, @NonNull NestedScrollableHost nestedScrollableHost,
      @NonNull RecyclerView rclCalendar, @NonNull RecyclerView rclSelected,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llHint = llHint;
    this.nestedScrollableHost = nestedScrollableHost;
    this.rclCalendar = rclCalendar;
    this.rclSelected = rclSelected;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it even though attach is
    // false, and addView then attaches the root with those parameters.
    View root = inflater.inflate(R.layout.fragment_cc_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.rcl_calendar;
      RecyclerView rclCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rclCalendar == null) {
        break missingId;
      }

      // The same id name also appears in fragment_cc. That is harmless, because the search only
      // covers views under this rootView.
      id = R.id.rcl_selected;
      RecyclerView rclSelected = ViewBindings.findChildViewById(rootView, id);
      if (rclSelected == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned a view.
      return new FragmentCcScheduleBinding((RelativeLayout) rootView, ivClose, llHint,
          nestedScrollableHost, rclCalendar, rclSelected, srlRefresh);
    }
    // Turns the id left by the break into its full resource name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
