/*
 * Binds the view_vote layout to typed references: inflate builds the view tree and hands its root
 * to bind, which looks up the five child views by ID and wraps them with the root in one holder
 * whose fields never change. Callers read the public fields after either entry point; getRoot
 * returns the LinearLayout to place on screen.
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
import com.welmenia.scfocus.widget.MatchSupportProgressBar;

public final class ViewVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSendVote;

  @NonNull
  public final TextView tvVoteDate;

  @NonNull
  public final TextView tvVoteTitle;

  @NonNull
  public final TextView tvVoteType;

  @NonNull
  public final MatchSupportProgressBar voteProgress;

  private ViewVoteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSendVote,
      @NonNull TextView tvVoteDate, @NonNull TextView tvVoteTitle, @NonNull TextView tvVoteType,
      @NonNull MatchSupportProgressBar voteProgress) {
    this.rootView = rootView;
    this.tvSendVote = tvSendVote;
    this.tvVoteDate = tvVoteDate;
    this.tvVoteTitle = tvVoteTitle;
    this.tvVoteType = tvVoteType;
    this.voteProgress = voteProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching is left
    // to the addView below, done only when asked.
    View root = inflater.inflate(R.layout.view_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break out of this labeled block leaves id
    // naming the first view not found, checked in the order below.
    missingId: {
      id = R.id.tv_send_vote;
      TextView tvSendVote = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVote == null) {
        break missingId;
      }

      id = R.id.tv_vote_date;
      TextView tvVoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteDate == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote_type;
      TextView tvVoteType = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteType == null) {
        break missingId;
      }

      id = R.id.vote_progress;
      MatchSupportProgressBar voteProgress = ViewBindings.findChildViewById(rootView, id);
      if (voteProgress == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewVoteBinding((LinearLayout) rootView, tvSendVote, tvVoteDate, tvVoteTitle,
          tvVoteType, voteProgress);
    }
    // Reached only when a lookup failed; the readable resource name, not the raw integer, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
