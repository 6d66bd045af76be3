/*
 * Binds the holder_pic_one layout, whose root must be a LinearLayout, to a Banner, a CardView, a
 * title placeholder View, a title icon, a title bar and title text. The inflate overloads inflate
 * the layout and pass the root to bind; bind checks the six ids in order, stops at the first
 * absent one and otherwise builds a binding holding all six views.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.youth.banner.Banner;

public final class HolderPicOneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Banner banner;

  public final CardView cv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View holdTitlePos;

  public final ImageView ivTitle;

  public final RelativeLayout rlTitle;

  public final TextView tvTitle;

  private HolderPicOneBinding(LinearLayout rootView, Banner banner, CardView cv,
      View holdTitlePos, ImageView ivTitle, RelativeLayout rlTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.cv = cv;
    this.holdTitlePos = holdTitlePos;
    this.ivTitle = ivTitle;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderPicOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderPicOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false here; attachToParent is honoured by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_pic_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderPicOneBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.hold_title_pos;
      View holdTitlePos = ViewBindings.findChildViewById(rootView, id);
      if (holdTitlePos == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView is cast to LinearLayout at this point.
      return new HolderPicOneBinding((LinearLayout) rootView, banner, cv, holdTitlePos, ivTitle,
          rlTitle, tvTitle);
    }
    // Example: if cv is missing, banner is found but discarded, id equals R.id.cv, and
    // hold_title_pos through tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
