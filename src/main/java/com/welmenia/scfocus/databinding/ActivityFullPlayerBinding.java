/*
 * View binding for the full-screen player layout. inflate builds the view tree, and bind looks up
 * each required child by id and returns a holder with typed references. The fields are the blurred
 * background, the FullPlayerView, the title bar and the included title layout, which is wrapped in
 * its own TitleBackTopBinding.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.tencent.liteav.demo.superplayer.custom.FullPlayerView;

/**
 * Binding for R.layout.activity_full_player.
 */
public final class ActivityFullPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgBlur;

  @NonNull
  public final FullPlayerView player;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TitleBackTopBinding topTitle;

  private ActivityFullPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgBlur, @NonNull FullPlayerView player, @NonNull RelativeLayout rlTitle, @NonNull TitleBackTopBinding topTitle) {
    this.rootView = rootView;
    this.ivBgBlur = ivBgBlur;
    this.player = player;
    this.rlTitle = rlTitle;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind runs on the
    // layout root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_full_player, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, even though parent is marked
      // @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break, id names the view that was
    // missing.
    missingId: {
      id = R.id.iv_bg_blur;
      ImageView ivBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBlur == null) {
        break missingId;
      }

      id = R.id.player;
      FullPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // The included layout's root is bound again through its own binding to give nested typed
      // access.
      TitleBackTopBinding binding_topTitle = TitleBackTopBinding.bind(topTitle);

      // The cast relies on the layout root being a RelativeLayout, and getRoot later returns that
      // same view.
      return new ActivityFullPlayerBinding((RelativeLayout) rootView, ivBgBlur, player, rlTitle, binding_topTitle);
    }
    // Reached only through a break. The resource name makes the error point to the missing view;
    // for example, a layout without iv_bg_blur gives an exception naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
