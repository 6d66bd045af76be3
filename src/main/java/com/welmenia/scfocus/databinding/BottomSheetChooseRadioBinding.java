/*
 * Binds a LinearLayout-rooted layout that holds a RecyclerView next to an empty-state group made
 * of an image and a text. inflate builds the tree, adds it to a parent only when asked, and hands
 * the root to bind. bind resolves the children by id in order and throws a NullPointerException
 * naming the first one missing. llLayout is the root itself, so only the other four views can fail
 * a lookup.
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

public final class BottomSheetChooseRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * The same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  private BottomSheetChooseRadioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llNoData, @NonNull RecyclerView rv,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llLayout = llLayout;
    this.llNoData = llNoData;
    this.rv = rv;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so its root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_radio, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // Taken from the root by cast and sets no id, so its place between the lookups does not
      // change which missing view gets reported.
      LinearLayout llLayout = (LinearLayout) rootView;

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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after ivNoData, llNoData, rv and tvNoData were all found.
      return new BottomSheetChooseRadioBinding((LinearLayout) rootView, ivNoData, llLayout,
          llNoData, rv, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
