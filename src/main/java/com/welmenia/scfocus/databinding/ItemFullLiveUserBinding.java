/*
 * Binds the item_full_live_user layout, whose RelativeLayout root wraps a single CustomTextView,
 * and exposes it as tvContent next to getRoot. The one-argument inflate delegates with a null
 * parent, and the three-argument one inflates and may attach. Both end in bind, which checks the
 * view tree before building the binding.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemFullLiveUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvContent;

  private ItemFullLiveUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the view is added to the parent
    // by hand, so the parent must be non-null.
    View root = inflater.inflate(R.layout.item_full_live_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullLiveUserBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_content breaks out to the throw below. Otherwise the root is cast to
    // RelativeLayout and wrapped together with the found view.
    missingId: {
      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemFullLiveUserBinding((RelativeLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
