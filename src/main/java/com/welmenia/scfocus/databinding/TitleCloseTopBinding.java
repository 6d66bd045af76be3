/*
 * Binds the title_close_top layout, whose RelativeLayout root is exposed both through getRoot and
 * as titleCloseTopLayout. bind looks up iv_back, then takes the root by cast, then looks up
 * tv_title. It throws with the name of the first missing id, or returns a binding whose fields
 * stay fixed.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class TitleCloseTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * An alias of the root view, not a child; bind fills it from the root by cast.
   */
  @NonNull
  public final RelativeLayout titleCloseTopLayout;

  @NonNull
  public final TextView tvTitle;

  private TitleCloseTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout titleCloseTopLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.titleCloseTopLayout = titleCloseTopLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCloseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCloseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment, which requires a non-null parent, happens
    // below so bind sees the layout root.
    View root = inflater.inflate(R.layout.title_close_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCloseTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing iv_back is reported even when the root
      // type is wrong, while a wrong root type with iv_back present throws ClassCastException
      // before tv_title is checked.
      RelativeLayout titleCloseTopLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleCloseTopBinding((RelativeLayout) rootView, ivBack, titleCloseTopLayout,
          tvTitle);
    }
    // The stored id still holds whichever of iv_back or tv_title failed; getResourceName expands
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
