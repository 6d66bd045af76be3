/*
 * Wraps a layout whose root is itself a FeedLiveView and which has no named children. So bind only
 * checks for null and casts, and getRoot returns the FeedLiveView directly.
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

public final class FeedviewLiveViewBinding implements ViewBinding {
  @NonNull
  private final FeedLiveView rootView;

  private FeedviewLiveViewBinding(@NonNull FeedLiveView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeedLiveView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedviewLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedviewLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params. It receives the view only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feedview_live_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedviewLiveViewBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView, and a cast of null would succeed. Without this check,
    // a binding holding a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a FeedLiveView throws ClassCastException.
    return new FeedviewLiveViewBinding((FeedLiveView) rootView);
  }
}
