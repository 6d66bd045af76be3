/*
 * Binds the item_home_ad layout to typed references: its root LinearLayout, a custom image view,
 * two plain text views and a custom title text view. Both inflate overloads build the view tree
 * and pass it to bind. Bind looks up each required child by id and throws when one is absent, so a
 * returned binding always holds four non-null children plus the root. Callers then read the public
 * fields directly.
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
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemHomeAdBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot; bind casts the given root to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdSource;

  @NonNull
  public final CustomTextView tvNewsTitle;

  private ItemHomeAdBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivNews,
      @NonNull TextView tvAd, @NonNull TextView tvAdSource,
      @NonNull CustomTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvAd = tvAd;
    this.tvAdSource = tvAdSource;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from it, while
    // this method does the attaching itself; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_ad_source;
      TextView tvAdSource = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSource == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Each of the four children is known non-null here; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemHomeAdBinding((LinearLayout) rootView, ivNews, tvAd, tvAdSource, tvNewsTitle);
    }
    // Only reached by a break, so id holds the first lookup that failed in the order iv_news,
    // tv_ad, tv_ad_source, tv_news_title; with both tv_ad and tv_news_title absent the message
    // names tv_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
