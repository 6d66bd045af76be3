/*
 * Wraps the aui_dialog_option_list_bottom layout so callers get its FrameLayout root and its
 * RecyclerView as typed fields instead of looking views up by id. Both inflate overloads end in
 * bind, which looks up the one required child and fails at once if it is absent.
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

public final class AuiDialogOptionListBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOptionList;

  /**
   * Private, so bind is the only way to build an instance, which keeps both fields non-null for
   * the binding's whole life.
   */
  private AuiDialogOptionListBottomBinding(@NonNull FrameLayout rootView,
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
  public static AuiDialogOptionListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuiDialogOptionListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; attaching
    // happens separately below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.aui_dialog_option_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuiDialogOptionListBottomBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
      id = R.id.rv_option_list;
      RecyclerView rvOptionList = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionList == null) {
        break missingId;
      }

      return new AuiDialogOptionListBottomBinding((FrameLayout) rootView, rvOptionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
