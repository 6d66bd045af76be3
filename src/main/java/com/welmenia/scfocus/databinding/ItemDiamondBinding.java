/*
 * Binds the item_diamond layout to typed fields: it inflates the layout or takes an existing root,
 * finds the CustomEXImageView child, and keeps references to that child and to the root. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance has all its fields set.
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

public final class ItemDiamondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView img;

  /**
   * This is the same object as rootView, not a separate child: bind passes the root LinearLayout
   * in twice.
   */
  @NonNull
  public final LinearLayout ll;

  private ItemDiamondBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView img,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.img = img;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent only supplies layout params,
    // and the view is attached by addView below. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.img;
      CustomEXImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root itself serves as ll, so it needs no lookup. A root that is not a LinearLayout
      // throws ClassCastException here, after img has been found.
      LinearLayout ll = (LinearLayout) rootView;

      return new ItemDiamondBinding((LinearLayout) rootView, img, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
