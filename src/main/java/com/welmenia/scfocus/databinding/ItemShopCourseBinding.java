/*
 * Binds item_shop_course, a LinearLayout holding two CustomEXImageView images, to typed fields.
 * inflate builds the tree and passes it to bind. bind resolves the course image and then the shop
 * image, and calls the private constructor only once both are found.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemShopCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView itemCourseImg;

  @NonNull
  public final CustomEXImageView itemShopImg;

  private ItemShopCourseBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView itemCourseImg, @NonNull CustomEXImageView itemShopImg) {
    this.rootView = rootView;
    this.itemCourseImg = itemCourseImg;
    this.itemShopImg = itemShopImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root itself. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_shop_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.item_course_img;
      CustomEXImageView itemCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseImg == null) {
        break missingId;
      }

      // item_shop_img is also used by item_shop. Because the lookup is scoped to this root, the
      // two layouts' views with this ID never mix.
      id = R.id.item_shop_img;
      CustomEXImageView itemShopImg = ViewBindings.findChildViewById(rootView, id);
      if (itemShopImg == null) {
        break missingId;
      }

      // Reached only when both images were found; the cast expects a LinearLayout root.
      return new ItemShopCourseBinding((LinearLayout) rootView, itemCourseImg, itemShopImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If item_course_img is missing, the block exits before item_shop_img is tried, so id is
    // R.id.item_course_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
