/*
 * Binds the item_special_top layout, whose root is a RelativeLayout, to four children: a
 * CustomEXImageView, an ImageView, a LinearLayout and a TextView. Both inflate overloads inflate
 * the layout and pass the root to bind. bind resolves the four ids one after another and builds
 * the holder only if every lookup succeeds. The first id that cannot be found ends the search and
 * is reported in a NullPointerException.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemSpecialTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivShare;

  /**
   * llDate is held as a LinearLayout container; none of its own children are bound by this class.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemSpecialTopBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivShare,
      @NonNull LinearLayout llDate, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.llDate = llDate;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order (iv_cover, iv_share, ll_date, tv_news_title) and stop at the
    // first failure. If several views are missing, only the earliest in that order is reported.
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout's root element
      // to be a RelativeLayout, and getRoot returns that same reference.
      return new ItemSpecialTopBinding((RelativeLayout) rootView, ivCover, ivShare, llDate,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
