/*
 * Inflates or wraps the item_recommend_4u layout, a LinearLayout root with one required
 * CustomEXImageView, and keeps both as final fields. inflate builds the tree, and bind resolves
 * the image by id before creating the holder.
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

public final class ItemRecommend4uBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivPicRec;

  private ItemRecommend4uBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivPicRec) {
    this.rootView = rootView;
    this.ivPicRec = ivPicRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommend4uBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommend4uBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. The flag alone controls
    // addView, so a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_recommend_4u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommend4uBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // One id is checked. If iv_pic_rec is absent, the block is left and the message names it;
    // otherwise the holder is returned from inside the block.
    missingId: {
      id = R.id.iv_pic_rec;
      CustomEXImageView ivPicRec = ViewBindings.findChildViewById(rootView, id);
      if (ivPicRec == null) {
        break missingId;
      }

      return new ItemRecommend4uBinding((LinearLayout) rootView, ivPicRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
