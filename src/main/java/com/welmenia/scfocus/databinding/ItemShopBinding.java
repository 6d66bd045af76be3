/*
 * Binds item_shop, a LinearLayout with one CustomEXImageView and one text view, to typed fields.
 * The inflate overloads create the view tree and hand it to bind. bind needs both children before
 * it builds the binding, so a built instance always has both fields set.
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

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView itemShopImg;

  @NonNull
  public final TextView itemShopTv;

  private ItemShopBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView itemShopImg,
      @NonNull TextView itemShopTv) {
    this.rootView = rootView;
    this.itemShopImg = itemShopImg;
    this.itemShopTv = itemShopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the given view.
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from returning the parent, so bind always receives the
    // item's own root.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.item_shop_img;
      // findChildViewById looks only below rootView, so the image must be a descendant of the
      // LinearLayout.
      CustomEXImageView itemShopImg = ViewBindings.findChildViewById(rootView, id);
      if (itemShopImg == null) {
        break missingId;
      }

      id = R.id.item_shop_tv;
      TextView itemShopTv = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout;
      // neither lookup above checks that.
      return new ItemShopBinding((LinearLayout) rootView, itemShopImg, itemShopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If item_shop_img is present but item_shop_tv is not, id equals R.id.item_shop_tv here and
    // that name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
