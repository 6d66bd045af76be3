/*
 * Binds the dialog_play_back_comments layout to typed view references, either by inflating the
 * layout or by wrapping a view tree that already exists. Both inflate overloads end in bind, which
 * looks up each required child by id and builds the binding only when every lookup succeeds;
 * otherwise it throws and names the first missing id. The instance holds the root LinearLayout and
 * seven children, one of which is the included empty layout wrapped in its own
 * LayoutNoDataBinding.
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

public final class DialogPlayBackCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvInputComment;

  private DialogPlayBackCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding empty, @NonNull ImageView ivClose,
      @NonNull RecyclerView rclComment, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlContent, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvInputComment) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivClose = ivClose;
    this.rclComment = rclComment;
    this.rlClose = rlClose;
    this.rlContent = rlContent;
    this.srlRefresh = srlRefresh;
    this.tvInputComment = tvInputComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayBackCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the XML root's layout params, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayBackCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new root, so the
    // root is inflated detached and added by hand; passing parent still lets the root's layout
    // params be generated for it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_play_back_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayBackCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below while id still holds the id it
    // was looking for. Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      View empty;
      id = R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included empty view is turned into its own binding before the remaining children are
      // looked up.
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

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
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

      // This cast requires the root to be a LinearLayout. Any other root type raises
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new DialogPlayBackCommentsBinding((LinearLayout) rootView, binding_empty, ivClose,
          rclComment, rlClose, rlContent, srlRefresh, tvInputComment);
    }
    // Example: if rcl_comment is absent, id still equals R.id.rcl_comment, and getResourceName
    // turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
