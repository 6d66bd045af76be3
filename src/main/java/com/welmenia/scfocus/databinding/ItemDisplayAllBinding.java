/*
 * Binds the item_display_all layout, whose LinearLayout root holds a TextView with the id
 * special_see_more. inflate creates the view tree and hands it to bind, which finds that child and
 * wraps the root and the child in a binding that getRoot exposes.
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

public final class ItemDisplayAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView specialSeeMore;

  private ItemDisplayAllBinding(@NonNull LinearLayout rootView, @NonNull TextView specialSeeMore) {
    this.rootView = rootView;
    this.specialSeeMore = specialSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. The attach happens
    // by addView and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_display_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayAllBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.special_see_more;
      TextView specialSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (specialSeeMore == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-ID error.
      return new ItemDisplayAllBinding((LinearLayout) rootView, specialSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
