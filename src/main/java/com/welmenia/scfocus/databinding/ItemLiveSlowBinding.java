/*
 * Binds item_live_slow to four child views under a LinearLayout root: two CustomEXImageView
 * fields, a CustomTextView title and a TextView. The static inflate methods create the tree and
 * pass its root to bind. bind can also be used on a view inflated elsewhere, provided that view
 * holds these ids.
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
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemLiveSlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView imageView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final TextView tvVideoType;

  private ItemLiveSlowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView imageView, @NonNull CustomEXImageView ivCover,
      @NonNull CustomTextView tvTitle, @NonNull TextView tvVideoType) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to the inflater even when attachToParent is true. As a result the inflater
   * returns the item root itself rather than parent, and the manual addView then attaches it.
   */
  @NonNull
  public static ItemLiveSlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_slow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSlowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // The two image views share a class but are checked separately by id. A layout holding only
    // one of them still fails, with id naming whichever of imageView or iv_cover is missing first.
    missingId: {
      id = R.id.imageView;
      CustomEXImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      return new ItemLiveSlowBinding((LinearLayout) rootView, imageView, ivCover, tvTitle,
          tvVideoType);
    }
    // id here is the id of the failed lookup, not the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
