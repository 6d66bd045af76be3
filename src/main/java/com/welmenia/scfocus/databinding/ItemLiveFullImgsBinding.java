/*
 * Binds the item_live_full_imgs layout: a RecyclerView and a CustomTextView under a LinearLayout
 * root. inflate builds the tree and bind checks rcl_img, then tv_content. It returns a binding
 * only when both are found, and otherwise throws a NullPointerException naming the first id
 * missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemLiveFullImgsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclImg;

  @NonNull
  public final CustomTextView tvContent;

  /**
   * Reachable only through bind, so neither argument is ever null.
   */
  private ItemLiveFullImgsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclImg,
      @NonNull CustomTextView tvContent) {
    this.rootView = rootView;
    this.rclImg = rclImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFullImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; addView does it only when attachToParent is true, and then
   * parent must be non-null.
   */
  @NonNull
  public static ItemLiveFullImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_full_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rcl_img comes back with no adapter or layout manager set here, so the caller must supply both
   * before it shows items.
   */
  @NonNull
  public static ItemLiveFullImgsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcl_img;
      RecyclerView rclImg = ViewBindings.findChildViewById(rootView, id);
      if (rclImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after both lookups
      // succeed.
      return new ItemLiveFullImgsBinding((LinearLayout) rootView, rclImg, tvContent);
    }
    // Example: if rcl_img is missing, the break happens right after the first lookup and the
    // message names rcl_img; tv_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
