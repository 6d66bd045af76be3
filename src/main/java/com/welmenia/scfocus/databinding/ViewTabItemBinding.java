/*
 * Binds a tab item layout: a LinearLayout root with two ImageViews, tab_item_img_check and
 * tab_item_img_normal, and a TextView, tab_item_tv. Both inflate overloads produce the view tree
 * and hand it to bind. bind resolves the three children in that order and returns a binding only
 * if all three exist. The fields are final, so one binding always refers to the same views.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * A view binding for the resource layout/view_tab_item.xml.
 */
public final class ViewTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabItemImgCheck;

  @NonNull
  public final ImageView tabItemImgNormal;

  @NonNull
  public final TextView tabItemTv;

  private ViewTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabItemImgCheck,
      @NonNull ImageView tabItemImgNormal, @NonNull TextView tabItemTv) {
    this.rootView = rootView;
    this.tabItemImgCheck = tabItemImgCheck;
    this.tabItemImgNormal = tabItemImgNormal;
    this.tabItemTv = tabItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the parent may be null and only affects layout parameters. When
    // it is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id on the missing view for the message
    // built after it.
    missingId: {
      id = R.id.tab_item_img_check;
      ImageView tabItemImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (tabItemImgCheck == null) {
        break missingId;
      }

      id = R.id.tab_item_img_normal;
      ImageView tabItemImgNormal = ViewBindings.findChildViewById(rootView, id);
      if (tabItemImgNormal == null) {
        break missingId;
      }

      id = R.id.tab_item_tv;
      TextView tabItemTv = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTv == null) {
        break missingId;
      }

      return new ViewTabItemBinding((LinearLayout) rootView, tabItemImgCheck, tabItemImgNormal,
          tabItemTv);
    }
    // Example: if tab_item_img_check and tab_item_tv exist but tab_item_img_normal does not, id is
    // R.id.tab_item_img_normal and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
