/*
 * Binds the holder_cc_titan layout, whose root must be a LinearLayout, to an icon ImageView and
 * five numbered LinearLayout children llTitan1 to llTitan5. An inflate overload inflates the
 * layout and hands the root to bind, which resolves the icon and then the five containers in
 * ascending order, failing at the first absent one.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class HolderCcTitanBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  /**
   * The five llTitan fields are separate fields, not an array; each must exist in the layout for
   * bind to succeed.
   */
  public final LinearLayout llTitan1;

  public final LinearLayout llTitan2;

  public final LinearLayout llTitan3;

  public final LinearLayout llTitan4;

  public final LinearLayout llTitan5;

  private HolderCcTitanBinding(LinearLayout rootView, ImageView ivIcon, LinearLayout llTitan1,
      LinearLayout llTitan2, LinearLayout llTitan3, LinearLayout llTitan4,
      LinearLayout llTitan5) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llTitan1 = llTitan1;
    this.llTitan2 = llTitan2;
    this.llTitan3 = llTitan3;
    this.llTitan4 = llTitan4;
    this.llTitan5 = llTitan5;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderCcTitanBinding inflate(LayoutInflater inflater) {
    // Detached inflation with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  public static HolderCcTitanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflate with attach false; the optional addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_cc_titan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCcTitanBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_titan1;
      LinearLayout llTitan1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitan1 == null) {
        break missingId;
      }

      id = R.id.ll_titan2;
      LinearLayout llTitan2 = ViewBindings.findChildViewById(rootView, id);
      if (llTitan2 == null) {
        break missingId;
      }

      id = R.id.ll_titan3;
      LinearLayout llTitan3 = ViewBindings.findChildViewById(rootView, id);
      if (llTitan3 == null) {
        break missingId;
      }

      id = R.id.ll_titan4;
      LinearLayout llTitan4 = ViewBindings.findChildViewById(rootView, id);
      if (llTitan4 == null) {
        break missingId;
      }

      id = R.id.ll_titan5;
      LinearLayout llTitan5 = ViewBindings.findChildViewById(rootView, id);
      if (llTitan5 == null) {
        break missingId;
      }

      return new HolderCcTitanBinding((LinearLayout) rootView, ivIcon, llTitan1, llTitan2, llTitan3,
          llTitan4, llTitan5);
    }
    // Order decides the message: if ll_titan3 and ll_titan5 are both absent, ivIcon, llTitan1 and
    // llTitan2 are found, the break happens at ll_titan3, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
