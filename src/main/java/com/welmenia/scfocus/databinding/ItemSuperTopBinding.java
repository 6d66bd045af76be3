/*
 * Binds the item_super_top layout: a LinearLayout root, a view under iv_bar and a CustomTextView
 * under tv_news_title. Both inflate overloads end in bind. bind checks the two ids in order and
 * wraps them with the root. A missing view makes bind throw a NullPointerException naming that id.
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
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemSuperTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivBar is typed as a plain View, so any widget type can sit under iv_bar, and only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View ivBar;

  @NonNull
  public final CustomTextView tvNewsTitle;

  private ItemSuperTopBinding(@NonNull LinearLayout rootView, @NonNull View ivBar,
      @NonNull CustomTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivBar = ivBar;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against a container, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bar;
      View ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root element must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemSuperTopBinding((LinearLayout) rootView, ivBar, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
