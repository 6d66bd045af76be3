/*
 * Binds the item_special_title layout: a LinearLayout root and the TextView under sub_topic_title.
 * The inflate overloads delegate to bind, which looks up the single child and wraps it together
 * with the root. If that child is missing, bind throws a NullPointerException carrying the
 * resource name.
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

public final class ItemSpecialTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTopicTitle;

  private ItemSpecialTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subTopicTitle) {
    this.rootView = rootView;
    this.subTopicTitle = subTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sub_topic_title;
      // findChildViewById searches below rootView rather than matching rootView itself. It returns
      // null instead of throwing when the id is absent, and the break below relies on that.
      TextView subTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTopicTitle == null) {
        break missingId;
      }

      return new ItemSpecialTitleBinding((LinearLayout) rootView, subTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
