/*
 * Binds the item_more layout, a LinearLayout root with one required TextView; inflate builds the
 * tree and bind checks for special_see_more before constructing the binding.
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

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView specialSeeMore;

  private ItemMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView specialSeeMore) {
    this.rootView = rootView;
    this.specialSeeMore = specialSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the root for bind. addView then attaches it by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.special_see_more;
      TextView specialSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (specialSeeMore == null) {
        break missingId;
      }

      return new ItemMoreBinding((LinearLayout) rootView, specialSeeMore);
    }
    // Only a missing special_see_more reaches here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
