/*
 * Binds the item_live_full_img layout: an image view and a CustomTextView under a LinearLayout
 * root. inflate builds the tree and bind resolves both ids, either returning a binding whose
 * fields are non-null or throwing a NullPointerException for the first id that cannot be found.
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
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemLiveFullImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivImg;

  @NonNull
  public final CustomTextView tvContent;

  /**
   * Only bind constructs instances, passing views that it has already checked for null.
   */
  private ItemLiveFullImgBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivImg,
      @NonNull CustomTextView tvContent) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFullImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the explicit addView does, and only when attachToParent is true,
   * which then requires parent to be non-null.
   */
  @NonNull
  public static ItemLiveFullImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_full_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_img is checked before tv_content. A view found under either id but of another class fails
   * its assignment cast with ClassCastException.
   */
  @NonNull
  public static ItemLiveFullImgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      CustomEXImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout is reached only after both children are found.
      return new ItemLiveFullImgBinding((LinearLayout) rootView, ivImg, tvContent);
    }
    // Example: if iv_img is found but tv_content is not, id is R.id.tv_content and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
