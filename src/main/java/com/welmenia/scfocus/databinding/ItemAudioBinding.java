/*
 * Binds the item_audio layout to typed fields for a CustomEXImageView, a TextView and the
 * LinearLayout root. inflate creates the hierarchy and calls bind. bind looks up the two child
 * ids, takes llBg directly from the root, and throws if either child is missing. A returned
 * binding has every field non-null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivIcon;

  /**
   * Refers to the same object that getRoot returns, because bind assigns it from rootView instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvName;

  private ItemAudioBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivIcon,
      @NonNull LinearLayout llBg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBg = llBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // id is set before each lookup, so a break carries the missing id to the throw below.
    missingId: {
      id = R.id.iv_icon;
      CustomEXImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup is done here because the root view itself carries this id. A root that is not a
      // LinearLayout throws ClassCastException at this point, before tv_name is checked.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both the root and llBg are the same view, passed as two arguments.
      return new ItemAudioBinding((LinearLayout) rootView, ivIcon, llBg, tvName);
    }
    // The resource name of the failing id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
