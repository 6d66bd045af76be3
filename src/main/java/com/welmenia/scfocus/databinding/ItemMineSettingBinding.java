/*
 * Binds the item_mine_setting layout, a ConstraintLayout root with one ImageView and two
 * TextViews. inflate builds the tree and passes it to bind, which finds iv_mine, tv_content and
 * tv_tag in that order and constructs the binding only when all three exist. Otherwise a
 * NullPointerException names the first missing id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemMineSettingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns the root with that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  private ItemMineSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMine,
      @NonNull TextView tvContent, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivMine = ivMine;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back for bind. The parent, if any,
    // still provides LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemMineSettingBinding((ConstraintLayout) rootView, ivMine, tvContent, tvTag);
    }
    // Reached only by a break, with id still holding the failed lookup, for example R.id.tv_tag
    // when the first two were found; getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
