/*
 * Binds the item_paike_more layout, whose root is a RelativeLayout, to one required TextView,
 * tvPaikeMore. inflate creates the tree and calls bind. bind throws a NullPointerException naming
 * tv_paike_more if no view with that id exists below the root, so a returned binding always has
 * the field set.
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

public final class ItemPaikeMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPaikeMore;

  private ItemPaikeMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPaikeMore) {
    this.rootView = rootView;
    this.tvPaikeMore = tvPaikeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaikeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaikeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachment is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_paike_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaikeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_paike_more;
      TextView tvPaikeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPaikeMore == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException even when the
      // child was found.
      return new ItemPaikeMoreBinding((RelativeLayout) rootView, tvPaikeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
