/*
 * Binds the item_banner_img layout, which has a cover image, a title text view and a plain view
 * named viewMargin under a RelativeLayout root. The one-argument inflate delegates with no parent
 * and no attachment. Every path ends in bind, which either finds all three children or throws
 * before any binding exists.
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
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemBannerImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Typed only as View, so bind accepts any widget that carries the view_margin id.
   */
  @NonNull
  public final View viewMargin;

  private ItemBannerImgBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull CustomTextView tvTitle,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_img, parent, false);
    // When attachToParent is true, parent must be non-null. The inflater was told not to attach,
    // so this single addView does it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast rather than searched, and a
      // root that is not a RelativeLayout throws ClassCastException.
      return new ItemBannerImgBinding((RelativeLayout) rootView, ivCover, tvTitle, viewMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
