/*
 * Wraps the item_interact_recommend_list layout, exposing its LinearLayout root and one MyBanner
 * child. inflate builds the tree and bind checks that the banner exists before creating the
 * binding, so the banner field is never null. Any setup of the banner itself is left to callers.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.banner.MyBanner;

public final class ItemInteractRecommendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyBanner banner;

  private ItemInteractRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull MyBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false lets the parent only supply layout params; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_interact_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractRecommendListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      MyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemInteractRecommendListBinding((LinearLayout) rootView, banner);
    }
    // banner is the only lookup, so the message can only name R.id.banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
