/*
 * Binds the dialog_comments layout to typed view references, so callers can reach its close
 * controls, comment list, refresh container, input text and empty-state block without their own
 * lookups. Callers get an instance through inflate, which loads R.layout.dialog_comments and hands
 * the root to bind, or they call bind directly on a root they already have. bind resolves seven
 * views by id under the root in a fixed order. It either returns a fully populated instance or
 * throws, naming the first id it could not find. Every field is final and set once in the private
 * constructor, so an instance stays tied to the one view tree it was bound to.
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

public final class DialogCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included empty-state layout, built from the view found under R.id.empty
   * rather than held as a plain View.
   */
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

  /**
   * Private so that bind is the only way to build an instance; it stores the views it is handed
   * without checking them.
   */
  private DialogCommentsBinding(@NonNull LinearLayout rootView, @NonNull LayoutNoDataBinding empty,
      @NonNull ImageView ivClose, @NonNull RecyclerView rclComment,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlContent,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvInputComment) {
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
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflater can build layout params
    // for the root from it; attaching happens separately below. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The empty-state view is wrapped at once, before the remaining ids are checked, so anything
      // LayoutNoDataBinding.bind throws surfaces ahead of a later missing id.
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

      // The root itself must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new DialogCommentsBinding((LinearLayout) rootView, binding_empty, ivClose,
          rclComment, rlClose, rlContent, srlRefresh, tvInputComment);
    }
    // Reached only after a break, with id still holding the lookup that failed; getResourceName
    // turns it into its full resource name, so a missing tv_input_comment yields a message ending
    // in id/tv_input_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
