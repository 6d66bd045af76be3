/*
 * Binds a message row layout with a LinearLayout root and three children: two TextViews and the
 * ImageView ivMsgRank. It looks up the same two text ids as the at-message row binding plus
 * iv_msg_rank, so a layout lacking that image fails here. inflate creates and optionally attaches
 * the tree, and bind validates it and constructs the object.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class LayoutLiveFullMsgComeInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivMsgContent;

  @NonNull
  public final TextView ivMsgName;

  @NonNull
  public final ImageView ivMsgRank;

  private LayoutLiveFullMsgComeInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivMsgContent, @NonNull TextView ivMsgName, @NonNull ImageView ivMsgRank) {
    this.rootView = rootView;
    this.ivMsgContent = ivMsgContent;
    this.ivMsgName = ivMsgName;
    this.ivMsgRank = ivMsgRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFullMsgComeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFullMsgComeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind expects;
    // attaching to parent, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_full_msg_come_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFullMsgComeInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_msg_content;
      TextView ivMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgContent == null) {
        break missingId;
      }

      id = R.id.iv_msg_name;
      TextView ivMsgName = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor requires all three ids to resolve as
      // children of rootView.
      id = R.id.iv_msg_rank;
      ImageView ivMsgRank = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgRank == null) {
        break missingId;
      }

      return new LayoutLiveFullMsgComeInBinding((LinearLayout) rootView, ivMsgContent, ivMsgName,
          ivMsgRank);
    }
    // Runs only after a break, with id naming the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
