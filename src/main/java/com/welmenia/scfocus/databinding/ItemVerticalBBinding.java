/*
 * Binds the item_vertical_b layout, whose LinearLayout root is exposed both through getRoot and
 * through the ll field. inflate builds the tree and passes its root to bind. bind looks up six
 * descendants by id and hands them, with the root, to the private constructor. The first missing
 * id ends the lookups with an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemVerticalBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView imgBig;

  @NonNull
  public final CustomEXImageView imgSmall;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemVerticalBBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView imgBig,
      @NonNull CustomEXImageView imgSmall, @NonNull ImageView imgVoice, @NonNull LinearLayout ll,
      @NonNull RecyclerView rv, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBig = imgBig;
    this.imgSmall = imgSmall;
    this.imgVoice = imgVoice;
    this.ll = ll;
    this.rv = rv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here inflate returns the item root, not parent, so bind gets the right view;
    // addView runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_vertical_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalBBinding bind(@NonNull View rootView) {
    int id;
    // Only six ids go through this block; ll is cast from rootView without a lookup, since
    // findChildViewById searches the views under rootView, so ll can never cause the break.
    missingId: {
      id = R.id.img_big;
      CustomEXImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.img_small;
      CustomEXImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      // The "ll" view is the root layout itself.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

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

      // rootView is passed twice, as the root and as ll, so getRoot() and ll refer to the same
      // LinearLayout.
      return new ItemVerticalBBinding((LinearLayout) rootView, imgBig, imgSmall, imgVoice, ll, rv,
          tvContent, tvTitle);
    }
    // id holds the last value set before the break, such as R.id.rv when the three image views are
    // found but rv is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
