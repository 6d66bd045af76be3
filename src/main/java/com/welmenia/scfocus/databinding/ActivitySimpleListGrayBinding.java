/*
 * Has the same structure as the plain simple list binding, built around the
 * activity_simple_list_gray layout. The tree is a RelativeLayout root with rcl_list, srl_refresh
 * and an included title bound through TitleBackTopBinding. bind checks only these ids and the root
 * type, so it accepts any tree that has them, including one inflated from the non-gray list
 * layout. inflate produces the tree and always delegates to bind.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySimpleListGrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleBackTopBinding title;

  private ActivitySimpleListGrayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rclList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleBackTopBinding title) {
    this.rootView = rootView;
    this.rclList = rclList;
    this.srlRefresh = srlRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleListGrayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and has no LayoutParams
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleListGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_simple_list_gray, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleListGrayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Lookup order decides which id is reported. With both rcl_list and srl_refresh missing, only
    // rcl_list appears in the message, because the block exits on the first null.
    missingId: {
      id = R.id.rcl_list;
      RecyclerView rclList = ViewBindings.findChildViewById(rootView, id);
      if (rclList == null) {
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
      // Runs only once the include was found, so the nested binding is built from a non-null view.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      // The RelativeLayout cast fails with ClassCastException if bind is given a tree whose root
      // is of another type.
      return new ActivitySimpleListGrayBinding((RelativeLayout) rootView, rclList, srlRefresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
