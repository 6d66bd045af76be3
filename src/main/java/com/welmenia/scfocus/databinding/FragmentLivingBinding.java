/*
 * Binds fragment_living, whose root is a LinearLayout, to six descendant views: an image and a
 * text inside a container, a project LiveRecyclerView, a SmartRefreshLayout and a top view. Both
 * inflate overloads end in bind, which looks the views up in a fixed order and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.feed.feedlistview.LiveRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * The project's LiveRecyclerView class; a view of another class under rcl_lives fails at its
   * lookup's assignment with ClassCastException.
   */
  @NonNull
  public final LiveRecyclerView rclLives;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * A plain View found under view_top, not under the top_margin_view id that the other bindings
   * use.
   */
  @NonNull
  public final View viewTop;

  private FragmentLivingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llNoData, @NonNull LiveRecyclerView rclLives,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvNoData,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.rclLives = rclLives;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand afterwards so that bind
    // gets the inflated root, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The six lookups run in the order below; the first null breaks out with id still naming that
    // view, which skips the return.
    missingId: {
      id = R.id.iv_no_data;
      // findChildViewById searches the descendants of rootView, so the root's own id never
      // satisfies a lookup.
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rcl_lives;
      LiveRecyclerView rclLives = ViewBindings.findChildViewById(rootView, id);
      if (rclLives == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all six
      // lookups have passed.
      return new FragmentLivingBinding((LinearLayout) rootView, ivNoData, llNoData, rclLives,
          srlRefresh, tvNoData, viewTop);
    }
    // Example: if only view_top is absent, the first five lookups succeed, id is R.id.view_top,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
