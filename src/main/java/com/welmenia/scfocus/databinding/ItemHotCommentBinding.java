/*
 * Binds the item_hot_comment layout: a LinearLayout root, a CustomEXImageView under iv_cover, and
 * TextViews under tv_content and tv_hot_num. Callers either inflate through the two overloads or
 * bind an existing view. bind checks the three children in that order, returns a binding when all
 * exist, and otherwise throws naming the first missing id.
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

public final class ItemHotCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHotNum;

  private ItemHotCommentBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivCover,
      @NonNull TextView tvContent, @NonNull TextView tvHotNum) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvHotNum = tvHotNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back from the inflater unattached so bind receives it; attaching is decided
    // separately by attachToParent.
    View root = inflater.inflate(R.layout.item_hot_comment, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNum == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type throws ClassCastException
      // after all three lookups succeed.
      return new ItemHotCommentBinding((LinearLayout) rootView, ivCover, tvContent, tvHotNum);
    }
    // Because the checks run in order, a view lacking both tv_content and tv_hot_num reports only
    // tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
