/*
 * Binds the item_hot_chat layout, whose LinearLayout root holds four typed children: a
 * RecyclerView, a TouchView, a TextView and a NestedScrollableHost. inflate produces the root, and
 * bind resolves rcl_comment, rl_rcl, tv_news_title and view in that order. It returns a binding
 * only when all four resolve, and otherwise throws an exception naming the first id that did not.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.NestedScrollableHost;
import com.welmenia.scfocus.widget.TouchView;

public final class ItemHotChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final TouchView rlRcl;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Holds the child found under the id named view; the field keeps that name.
   */
  @NonNull
  public final NestedScrollableHost view;

  private ItemHotChatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclComment,
      @NonNull TouchView rlRcl, @NonNull TextView tvNewsTitle,
      @NonNull NestedScrollableHost view) {
    this.rootView = rootView;
    this.rclComment = rclComment;
    this.rlRcl = rlRcl;
    this.tvNewsTitle = tvNewsTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the inflated root itself, which bind needs;
    // attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.item_hot_chat, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.rl_rcl;
      // Each lookup assigns to its declared type, so a view of a different class under rl_rcl
      // would throw ClassCastException here instead of returning null.
      TouchView rlRcl = ViewBindings.findChildViewById(rootView, id);
      if (rlRcl == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.view;
      NestedScrollableHost view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type.
      return new ItemHotChatBinding((LinearLayout) rootView, rclComment, rlRcl, tvNewsTitle, view);
    }
    // The lookup order sets the report: with rcl_comment and rl_rcl found but tv_news_title and
    // view both missing, only tv_news_title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
