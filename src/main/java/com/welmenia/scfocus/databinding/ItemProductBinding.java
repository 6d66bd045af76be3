/*
 * Inflates or wraps the item_product layout, a RelativeLayout root holding a CustomEXImageView
 * cover and six TextViews, and keeps all seven as final fields. inflate builds the tree and calls
 * bind. bind resolves each child by id in a fixed sequence and either returns a complete holder or
 * throws, naming the first id it could not find. Since construction only happens through bind,
 * every field of a returned holder refers to a view in the same tree.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOriPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductPriceBase;

  @NonNull
  public final TextView tvTitle;

  private ItemProductBinding(@NonNull RelativeLayout rootView, @NonNull CustomEXImageView ivCover,
      @NonNull TextView tvBuy, @NonNull TextView tvDesc, @NonNull TextView tvOriPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvProductPriceBase, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvOriPrice = tvOriPrice;
    this.tvPrice = tvPrice;
    this.tvProductPriceBase = tvProductPriceBase;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can compute layout params for the root, but attaching
    // is left to the next step. A true flag therefore adds the view once, and a null parent with a
    // true flag throws at addView.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Seven ids are checked, from iv_cover to tv_title. A tree missing only tv_price passes the
    // first four lookups, then breaks with id equal to tv_price, and the remaining two ids are not
    // searched.
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ori_price;
      TextView tvOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_base;
      TextView tvProductPriceBase = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceBase == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a top view other than a RelativeLayout raises a
      // ClassCastException, and only after all seven children were found.
      return new ItemProductBinding((RelativeLayout) rootView, ivCover, tvBuy, tvDesc, tvOriPrice,
          tvPrice, tvProductPriceBase, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
