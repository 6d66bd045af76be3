/*
 * Wraps the holder_pic_two layout in an object whose fields point straight at its six child views,
 * so callers do not repeat id lookups. Both inflate overloads inflate the layout and then call
 * bind; bind can also be given a view that is already inflated. bind looks up every child id in a
 * fixed order, stops at the first one that is absent and throws. A returned binding therefore
 * always holds non-null references to all six views and to the LinearLayout root.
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

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor, so a binding cannot exist with a view left unset.
 */
public final class HolderPicTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView img1;

  @NonNull
  public final CustomEXImageView img2;

  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private HolderPicTwoBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView img1,
      @NonNull CustomEXImageView img2, @NonNull ImageView imgDesc, @NonNull RelativeLayout rl2,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.imgDesc = imgDesc;
    this.rl2 = rl2;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPicTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout width and height attributes are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPicTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the inflated view rather than the
    // parent; the parent is used only to build layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.holder_pic_two, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPicTwoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first missing view's id for the error below.
    missingId: {
      id = R.id.img_1;
      CustomEXImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      CustomEXImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_desc;
      ImageView imgDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgDesc == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new HolderPicTwoBinding((LinearLayout) rootView, img1, img2, imgDesc, rl2, tvContent,
          tvName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
