/*
 * Binds the item_hot_search_home layout, with the same child ids and types as the item_hot_search
 * binding: an ImageView and two TextViews under a LinearLayout root. inflate passes the inflated
 * root to bind. bind looks up iv_views, tv_content and tv_num in that order, and throws naming the
 * first one it cannot find.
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

public final class ItemHotSearchHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivViews;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  private ItemHotSearchHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivViews,
      @NonNull TextView tvContent, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivViews = ivViews;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's top view even when parent is
    // given.
    View root = inflater.inflate(R.layout.item_hot_search_home, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and it throws NullPointerException if parent is null at
      // that point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_views;
      // A view under iv_views that is not an ImageView throws ClassCastException at this
      // assignment; it is not treated as missing.
      ImageView ivViews = ViewBindings.findChildViewById(rootView, id);
      if (ivViews == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHotSearchHomeBinding((LinearLayout) rootView, ivViews, tvContent, tvNum);
    }
    // The id reported is set by the last assignment before the break. For example, with the first
    // two children found and tv_num missing, the message names tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
