/*
 * Binds the item_live_full_text layout, whose LinearLayout root has one looked-up child,
 * tv_content, a CustomTextView. inflate builds the tree and bind returns a binding holding it, or
 * throws a NullPointerException naming the id when it cannot be found.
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
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemLiveFullTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvContent;

  private ItemLiveFullTextBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFullTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens only through the explicit addView when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static ItemLiveFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_full_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under tv_content that is not a CustomTextView fails the assignment cast with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ItemLiveFullTextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting the root is the last step; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemLiveFullTextBinding((LinearLayout) rootView, tvContent);
    }
    // Only one lookup exists, so whenever this line runs, id is R.id.tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
