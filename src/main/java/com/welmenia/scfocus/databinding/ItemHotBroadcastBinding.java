/*
 * Wraps the item_hot_broadcast layout: a LinearLayout root with a CustomEXImageView under iv_cover
 * and a TextView under tv_content. Callers can inflate it fresh or bind an existing view. Either
 * path goes through bind, which returns a filled binding or throws for the first child it cannot
 * find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemHotBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final TextView tvContent;

  private ItemHotBroadcastBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's top view; if the inflater
    // attached it, the call would return parent instead.
    View root = inflater.inflate(R.layout.item_hot_broadcast, parent, false);
    if (attachToParent) {
      // Attaching after inflation requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBroadcastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, and throws
      // ClassCastException otherwise.
      return new ItemHotBroadcastBinding((LinearLayout) rootView, ivCover, tvContent);
    }
    // The id reaches here from the break that fired. For example, if iv_cover is found but
    // tv_content is not, the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
