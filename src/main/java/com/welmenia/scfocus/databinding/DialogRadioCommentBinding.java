/*
 * Binds the dialog_radio_comment layout to typed references: a LinearLayout root, an included
 * empty layout wrapped in LayoutNoDataBinding, and six further children. Both inflate overloads
 * inflate the root detached and call bind. bind resolves every id in a fixed order and builds the
 * binding only when all of them are found. The first missing id produces a NullPointerException
 * that names it.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogRadioCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding over the view found under R.id.empty, not the view itself, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final TextView tvTitle;

  private DialogRadioCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding empty, @NonNull ImageView ivClose,
      @NonNull RecyclerView rclComment, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvInputComment,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivClose = ivClose;
    this.rclComment = rclComment;
    this.rlTitle = rlTitle;
    this.srlRefresh = srlRefresh;
    this.tvInputComment = tvInputComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadioCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and its XML layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root itself is returned for bind. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_radio_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw, and id is left holding the id that failed; later
    // lookups are skipped.
    missingId: {
      View empty;
      id = R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding over the empty view is built as soon as that view is found, before any
      // of the other six lookups run.
      LayoutNoDataBinding binding_empty = LayoutNoDataBinding.bind(empty);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      // The lookup for R.id.tv_title runs last, so it is reported only when every earlier id was
      // found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws ClassCastException for any other
      // root type.
      return new DialogRadioCommentBinding((LinearLayout) rootView, binding_empty, ivClose,
          rclComment, rlTitle, srlRefresh, tvInputComment, tvTitle);
    }
    // Example: if rl_title is missing, id equals R.id.rl_title here, and getResourceName gives its
    // full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
