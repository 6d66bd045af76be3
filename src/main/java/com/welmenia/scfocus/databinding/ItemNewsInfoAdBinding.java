/*
 * Holds the RelativeLayout root of item_news_info_ad together with two required children, ivAd as
 * a CustomEXImageView and ivTag looked up as a TextView. inflate creates the tree and calls bind;
 * bind checks iv_ad first and then iv_tag, and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class ItemNewsInfoAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivAd;

  @NonNull
  public final TextView ivTag;

  private ItemNewsInfoAdBinding(@NonNull RelativeLayout rootView, @NonNull CustomEXImageView ivAd,
      @NonNull TextView ivTag) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsInfoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsInfoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_news_info_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsInfoAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ad;
      CustomEXImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      // The assignment casts the found view, so a view with id iv_tag that is not a TextView gives
      // a ClassCastException instead of the missing-view error.
      TextView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a layout whose root is not a RelativeLayout fails
      // here with a ClassCastException.
      return new ItemNewsInfoAdBinding((RelativeLayout) rootView, ivAd, ivTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
