/*
 * Binds the dialog_live_share layout. Bind finds two RecyclerViews by id and exposes the root
 * twice: through getRoot and as readSettingLlMenu. Inflate builds the tree, optionally adds it to
 * a parent, and then binds. The first missing list stops binding with a NullPointerException
 * naming its id.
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

public final class DialogLiveShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclShare;

  @NonNull
  public final RecyclerView rclShare1;

  /**
   * Refers to the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  private DialogLiveShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclShare,
      @NonNull RecyclerView rclShare1, @NonNull LinearLayout readSettingLlMenu) {
    this.rootView = rootView;
    this.rclShare = rclShare;
    this.rclShare1 = rclShare1;
    this.readSettingLlMenu = readSettingLlMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_live_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcl_share;
      RecyclerView rclShare = ViewBindings.findChildViewById(rootView, id);
      if (rclShare == null) {
        break missingId;
      }

      // rcl_share is checked first, so if both lists are missing only rcl_share appears in the
      // error.
      id = R.id.rcl_share1;
      RecyclerView rclShare1 = ViewBindings.findChildViewById(rootView, id);
      if (rclShare1 == null) {
        break missingId;
      }

      // Here the root is cast only after both lookups succeed, so missing-id errors take
      // precedence over a wrong root type.
      LinearLayout readSettingLlMenu = (LinearLayout) rootView;

      return new DialogLiveShareBinding((LinearLayout) rootView, rclShare, rclShare1,
          readSettingLlMenu);
    }
    // Reached only through a break, with id naming the list that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
