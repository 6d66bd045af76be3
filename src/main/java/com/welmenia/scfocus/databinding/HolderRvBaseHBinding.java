/*
 * Gives typed access to the views of the holder_rv_base_h layout. It binds the same six ids with
 * the same types as the holder_rv_base binding: a View, an ImageView, two LinearLayouts, a
 * RecyclerView and a TextView, under a LinearLayout root. inflate builds the view hierarchy and
 * then hands it to bind; bind checks each id in turn and throws on the first absent one. As a
 * result, every binding it returns has all fields non-null.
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

public final class HolderRvBaseHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so the binding does not care which widget class carries
   * hold_title_pos.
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
   * Held as a LinearLayout. Changing tv_more to another widget type in the layout breaks the
   * assignment in bind.
   */
  @NonNull
  public final LinearLayout tvMore;

  @NonNull
  public final TextView tvTitle;

  private HolderRvBaseHBinding(@NonNull LinearLayout rootView, @NonNull View holdTitlePos,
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
  public static HolderRvBaseHBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot apply the root's layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRvBaseHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing true instead would make inflate return
    // the parent and break the bind call below.
    View root = inflater.inflate(R.layout.holder_rv_base_h, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRvBaseHBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // Before each lookup, id is reassigned, so after a break it identifies exactly the first child
    // that was not found.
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

      // Executed only after every lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new HolderRvBaseHBinding((LinearLayout) rootView, holdTitlePos, ivTitle, llTitle, rv,
          tvMore, tvTitle);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
