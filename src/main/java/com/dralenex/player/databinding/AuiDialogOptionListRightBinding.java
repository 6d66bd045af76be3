/*
 * Gives typed access to the aui_dialog_option_list_right layout, holding its FrameLayout root and
 * its RecyclerView. Callers either inflate the layout here or pass an inflated root to bind, and
 * bind builds the binding only when the RecyclerView is found.
 */
package com.dralenex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenex.player.R;

public final class AuiDialogOptionListRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOptionList;

  private AuiDialogOptionListRightBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOptionList) {
    this.rootView = rootView;
    this.rvOptionList = rvOptionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuiDialogOptionListRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuiDialogOptionListRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aui_dialog_option_list_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuiDialogOptionListRightBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
      id = R.id.rv_option_list;
      RecyclerView rvOptionList = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionList == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's FrameLayout root; a root of another type makes
      // this throw ClassCastException, and the lookup above searches below the root, not the root
      // itself.
      return new AuiDialogOptionListRightBinding((FrameLayout) rootView, rvOptionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
