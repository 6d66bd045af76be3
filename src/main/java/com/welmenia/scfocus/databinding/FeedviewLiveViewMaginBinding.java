/*
 * Binds a layout whose root is a FeedLiveView and exposes that same view both as the root and as
 * feedLive. Inflate always ends in bind, which checks for null, casts once and stores the one view
 * in both fields.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.feed.feedlistview.FeedLiveView;

public final class FeedviewLiveViewMaginBinding implements ViewBinding {
  @NonNull
  private final FeedLiveView rootView;

  @NonNull
  public final FeedLiveView feedLive;

  private FeedviewLiveViewMaginBinding(@NonNull FeedLiveView rootView,
      @NonNull FeedLiveView feedLive) {
    this.rootView = rootView;
    this.feedLive = feedLive;
  }

  @Override
  @NonNull
  public FeedLiveView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedviewLiveViewMaginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedviewLiveViewMaginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.feedview_live_view_magin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedviewLiveViewMaginBinding bind(@NonNull View rootView) {
    // This check guards the cast below, which would otherwise let a null root through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root view itself, not a child, so feedLive and getRoot() return the same
    // object.
    FeedLiveView feedLive = (FeedLiveView) rootView;

    return new FeedviewLiveViewMaginBinding((FeedLiveView) rootView, feedLive);
  }
}
