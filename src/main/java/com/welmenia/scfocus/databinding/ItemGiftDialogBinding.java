/*
 * Binds the item_gift_dialog layout, a RelativeLayout root, to seven typed child fields: the
 * iv_gift and iv_gift_sel images, the ll_gift and rl_gift_sel containers, and the tv_count,
 * tv_gift and tv_gift_sel texts. inflate builds the tree and passes it to bind. bind resolves
 * every child by ID before it builds the binding, so a layout that drops any of them fails at bind
 * time, not when a field is first used. The fields are final and are set once, in the private
 * constructor.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemGiftDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftSel;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RelativeLayout rlGiftSel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftSel;

  private ItemGiftDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftSel, @NonNull LinearLayout llGift,
      @NonNull RelativeLayout rlGiftSel, @NonNull TextView tvCount, @NonNull TextView tvGift,
      @NonNull TextView tvGiftSel) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftSel = ivGiftSel;
    this.llGift = llGift;
    this.rlGiftSel = rlGiftSel;
    this.tvCount = tvCount;
    this.tvGift = tvGift;
    this.tvGiftSel = tvGiftSel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens in the check
    // below, which dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_gift, iv_gift_sel, ll_gift, rl_gift_sel, tv_count, tv_gift,
    // tv_gift_sel. id is reassigned before each one, so when a lookup returns null and breaks out,
    // the error below names that view. For example, a layout that lacks only tv_count reports
    // tv_count.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_sel;
      ImageView ivGiftSel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSel == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.rl_gift_sel;
      RelativeLayout rlGiftSel = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftSel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_sel;
      TextView tvGiftSel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSel == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. The root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemGiftDialogBinding((RelativeLayout) rootView, ivGift, ivGiftSel, llGift,
          rlGiftSel, tvCount, tvGift, tvGiftSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
