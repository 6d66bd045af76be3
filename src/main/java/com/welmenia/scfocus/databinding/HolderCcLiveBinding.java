/*
 * Binds the holder_cc_live layout, whose root must be a LinearLayout, to typed references for its
 * title placeholder, title bar, title text and RecyclerView. The inflate overloads inflate the
 * layout and hand its root to bind, while bind can also wrap a root inflated elsewhere; bind finds
 * each view once and keeps it in a final field.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class HolderCcLiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View holdTitlePos;

  public final RelativeLayout rlTitle;

  public final RecyclerView rv;

  public final TextView tvTitle;

  private HolderCcLiveBinding(LinearLayout rootView, View holdTitlePos, RelativeLayout rlTitle,
      RecyclerView rv, TextView tvTitle) {
    this.rootView = rootView;
    this.holdTitlePos = holdTitlePos;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderCcLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderCcLiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets it supply layout params while attach stays false; the addView below
    // attaches instead, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_cc_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCcLiveBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.hold_title_pos;
      View holdTitlePos = ViewBindings.findChildViewById(rootView, id);
      if (holdTitlePos == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderCcLiveBinding((LinearLayout) rootView, holdTitlePos, rlTitle, rv, tvTitle);
    }
    // Only reached by a break, so id still holds the failed lookup; if rv is absent, holdTitlePos
    // and rlTitle are found and dropped and the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
