/*
 * Binds the item_home_ad11 layout. inflate creates a LinearLayout row, and bind looks up its
 * single required child, ivNews, a CustomEXImageView. A binding is returned only when that child
 * is present.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemHomeAd11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  private ItemHomeAd11Binding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivNews) {
    this.rootView = rootView;
    this.ivNews = ivNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAd11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAd11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. Attaching happens through addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_ad11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAd11Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block has one early exit. On null, id still holds R.id.iv_news, so
    // the exception names that view.
    missingId: {
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though ivNews
      // was found.
      return new ItemHomeAd11Binding((LinearLayout) rootView, ivNews);
    }
    // The resulting message is the fixed prefix followed by the package:type/entry name of
    // iv_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
