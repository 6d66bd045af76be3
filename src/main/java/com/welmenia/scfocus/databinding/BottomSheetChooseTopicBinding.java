/*
 * Binds the bottom_sheet_choose_topic layout: a close icon, an empty-state row, the topic
 * RecyclerView, and llLayout, which is the root itself. inflate builds the tree and passes its
 * root to bind. bind checks the three children in order and throws a NullPointerException naming
 * the first missing id. Callers receive the same LinearLayout through both getRoot and llLayout.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class BottomSheetChooseTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rv;

  private BottomSheetChooseTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llNoData, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llLayout = llLayout;
    this.llNoData = llNoData;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The sheet is inflated unattached and added to parent only when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseTopicBinding bind(@NonNull View rootView) {
    int id;
    // img_close is looked up first, so a missing close icon is reported before the empty-state row
    // or list are checked.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // llLayout is the root itself, so its layout params are the sheet container's.
      LinearLayout llLayout = (LinearLayout) rootView;

      // llLayout needs no lookup and never sets id, so a break can only happen after one of the
      // three child ids has been assigned.
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // rootView and llLayout refer to the same object, since both come from casting the one root
      // view.
      return new BottomSheetChooseTopicBinding((LinearLayout) rootView, imgClose, llLayout,
          llNoData, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
