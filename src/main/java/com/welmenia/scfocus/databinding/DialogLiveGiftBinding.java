/*
 * Binds the dialog_live_gift layout, whose only bound child is a RecyclerView found by id in bind.
 * Inflate builds the tree and, on request, adds it to a parent before binding. A missing list
 * raises a NullPointerException naming rcl_gift.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogLiveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclGift;

  private DialogLiveGiftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclGift) {
    this.rootView = rootView;
    this.rclGift = rclGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root for bind; any attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.dialog_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so id can hold only R.id.rcl_gift when the block is left by
      // break.
      id = R.id.rcl_gift;
      RecyclerView rclGift = ViewBindings.findChildViewById(rootView, id);
      if (rclGift == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLiveGiftBinding((LinearLayout) rootView, rclGift);
    }
    // The id is turned back into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
