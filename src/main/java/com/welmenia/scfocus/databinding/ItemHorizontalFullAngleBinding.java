/*
 * Binds item_horizontal_full_angle: a RelativeLayout root holding a plain ImageView iv_news and a
 * nested RelativeLayout rl_shape. inflate hands the inflated root to bind, which resolves both
 * children and returns a binding that exposes them alongside getRoot.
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

public final class ItemHorizontalFullAngleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNews;

  /**
   * A RelativeLayout below the root, separate from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlShape;

  private ItemHorizontalFullAngleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNews, @NonNull RelativeLayout rlShape) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.rlShape = rlShape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalFullAngleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalFullAngleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_full_angle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalFullAngleBinding bind(@NonNull View rootView) {
    int id;
    // iv_news is resolved first, then rl_shape; a missing view breaks out with id left at that
    // view's id.
    missingId: {
      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.rl_shape;
      RelativeLayout rlShape = ViewBindings.findChildViewById(rootView, id);
      if (rlShape == null) {
        break missingId;
      }

      // Both children were found; the root is cast to RelativeLayout, so binding a view of another
      // type fails here.
      return new ItemHorizontalFullAngleBinding((RelativeLayout) rootView, ivNews, rlShape);
    }
    // Reached only through a break; the numeric id is converted to a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
