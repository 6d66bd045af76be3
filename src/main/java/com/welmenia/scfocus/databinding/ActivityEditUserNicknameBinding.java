/*
 * Gives typed access to the views of the activity_edit_user_nickname layout: an EditText, an
 * ImageView, a RelativeLayout, the included title and a text view. Inflation always ends in bind,
 * which finds the five views in field order and wraps the title view in its own binding. It
 * returns an instance only when every view was found.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ActivityEditUserNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDeleteName;

  @NonNull
  public final RelativeLayout rlEditName;

  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvSave;

  private ActivityEditUserNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivDeleteName,
      @NonNull RelativeLayout rlEditName, @NonNull TitleBackTopBinding title,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDeleteName = ivDeleteName;
    this.rlEditName = rlEditName;
    this.title = title;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here only supplies layout params for the root. When attachToParent is true the root
    // is added manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_user_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserNicknameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id first, so any break carries the failing ID out of the block
    // and skips every later lookup.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_delete_name;
      ImageView ivDeleteName = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteName == null) {
        break missingId;
      }

      id = R.id.rl_edit_name;
      RelativeLayout rlEditName = ViewBindings.findChildViewById(rootView, id);
      if (rlEditName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which getRoot returns with that type.
      return new ActivityEditUserNicknameBinding((LinearLayout) rootView, etContent, ivDeleteName,
          rlEditName, binding_title, tvSave);
    }
    // For example, a layout missing iv_delete_name fails on the second lookup, and the message
    // ends in a name of the form package:id/iv_delete_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
