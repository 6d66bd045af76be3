/*
 * Binds the item_recommend_welfare layout to typed fields: a LinearLayout root holding four
 * CustomEXImageView pictures, an item-name text and a "more" text. Both inflate overloads create
 * the view tree and pass its root to bind, and callers can also pass an already inflated view to
 * bind directly. bind resolves all six children before calling the private constructor, so a built
 * binding never holds a null view. A layout that lacks one of the IDs fails when it is bound, not
 * when the field is first used.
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

public final class ItemRecommendWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivPic1;

  @NonNull
  public final CustomEXImageView ivPic2;

  @NonNull
  public final CustomEXImageView ivPic3;

  @NonNull
  public final CustomEXImageView ivPic4;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvMore;

  private ItemRecommendWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivPic1, @NonNull CustomEXImageView ivPic2,
      @NonNull CustomEXImageView ivPic3, @NonNull CustomEXImageView ivPic4,
      @NonNull TextView tvItemName, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.tvItemName = tvItemName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item root itself, which bind
    // needs, while parent still supplies layout params. Because addView is called here by hand,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendWelfareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_pic1;
      CustomEXImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      CustomEXImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      CustomEXImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_pic4;
      CustomEXImageView ivPic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic4 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast expects the layout root to be a
      // LinearLayout.
      return new ItemRecommendWelfareBinding((LinearLayout) rootView, ivPic1, ivPic2, ivPic3,
          ivPic4, tvItemName, tvMore);
    }
    // id still holds the ID that failed. If iv_pic1 and iv_pic2 were found but iv_pic3 was not,
    // the break leaves id at R.id.iv_pic3, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
