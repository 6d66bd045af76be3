/*
 * Binds the item_horizontal_live_home layout, rooted in a RelativeLayout, to its iv_news,
 * rl_shape, tv_title and tv_video_type views. inflate creates the tree and defers to bind. bind
 * checks those ids in that order and constructs the binding only when every one is found;
 * otherwise it throws a NullPointerException that names the first absent id.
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

/**
 * ItemHorizontalLiveHomeBinding implements ViewBinding
 */
public final class ItemHorizontalLiveHomeBinding implements ViewBinding {
  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final View rlShape;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoType;

  /**
   * Named with a trailing underscore, but used exactly like the root field of the sibling
   * bindings; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView_;

  private ItemHorizontalLiveHomeBinding(@NonNull RelativeLayout rootView_,
      @NonNull CustomEXImageView ivNews, @NonNull View rlShape, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoType) {
    this.rootView_ = rootView_;
    this.ivNews = ivNews;
    this.rlShape = rlShape;
    this.tvTitle = tvTitle;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHorizontalLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always gets the layout's root; a parent still
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_horizontal_live_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalLiveHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the view that was not found; a
    // layout missing tv_title reports that id after iv_news and rl_shape have matched.
    int id;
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      return new ItemHorizontalLiveHomeBinding((RelativeLayout) rootView, ivNews, rlShape, tvTitle,
          tvVideoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
