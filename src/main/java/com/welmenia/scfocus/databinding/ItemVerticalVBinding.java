/*
 * Binds the item_vertical_v layout: its LinearLayout root and eight children (a CustomEXImageView,
 * an ImageView, a LinearLayout and five TextViews) become final fields. inflate creates the view
 * tree and hands it to bind; bind searches each id in field order, stops at the first absent one
 * and throws with that id's resource name, otherwise passes every view to the private constructor.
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

public final class ItemVerticalVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView imgCover;

  @NonNull
  public final ImageView imgFlag;

  /**
   * Alias of rootView rather than a child: both hold the same LinearLayout.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * Unlike ll, a real child found by id, so bind null-checks it.
   */
  @NonNull
  public final LinearLayout llBgGradient;

  @NonNull
  public final TextView tvInContent;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvInTitle;

  @NonNull
  public final TextView tvOutContent;

  @NonNull
  public final TextView tvOutTitle;

  private ItemVerticalVBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView imgCover, @NonNull ImageView imgFlag, @NonNull LinearLayout ll,
      @NonNull LinearLayout llBgGradient, @NonNull TextView tvInContent, @NonNull TextView tvInTime,
      @NonNull TextView tvInTitle, @NonNull TextView tvOutContent, @NonNull TextView tvOutTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFlag = imgFlag;
    this.ll = ll;
    this.llBgGradient = llBgGradient;
    this.tvInContent = tvInContent;
    this.tvInTime = tvInTime;
    this.tvInTitle = tvInTitle;
    this.tvOutContent = tvOutContent;
    this.tvOutTitle = tvOutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalVBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view comes back unattached and its root layout
    // attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, inflate would return the parent instead of the inflated root, so
    // bind would search and cast the wrong view; inflating detached and calling addView afterwards
    // keeps bind on the layout's own root.
    View root = inflater.inflate(R.layout.item_vertical_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_cover;
      // A view that has this id but is of another class throws ClassCastException at this typed
      // assignment rather than reaching the missing-view path.
      CustomEXImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no id is set for it and it can never be the
      // reported missing view.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_bg_gradient;
      LinearLayout llBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (llBgGradient == null) {
        break missingId;
      }

      id = R.id.tv_in_content;
      TextView tvInContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInContent == null) {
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

      id = R.id.tv_out_content;
      TextView tvOutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutContent == null) {
        break missingId;
      }

      id = R.id.tv_out_title;
      TextView tvOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTitle == null) {
        break missingId;
      }

      return new ItemVerticalVBinding((LinearLayout) rootView, imgCover, imgFlag, ll, llBgGradient,
          tvInContent, tvInTime, tvInTitle, tvOutContent, tvOutTitle);
    }
    // getResourceName gives the package:type/entry form, so when tv_in_time is the first absent
    // view the message ends with that full name, such as <package>:id/tv_in_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
