/*
 * Binds the item_talk_repeat layout, a LinearLayout root with one nested LinearLayout, llRepeat.
 * inflate builds the tree and routes its root through bind, which looks up ll_repeat and throws a
 * NullPointerException if it is absent, so a returned binding has both references non-null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemTalkRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID in bind, unlike the root, which is taken as given.
   */
  @NonNull
  public final LinearLayout llRepeat;

  private ItemTalkRepeatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRepeat) {
    this.rootView = rootView;
    this.llRepeat = llRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk_repeat, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkRepeatBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      // The root must also be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTalkRepeatBinding((LinearLayout) rootView, llRepeat);
    }
    // On failure the message is "Missing required view with ID: com.welmenia.scfocus:id/ll_repeat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
