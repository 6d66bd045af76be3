/*
 * Binds the item_live_ai layout: inflate builds the tree, and bind finds three children by id
 * under the LinearLayout root and stores them in final fields. A missing child ends binding with a
 * NullPointerException that carries its resource name, so a returned binding always has every
 * field set.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemLiveAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPag ivBg;

  @NonNull
  public final RelativeLayout rlAi;

  @NonNull
  public final ImageView view1;

  /**
   * Reachable only from bind, so each reference stored here has already passed a null check.
   */
  private ItemLiveAiBinding(@NonNull LinearLayout rootView, @NonNull ViewPag ivBg,
      @NonNull RelativeLayout rlAi, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rlAi = rlAi;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView, not by the inflater, and only when attachToParent is true; a
   * null parent is then not allowed.
   */
  @NonNull
  public static ItemLiveAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_bg, rl_ai and view1 in that order. A view found under an id but of another class
   * fails its cast with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemLiveAiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ViewPag ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rl_ai;
      RelativeLayout rlAi = ViewBindings.findChildViewById(rootView, id);
      if (rlAi == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemLiveAiBinding((LinearLayout) rootView, ivBg, rlAi, view1);
    }
    // Example: if rl_ai is absent, id still holds R.id.rl_ai from the last assignment, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
