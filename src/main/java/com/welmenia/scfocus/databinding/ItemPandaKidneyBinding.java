/*
 * Binds a RelativeLayout root inflated from R.layout.item_panda_kidney to one required
 * CustomEXImageView, ivCover. Both inflate overloads end in bind, which either returns a binding
 * with that view set or throws naming iv_cover.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemPandaKidneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  private ItemPandaKidneyBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPandaKidneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, without layout params resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPandaKidneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_panda_kidney, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPandaKidneyBinding bind(@NonNull View rootView) {
    int id = R.id.iv_cover;
    CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
    // A null result means no child of rootView carries iv_cover, and the exception reports that id
    // by its full resource name.
    if (ivCover == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemPandaKidneyBinding((RelativeLayout) rootView, ivCover);
  }
}
