/*
 * Binds the item_banner_c layout. Its inflate methods build the view tree and bind takes an
 * existing one; either way it finds the image, the flag image and three text views under a
 * RelativeLayout root. bind either returns a binding with every final field set or throws, so no
 * field of a built instance is null.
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

public final class ItemBannerCBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView img;

  @NonNull
  public final CustomEXImageView imgFlag;

  /**
   * Same object as the private root and getRoot. bind takes it from the cast root view itself
   * rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanwei;

  private ItemBannerCBinding(@NonNull RelativeLayout rootView, @NonNull CustomEXImageView img,
      @NonNull CustomEXImageView imgFlag, @NonNull RelativeLayout rl, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvZanwei) {
    this.rootView = rootView;
    this.img = img;
    this.imgFlag = imgFlag;
    this.rl = rl;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvZanwei = tvZanwei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. The addView below
    // does the attaching, and when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_banner_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching and breaks out on null, so id always names the
    // view that was missing. For example, if img and img_flag are found but tv_content is not, the
    // exception names tv_content and tv_title is never searched.
    missingId: {
      id = R.id.img;
      CustomEXImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_flag;
      CustomEXImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zanwei;
      TextView tvZanwei = ViewBindings.findChildViewById(rootView, id);
      if (tvZanwei == null) {
        break missingId;
      }

      return new ItemBannerCBinding((RelativeLayout) rootView, img, imgFlag, rl, tvContent,
          tvTitle, tvZanwei);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
