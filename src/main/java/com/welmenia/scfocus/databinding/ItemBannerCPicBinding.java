/*
 * Binds the item_banner_c_pic layout, which holds one image view and one text view under a
 * RelativeLayout root. The root is exposed twice, through getRoot and as rl. bind locates the
 * views, either on an existing tree or right after inflate creates one.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemBannerCPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView img;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tv;

  private ItemBannerCPicBinding(@NonNull RelativeLayout rootView, @NonNull CustomEXImageView img,
      @NonNull RelativeLayout rl, @NonNull TextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.rl = rl;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below applies attachToParent, not the inflater; passing parent still gives the
    // root the parent's layout params.
    View root = inflater.inflate(R.layout.item_banner_c_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      CustomEXImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is rl; a root that is not a
      // RelativeLayout fails with ClassCastException.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemBannerCPicBinding((RelativeLayout) rootView, img, rl, tv);
    }
    // Reached only through a break; id is img or tv, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
