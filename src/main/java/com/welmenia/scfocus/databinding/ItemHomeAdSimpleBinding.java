/*
 * Binds the item_home_ad_simple layout, whose RelativeLayout root holds a custom image view and a
 * text view, to typed fields. The inflate overloads build the tree and pass it to bind. Bind
 * checks both children by id and throws naming the first missing one, so a returned object never
 * holds a null field.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemHomeAdSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final TextView tvAd;

  private ItemHomeAdSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivNews, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_ad_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any attach, on the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdSimpleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHomeAdSimpleBinding((RelativeLayout) rootView, ivNews, tvAd);
    }
    // id still holds the lookup that failed; iv_news is checked first, so with both children
    // absent the message names iv_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
