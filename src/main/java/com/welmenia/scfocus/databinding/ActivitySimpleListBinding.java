/*
 * Binds the simple list layout: a RelativeLayout root with a RecyclerView, a SmartRefreshLayout
 * and an included title bar. bind looks up the three children in order and wraps the title view in
 * a TitleBackTopBinding, so the title field is a nested binding rather than a plain View. Both
 * inflate overloads end in bind, and a missing child ends binding with a NullPointerException
 * naming its id.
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

public final class ActivitySimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleBackTopBinding title;

  private ActivitySimpleListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind, while the parent still
    // supplies LayoutParams. The attach step follows separately and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.activity_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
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
      // The include is fetched as a plain View and only then handed to TitleBackTopBinding.bind,
      // which receives the include's root.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBackTopBinding.bind is never given null from here.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      return new ActivitySimpleListBinding((RelativeLayout) rootView, rclList, srlRefresh,
          binding_title);
    }
    // If srl_refresh is missing, id is R.id.srl_refresh at this point and the message ends with
    // com.welmenia.scfocus:id/srl_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
