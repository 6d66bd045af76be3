/*
 * Wraps the item_interact_ad layout with its LinearLayout root and one CustomEXImageView. It uses
 * the same id name, iv_pic_rec, as ItemInteractActivityBinding, yet inflates its own layout. bind
 * returns a filled binding or throws naming the missing id.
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

public final class ItemInteractAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivPicRec;

  private ItemInteractAdBinding(@NonNull LinearLayout rootView,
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
  public static ItemInteractAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding to it is the separate step below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_interact_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pic_rec;
      CustomEXImageView ivPicRec = ViewBindings.findChildViewById(rootView, id);
      if (ivPicRec == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemInteractAdBinding((LinearLayout) rootView, ivPicRec);
    }
    // iv_pic_rec is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
