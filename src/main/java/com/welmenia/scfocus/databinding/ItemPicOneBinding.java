/*
 * Gives typed access to the img and imgFlag views of the item_pic_one layout, either by inflating
 * it or by binding an existing root, and throws with the first absent view's name when one is
 * missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemPicOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView img;

  @NonNull
  public final ImageView imgFlag;

  /**
   * Called only from bind, once both views are found.
   */
  private ItemPicOneBinding(@NonNull RelativeLayout rootView, @NonNull CustomEXImageView img,
      @NonNull ImageView imgFlag) {
    this.rootView = rootView;
    this.img = img;
    this.imgFlag = imgFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done separately so bind
    // receives the item root, not the parent.
    View root = inflater.inflate(R.layout.item_pic_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      // img is looked up before img_flag, so when both are absent the message names img.
      id = R.id.img;
      CustomEXImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // Succeeds only with a RelativeLayout root; the cast throws ClassCastException for any other
      // type.
      return new ItemPicOneBinding((RelativeLayout) rootView, img, imgFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
