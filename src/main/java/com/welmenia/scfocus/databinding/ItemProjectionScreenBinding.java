/*
 * Inflates or wraps the item_projection_screen layout and holds its LinearLayout root, an
 * ImageView and a TextView. The itemProjectionLl field is not looked up but taken from the root
 * itself, so it and getRoot return the same object. bind finds the two remaining children by id
 * and throws, naming the first missing one.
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

public final class ItemProjectionScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemProjectionImg;

  @NonNull
  public final LinearLayout itemProjectionLl;

  @NonNull
  public final TextView itemProjectionTv;

  private ItemProjectionScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemProjectionImg, @NonNull LinearLayout itemProjectionLl,
      @NonNull TextView itemProjectionTv) {
    this.rootView = rootView;
    this.itemProjectionImg = itemProjectionImg;
    this.itemProjectionLl = itemProjectionLl;
    this.itemProjectionTv = itemProjectionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_projection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so the holder refers to the same view
    // either way.
    return bind(root);
  }

  @NonNull
  public static ItemProjectionScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only two ids are searched, item_projection_img then item_projection_tv. The root cast
    // between them runs before the second lookup, so a wrong root type raises a ClassCastException
    // even when item_projection_tv is also missing.
    missingId: {
      id = R.id.item_projection_img;
      ImageView itemProjectionImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectionImg == null) {
        break missingId;
      }

      // The root layout itself is the item_projection_ll view.
      LinearLayout itemProjectionLl = (LinearLayout) rootView;

      id = R.id.item_projection_tv;
      TextView itemProjectionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectionTv == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as itemProjectionLl.
      return new ItemProjectionScreenBinding((LinearLayout) rootView, itemProjectionImg,
          itemProjectionLl, itemProjectionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
