/*
 * Exposes the RelativeLayout root of fragment_short_video and three views under it. These are a
 * RelativeLayout, and a TUIRefreshLayout and a SmoothViewPager2TUIShortVideoView, both classes
 * from this app. inflate creates the tree and passes it to bind. bind looks up the three ids in
 * order and throws on the first one it cannot find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIRefreshLayout;
import com.welmenia.scfocus.ui.fragment.videocontainer.SmoothViewPager2TUIShortVideoView;

public final class FragmentShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TUIRefreshLayout rlRefresh;

  @NonNull
  public final SmoothViewPager2TUIShortVideoView shortVideoView;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private FragmentShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TUIRefreshLayout rlRefresh,
      @NonNull SmoothViewPager2TUIShortVideoView shortVideoView) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rlRefresh = rlRefresh;
    this.shortVideoView = shortVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so it returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // The generic lookup casts to the declared field type at assignment. A view with this id of
      // another class would throw ClassCastException rather than trigger the missing-id path.
      id = R.id.rl_refresh;
      TUIRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.short_video_view;
      SmoothViewPager2TUIShortVideoView shortVideoView = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoView == null) {
        break missingId;
      }

      // The top view of the layout must be a RelativeLayout for this cast.
      return new FragmentShortVideoBinding((RelativeLayout) rootView, rlContainer, rlRefresh,
          shortVideoView);
    }
    // Gives the message a readable id name instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
