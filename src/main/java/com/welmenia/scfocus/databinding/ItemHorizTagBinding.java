/*
 * Binds item_horiz_tag: a RelativeLayout root with a plain View tag_checked and a TextView
 * tag_text. inflate builds the tree, bind fetches both children by id, and the instance keeps them
 * for the caller.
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

public final class ItemHorizTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup, and callers get only
   * the base View methods.
   */
  @NonNull
  public final View tagChecked;

  @NonNull
  public final TextView tagText;

  private ItemHorizTagBinding(@NonNull RelativeLayout rootView, @NonNull View tagChecked,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagChecked = tagChecked;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horiz_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizTagBinding bind(@NonNull View rootView) {
    int id;
    // tag_checked is looked up first; if both views are missing the exception names tag_checked,
    // since the block exits at the first gap.
    missingId: {
      id = R.id.tag_checked;
      View tagChecked = ViewBindings.findChildViewById(rootView, id);
      if (tagChecked == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new ItemHorizTagBinding((RelativeLayout) rootView, tagChecked, tagText);
    }
    // Runs only after a break; a successful bind returns from inside the block and never gets
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
