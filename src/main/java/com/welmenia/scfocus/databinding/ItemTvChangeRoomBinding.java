/*
 * Binds the item_tv_change_room layout: a LinearLayout root holding a CustomEXImageView cover, a
 * LinearLayout, a ViewPag view, a RelativeLayout and a TextView name. Callers get an instance
 * through inflate, which builds the tree and passes its root on, or through bind directly. bind
 * resolves the five children in field order and throws a NullPointerException naming the first one
 * it cannot find, so a partly filled binding is never returned.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemTvChangeRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final LinearLayout llSel;

  @NonNull
  public final ViewPag pagPlay;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvName;

  private ItemTvChangeRoomBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull LinearLayout llSel, @NonNull ViewPag pagPlay,
      @NonNull RelativeLayout rlCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llSel = llSel;
    this.pagPlay = pagPlay;
    this.rlCover = rlCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvChangeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvChangeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only shapes the root's layout params here; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.item_tv_change_room, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvChangeRoomBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // Lookup order is iv_cover, ll_sel, pag_play, rl_cover, tv_name; with ll_sel and tv_name
      // both gone, only ll_sel is reported.
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_sel;
      LinearLayout llSel = ViewBindings.findChildViewById(rootView, id);
      if (llSel == null) {
        break missingId;
      }

      // pag_play must resolve to a ViewPag; a view of another type under this ID makes the
      // assignment throw ClassCastException.
      id = R.id.pag_play;
      ViewPag pagPlay = ViewBindings.findChildViewById(rootView, id);
      if (pagPlay == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Each of the five children is non-null here; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemTvChangeRoomBinding((LinearLayout) rootView, ivCover, llSel, pagPlay, rlCover,
          tvName);
    }
    // For example, a missing pag_play gives "Missing required view with ID:
    // com.welmenia.scfocus:id/pag_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
