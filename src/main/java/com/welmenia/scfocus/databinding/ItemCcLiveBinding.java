/*
 * Binds the item_cc_live layout: a LinearLayout root, also exposed as ll, holding a cover image, a
 * ViewPag, two nested LinearLayouts and three text views. inflate creates the tree and optionally
 * attaches it. bind checks seven ids in a fixed order and returns a binding only when all are
 * found.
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

public final class ItemCcLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView imgCover;

  /**
   * Declared as ViewPag, so the view under iv_tag must be that type or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ViewPag ivTag;

  /**
   * Same object as the private root and getRoot; bind takes it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBgGradient;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCcLiveBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView imgCover, @NonNull ViewPag ivTag, @NonNull LinearLayout ll,
      @NonNull LinearLayout llBgGradient, @NonNull LinearLayout llTag, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.ivTag = ivTag;
    this.ll = ll;
    this.llBgGradient = llBgGradient;
    this.llTag = llTag;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCcLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCcLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only uses parent for layout params. The addView that follows is the
    // one attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cc_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCcLiveBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share the one id variable, and each assigns it before searching, so after a
    // break it names the failing view. For example, with img_cover and iv_tag found but
    // ll_bg_gradient absent, the message names ll_bg_gradient and the four later ids are never
    // tried.
    missingId: {
      id = R.id.img_cover;
      CustomEXImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ViewPag ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_bg_gradient;
      LinearLayout llBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (llBgGradient == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      return new ItemCcLiveBinding((LinearLayout) rootView, imgCover, ivTag, ll, llBgGradient,
          llTag, tvTag, tvTime, tvTitle);
    }
    // getResourceName maps the int id back to its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
