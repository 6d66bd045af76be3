/*
 * Binds the dialog_vote layout, whose scrolling root holds a VoteView, and exposes that view
 * through a final field. The inflate overloads both end in bind, which finds the VoteView once and
 * throws with its resource name if it is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.ui.VoteView;

public final class DialogVoteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final VoteView llVote;

  private DialogVoteBinding(@NonNull NestedScrollView rootView, @NonNull VoteView llVote) {
    this.rootView = rootView;
    this.llVote = llVote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and a possibly non-null parent applies the parent's layout
    // params to the root. The explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_vote;
      // The VoteView must be a descendant of the root, since the root itself is not searched.
      VoteView llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Any other type throws ClassCastException here, after
      // the child was found.
      return new DialogVoteBinding((NestedScrollView) rootView, llVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
