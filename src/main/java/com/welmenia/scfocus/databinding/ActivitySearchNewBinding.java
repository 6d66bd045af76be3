/*
 * Binds the activity_search_new layout: the root RelativeLayout and ten public fields. These are a
 * TextView named btnSend, an EditText input, two ImageViews, three LinearLayouts, a
 * RelativeLayout, a RecyclerView and a title TextView. Nine of those are looked up by id, but
 * rlLayout is the root itself, so rlLayout and getRoot() return the same object. inflate builds
 * the tree and hands it to bind, which either returns a binding with every field set or throws,
 * naming the first missing id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * 搜索页
 */
public final class ActivitySearchNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgAi;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomCover;

  @NonNull
  public final LinearLayout llLayoutCover;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, after each looked-up view has been checked for null.
   */
  private ActivitySearchNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etInput, @NonNull ImageView imgAi, @NonNull ImageView imgBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomCover,
      @NonNull LinearLayout llLayoutCover, @NonNull RelativeLayout rlLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.imgAi = imgAi;
    this.imgBack = imgBack;
    this.llBottom = llBottom;
    this.llBottomCover = llBottomCover;
    this.llLayoutCover = llLayoutCover;
    this.rlLayout = rlLayout;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching happens below
    // only when asked, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id breaks out to the error below.
    int id;
    // If rootView is not a ViewGroup, findChildViewById returns null for every id, so btn_send,
    // checked first, is the one reported.
    missingId: {
      id = R.id.btn_send;
      // findChildViewById searches each child's subtree in child order and returns the first
      // match; a view of a different class than the variable throws ClassCastException here
      // instead of breaking out.
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.img_ai;
      ImageView imgAi = ViewBindings.findChildViewById(rootView, id);
      if (imgAi == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_cover;
      LinearLayout llBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCover == null) {
        break missingId;
      }

      id = R.id.ll_layout_cover;
      LinearLayout llLayoutCover = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutCover == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is taken directly. If it is
      // not a RelativeLayout, this cast throws ClassCastException before rv and tv_title are
      // checked.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here; that cast already succeeded at the rlLayout step, so the
      // first and ninth arguments are the same RelativeLayout.
      return new ActivitySearchNewBinding((RelativeLayout) rootView, btnSend, etInput, imgAi, imgBack,
          llBottom, llBottomCover, llLayoutCover, rlLayout, rv, tvTitle);
    }
    // The rlLayout step leaves id unchanged, so the reported id is always one of the nine looked
    // up; for example, a missing img_ai yields a message ending in id/img_ai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
