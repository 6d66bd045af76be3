/*
 * Binds the item_horizontal_s layout to typed references: a LinearLayout root, which also fills
 * the ll field, plus img_cover, img_flag, ll_bg_gradient and three text views. It matches
 * ItemHorizontalHBinding except that tv_in_content and tv_out_content are not bound. inflate
 * builds the tree and calls bind. bind looks up each child in order and builds the binding only
 * once all exist; otherwise it throws a NullPointerException naming the first absent id.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

/**
 * ItemHorizontalSBinding implements ViewBinding
 */
public final class ItemHorizontalSBinding implements ViewBinding {
  @NonNull
  public final CustomEXImageView imgCover;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBgGradient;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvInTitle;

  @NonNull
  public final TextView tvOutTitle;

  private final @NonNull LinearLayout rootView;

  /**
   * Only bind invokes this, after all six lookups succeed, so every public field refers to a view
   * in the inflated tree.
   */
  private ItemHorizontalSBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView imgCover, @NonNull ImageView imgFlag, @NonNull LinearLayout ll,
      @NonNull LinearLayout llBgGradient, @NonNull TextView tvInTime, @NonNull TextView tvInTitle,
      @NonNull TextView tvOutTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFlag = imgFlag;
    this.ll = ll;
    this.llBgGradient = llBgGradient;
    this.tvInTime = tvInTime;
    this.tvInTitle = tvInTitle;
    this.tvOutTitle = tvOutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a supplied parent sets layout params, and addView attaches only on
    // request, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.item_horizontal_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalSBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break reports the right view; with tv_in_title missing, the
    // error names tv_in_title after four earlier lookups pass.
    int id;
    missingId: {
      id = R.id.img_cover;
      CustomEXImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // ll is the root cast, not a child lookup, so ll and getRoot are the same object and no
      // missing-id error can come from it; a non-LinearLayout root throws ClassCastException here.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_bg_gradient;
      LinearLayout llBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (llBgGradient == null) {
        break missingId;
      }

      id = R.id.tv_in_time;
      TextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tv_in_title;
      TextView tvInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInTitle == null) {
        break missingId;
      }

      id = R.id.tv_out_title;
      TextView tvOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTitle == null) {
        break missingId;
      }

      return new ItemHorizontalSBinding((LinearLayout) rootView, imgCover, imgFlag, ll,
          llBgGradient, tvInTime, tvInTitle, tvOutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
