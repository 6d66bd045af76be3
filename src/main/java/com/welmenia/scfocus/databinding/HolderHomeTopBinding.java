/*
 * Binds the holder_home_top layout, a LinearLayout root holding one Banner, to a typed reference.
 * The inflate overloads hand the inflated root to bind, which finds the banner by id or throws.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.youth.banner.Banner;

public final class HolderHomeTopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Banner banner;

  private HolderHomeTopBinding(LinearLayout rootView, Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderHomeTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderHomeTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false; when attachToParent is true, addView attaches it and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.holder_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderHomeTopBinding bind(View rootView) {
    // Declared outside the labeled block so the failed id is still readable after the break.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new HolderHomeTopBinding((LinearLayout) rootView, banner);
    }
    // Only one lookup exists, so id is always R.id.banner when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
