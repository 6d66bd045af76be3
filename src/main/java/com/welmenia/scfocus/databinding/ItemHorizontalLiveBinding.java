/*
 * Binds the item_horizontal_live layout, whose root must be a RelativeLayout, to four typed child
 * views. Either inflate overload creates the tree and passes its root to bind. bind finds iv_news,
 * rl_shape, tv_vr and vp_playing in that order and builds the binding only when all four exist;
 * otherwise it throws a NullPointerException carrying the first missing id's resource name.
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
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.ViewPag;

/**
 * ItemHorizontalLiveBinding implements ViewBinding
 */
public final class ItemHorizontalLiveBinding implements ViewBinding {
  @NonNull
  public final CustomEXImageView ivNews;

  /**
   * Typed as plain View, so any view class under the rl_shape id satisfies this binding.
   */
  @NonNull
  public final View rlShape;

  @NonNull
  public final TextView tvVr;

  @NonNull
  public final ViewPag vpPlaying;

  private final @NonNull RelativeLayout rootView;

  private ItemHorizontalLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivNews, @NonNull View rlShape, @NonNull TextView tvVr,
      @NonNull ViewPag vpPlaying) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.rlShape = rlShape;
    this.tvVr = tvVr;
    this.vpPlaying = vpPlaying;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; addView below attaches
    // the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horizontal_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view being sought, which the code
    // after the block reports.
    missingId: {
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.rl_shape;
      View rlShape = ViewBindings.findChildViewById(rootView, id);
      if (rlShape == null) {
        break missingId;
      }

      id = R.id.tv_vr;
      TextView tvVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVr == null) {
        break missingId;
      }

      id = R.id.vp_playing;
      ViewPag vpPlaying = ViewBindings.findChildViewById(rootView, id);
      if (vpPlaying == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, before any
      // binding is created.
      return new ItemHorizontalLiveBinding((RelativeLayout) rootView, ivNews, rlShape, tvVr,
          vpPlaying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
