/*
 * Turns the activity_hot_video_new layout into typed view references. inflate builds the tree and
 * passes the root to bind. bind finds the included title bar and wraps it in a
 * TitleBackTopBinding, then finds the container, the TUIRefreshLayout and the TUIShortVideoView.
 * The first view it cannot find ends binding with a NullPointerException naming its id, so the
 * returned binding never holds a null field.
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
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIRefreshLayout;

/**
 * Binding for R.layout.activity_hot_video_new.
 */
public final class ActivityHotVideoNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBackTopBinding activityTitle;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TUIRefreshLayout rlRefresh;

  @NonNull
  public final TUIShortVideoView shortVideoView;

  private ActivityHotVideoNewBinding(@NonNull RelativeLayout rootView, @NonNull TitleBackTopBinding activityTitle, @NonNull RelativeLayout rlContainer, @NonNull TUIRefreshLayout rlRefresh, @NonNull TUIShortVideoView shortVideoView) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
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
  public static ActivityHotVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies context for inflation here; attaching happens on the next lines, and
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hot_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotVideoNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block the error after it
    // reports exactly the view that was missing.
    missingId: {
      id = R.id.activity_title;
      View activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the later lookups. A
      // failure inside the included layout's own bind therefore surfaces before the container,
      // refresh layout or video view are checked.
      TitleBackTopBinding binding_activityTitle = TitleBackTopBinding.bind(activityTitle);

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      TUIRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.short_video_view;
      TUIShortVideoView shortVideoView = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast is unchecked, so any other root type throws
      // ClassCastException here.
      return new ActivityHotVideoNewBinding((RelativeLayout) rootView, binding_activityTitle, rlContainer, rlRefresh, shortVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
