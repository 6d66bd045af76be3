/*
 * Binds item_search_history_new, a RelativeLayout row with two image views and one text view, to
 * typed public fields. inflate creates the view tree and passes it to bind. bind looks up the
 * three children in a fixed order and calls the private constructor only after all are found, so
 * every field of a built instance refers to a live child of the same root.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemSearchHistoryNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivSearchHistory;

  @NonNull
  public final TextView tvText;

  private ItemSearchHistoryNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteHistory, @NonNull ImageView ivSearchHistory,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivSearchHistory = ivSearchHistory;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history_new, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it. With false, the
    // root is returned detached and the caller attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.iv_search_history;
      ImageView ivSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The lookups above never check the root's type, so this cast throws ClassCastException if
      // the view given to bind is not a RelativeLayout.
      return new ItemSearchHistoryNewBinding((RelativeLayout) rootView, ivDeleteHistory,
          ivSearchHistory, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the delete icon and search icon are found but tv_text is not, id is R.id.tv_text here and
    // the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
