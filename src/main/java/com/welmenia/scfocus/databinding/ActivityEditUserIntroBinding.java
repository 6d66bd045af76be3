/*
 * Gives typed access to the views of the activity_edit_user_intro layout: an EditText, the
 * included title and a text view. Both inflate overloads pass the new root to bind, which finds
 * the three views in order and wraps the title view in its own binding. It then builds the
 * instance, or throws naming the first missing ID.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ActivityEditUserIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvSave;

  private ActivityEditUserIntroBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TitleBackTopBinding title, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.title = title;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching happens below via addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_user_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Because id is set before each lookup, a break leaves it on the ID that failed.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      // Casting to LinearLayout requires that element as the layout root.
      return new ActivityEditUserIntroBinding((LinearLayout) rootView, etContent, binding_title,
          tvSave);
    }
    // For example, if tv_save is absent, the message ends in a name of the form
    // package:id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
