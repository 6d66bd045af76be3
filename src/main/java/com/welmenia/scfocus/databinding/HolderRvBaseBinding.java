/*
 * Wraps the holder_rv_base layout in an object with typed fields for its six children: a plain
 * View, an ImageView, two LinearLayouts, a RecyclerView and a TextView, all under a LinearLayout
 * root. Each inflate overload inflates the layout and passes the result to bind, which can also
 * bind a view that is already inflated. bind resolves the ids in declaration order and throws at
 * the first one that is missing, so a returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class HolderRvBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any kind of widget carrying hold_title_pos satisfies the binding.
   */
  @NonNull
  public final View holdTitlePos;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Bound as a LinearLayout even though its name suggests text. If the layout put a TextView under
   * tv_more, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout tvMore;

  @NonNull
  public final TextView tvTitle;

  private HolderRvBaseBinding(@NonNull LinearLayout rootView, @NonNull View holdTitlePos,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llTitle, @NonNull RecyclerView rv,
      @NonNull LinearLayout tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.holdTitlePos = holdTitlePos;
    this.ivTitle = ivTitle;
    this.llTitle = llTitle;
    this.rv = rv;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRvBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach step, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRvBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the return value equal to the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.holder_rv_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRvBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // The label lets any failed lookup jump past the constructor call to the single throw. At that
    // point id still names the view that was not found.
    missingId: {
      id = R.id.hold_title_pos;
      View holdTitlePos = ViewBindings.findChildViewById(rootView, id);
      if (holdTitlePos == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      // The RecyclerView comes back with no adapter or layout manager set here; callers configure
      // it after binding.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      LinearLayout tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws if the root is not a
      // LinearLayout.
      return new HolderRvBaseBinding((LinearLayout) rootView, holdTitlePos, ivTitle, llTitle, rv,
          tvMore, tvTitle);
    }
    // Converts the failing id into its resource name, so the message identifies the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
