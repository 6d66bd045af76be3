/*
 * Binds the activity_paike layout, which holds a RecyclerView, a RelativeLayout, a
 * SmartRefreshLayout and an included title bar under a LinearLayout root. inflate builds the tree
 * and defers to bind. bind looks each child up by id, stops at the first missing one and throws
 * NullPointerException naming it. The title bar is stored as a TitleBackTopBinding built from the
 * view with id title, so callers reach it through that binding instead of through a raw view.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPaikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclDynamic;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Built in bind from the view under R.id.title; it is a binding object, not a View.
   */
  @NonNull
  public final TitleBackTopBinding title;

  private ActivityPaikeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclDynamic,
      @NonNull RelativeLayout rlTitle, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleBackTopBinding title) {
    this.rootView = rootView;
    this.rclDynamic = rclDynamic;
    this.rlTitle = rlTitle;
    this.srlRefresh = srlRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here, so root is the layout's top
    // view; attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order: if srl_refresh and title are both absent, the message names
    // srl_refresh.
    missingId: {
      id = R.id.rcl_dynamic;
      RecyclerView rclDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rclDynamic == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is looked up last, so its wrapper is built only after the other three views were
      // found.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityPaikeBinding((LinearLayout) rootView, rclDynamic, rlTitle, srlRefresh,
          binding_title);
    }
    // Turns the stored id into a readable name, for example "com.welmenia.scfocus:id/srl_refresh",
    // so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
