/*
 * Binds the item_hot_chat_item layout, a LinearLayout root with a ShapeableImageView under
 * iv_header and a TextView under tv_content. The inflate overloads delegate to bind. bind looks up
 * both children in order and throws for the first one that is absent, so every constructed binding
 * has non-null fields.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;

public final class ItemHotChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final TextView tvContent;

  private ItemHotChatItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivHeader, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the item's own root; with
    // attachToParent the root would be replaced by parent.
    View root = inflater.inflate(R.layout.item_hot_chat_item, parent, false);
    if (attachToParent) {
      // The attach step calls parent directly, so parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotChatItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view passed in is not a LinearLayout.
      return new ItemHotChatItemBinding((LinearLayout) rootView, ivHeader, tvContent);
    }
    // If iv_header is found and tv_content is missing, id was last set to tv_content before the
    // break, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
