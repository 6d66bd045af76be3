/*
 * Binds item_horizontal_blue_topic: a RelativeLayout root holding a CustomEXImageView with id
 * iv_news and a TextView with id tv_title. Both inflate overloads end in bind, which also works on
 * a view inflated elsewhere as long as its root is a RelativeLayout with both ids beneath it.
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

public final class ItemHorizontalBlueTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final TextView tvTitle;

  private ItemHorizontalBlueTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivNews, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalBlueTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built standalone and its layout_ attributes are
    // not turned into parameters for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalBlueTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_blue_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalBlueTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is iv_news then tv_title, and id always holds the id of the lookup that just
      // ran.
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHorizontalBlueTopicBinding((RelativeLayout) rootView, ivNews, tvTitle);
    }
    // The thrown type is NullPointerException, with the missing resource name appended to a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
