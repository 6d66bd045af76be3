/*
 * Binds item_home_flash_news, a LinearLayout root holding a Banner from the com.youth.banner
 * library, to typed fields. The inflate overloads create the tree and pass it to bind, which finds
 * vertical_banner by id and throws with its name when absent, so a returned binding never holds
 * null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.youth.banner.Banner;

public final class ItemHomeFlashNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner verticalBanner;

  private ItemHomeFlashNewsBinding(@NonNull LinearLayout rootView,
      @NonNull Banner verticalBanner) {
    this.rootView = rootView;
    this.verticalBanner = verticalBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the root happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_flash_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFlashNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.vertical_banner;
      Banner verticalBanner = ViewBindings.findChildViewById(rootView, id);
      if (verticalBanner == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHomeFlashNewsBinding((LinearLayout) rootView, verticalBanner);
    }
    // Only one lookup exists, so the message always names vertical_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
