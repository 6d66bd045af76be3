/*
 * Binds a LinearLayout layout with one child image, img_icon, and exposes the root a second time
 * as pagLl because the root itself is that layout. inflate builds the tree and delegates to bind.
 * bind fails with a NullPointerException naming the id if the image is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * Binding for layout/view_pag.xml. It follows the same inflate-then-bind flow as the other
 * bindings here.
 */
public final class ViewPagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout pagLl;

  private ViewPagBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout pagLl) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.pagLl = pagLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters. The manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // pagLl needs no lookup because it is the root, so pagLl and getRoot return the same
      // LinearLayout.
      LinearLayout pagLl = (LinearLayout) rootView;

      return new ViewPagBinding((LinearLayout) rootView, imgIcon, pagLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
