/*
 * Binds item_short_play_collect, a LinearLayout with a cover image, a flag image and three text
 * views, to typed public fields. inflate builds the view tree under an optional parent and passes
 * its root to bind. bind resolves the five children in a fixed order. Only when all are present
 * does it call the private constructor, so any built binding has every field set to a child of the
 * same root.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemShortPlayCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView imgCover;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemShortPlayCollectBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView imgCover, @NonNull ImageView imgFlag, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFlag = imgFlag;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind; callers use it as the item's top view.
    return rootView;
  }

  @NonNull
  public static ItemShortPlayCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortPlayCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root rather than the parent. The root is then attached
    // by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_short_play_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortPlayCollectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.img_cover;
      CustomEXImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_flag;
      // A plain ImageView is enough here, so the flag view may be any ImageView subclass.
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // tv_content is also used in other item layouts; the lookup stays inside this root, so only
      // this item's view is bound.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemShortPlayCollectBinding((LinearLayout) rootView, imgCover, imgFlag, tvContent,
          tvTitle, tvTotal);
    }
    // The order of the lookups decides which ID is reported. If img_cover and img_flag exist but
    // both tv_content and tv_total are missing, id stops at R.id.tv_content and only that ID is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
