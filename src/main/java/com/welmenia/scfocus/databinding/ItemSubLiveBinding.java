/*
 * Binds the item_sub_live layout: a LinearLayout root holding a CustomEXImageView, a ViewPag and
 * five TextViews. The inflate overloads inflate the layout and hand it to bind, which looks up the
 * seven ids in the same order as the fields. All seven must be present before the private
 * constructor runs. Otherwise, the first missing id is turned into its resource name and thrown
 * inside a NullPointerException.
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
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemSubLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ViewPag ivLiving;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTypeAngel;

  @NonNull
  public final TextView tvVideoTypeVr;

  private ItemSubLiveBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivCover,
      @NonNull ViewPag ivLiving, @NonNull TextView tvOrder, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoTypeAngel,
      @NonNull TextView tvVideoTypeVr) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLiving = ivLiving;
    this.tvOrder = tvOrder;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideoTypeAngel = tvVideoTypeAngel;
    this.tvVideoTypeVr = tvVideoTypeVr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the seven lookups reassigns id before searching. Example: if only tv_time is
    // missing, the first three lookups succeed, id becomes R.id.tv_time, the break skips the
    // remaining three, and the message names tv_time.
    missingId: {
      // R.id.iv_cover is the same constant that other layouts' bindings use. The lookups stay
      // separate because each one searches only below its own rootView.
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_living;
      // The generic lookup's result is cast at this assignment, so a view with this id that is not
      // a ViewPag causes a ClassCastException rather than a null.
      ViewPag ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type_angel;
      TextView tvVideoTypeAngel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTypeAngel == null) {
        break missingId;
      }

      id = R.id.tv_video_type_vr;
      TextView tvVideoTypeVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTypeVr == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two of the TextView
      // arguments would still compile but would bind the wrong views.
      return new ItemSubLiveBinding((LinearLayout) rootView, ivCover, ivLiving, tvOrder, tvTime,
          tvTitle, tvVideoTypeAngel, tvVideoTypeVr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
