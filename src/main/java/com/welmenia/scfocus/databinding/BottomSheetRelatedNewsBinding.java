/*
 * Binds the bottom_sheet_related_news layout. inflate builds the tree and hands its root to bind.
 * bind takes the root as llLayout, then requires the RecyclerView, a description text and a title
 * text in that order. The first absent child ends binding with a NullPointerException whose
 * message holds that child's resource name. The returned binding exposes the root through both
 * getRoot and llLayout.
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

public final class BottomSheetRelatedNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetRelatedNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull RecyclerView rv, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.rv = rv;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRelatedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so bind gets the layout root. It is added to a
    // non-null parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_related_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRelatedNewsBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any id is set. A root that is not a LinearLayout therefore throws
    // ClassCastException at once, before any child is looked up.
    missingId: {
      // llLayout is the root itself, so its layout params are the sheet container's.
      LinearLayout llLayout = (LinearLayout) rootView;

      // From here each id is assigned just before its lookup. If rv exists but tv_desc does not,
      // the error names tv_desc and tv_title is never looked up.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root and llLayout arguments are the same LinearLayout.
      return new BottomSheetRelatedNewsBinding((LinearLayout) rootView, llLayout, rv, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
