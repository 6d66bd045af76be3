/*
 * Binds item_dv_label: four required TextViews found under a LinearLayout root, with the root also
 * exposed as ll beside getRoot(). bind checks the children in a fixed order and fails on the first
 * one that is absent. Both inflate overloads only produce the root view and delegate to bind.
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

public final class ItemDvLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvTitle;

  private ItemDvLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvMargin, @NonNull TextView tvPlace, @NonNull TextView tvSplit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvMargin = tvMargin;
    this.tvPlace = tvPlace;
    this.tvSplit = tvSplit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDvLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDvLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only, since attachToParent is false here. The
    // real attach is the addView below, which throws NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_dv_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDvLabelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // ll is the root itself, so it is cast before any lookup. A root that is not a LinearLayout
      // fails here with ClassCastException, before any ID is checked.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_margin;
      TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDvLabelBinding((LinearLayout) rootView, ll, tvMargin, tvPlace, tvSplit,
          tvTitle);
    }
    // id holds the ID of the lookup that failed. If tv_margin exists but tv_place does not, id is
    // R.id.tv_place, and getResourceName returns its full name, package:id/tv_place, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
