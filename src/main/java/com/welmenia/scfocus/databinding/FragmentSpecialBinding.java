/*
 * Binds the fragment_special layout: a RelativeLayout root, a RecyclerView, a SmartRefreshLayout
 * and two included layouts that are exposed as their own binding objects. Inflating follows the
 * same path as the other bindings here, ending in bind, which checks children in order and throws
 * on the first missing one.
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

public final class FragmentSpecialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final LayoutListMsgBinding msg;

  @NonNull
  public final RecyclerView rclSpecial;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentSpecialBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding empty, @NonNull LayoutListMsgBinding msg,
      @NonNull RecyclerView rclSpecial, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.msg = msg;
    this.rclSpecial = rclSpecial;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; adding to it happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      // Found as a plain View because this id marks an included layout; LayoutNoDataBinding.bind
      // then wraps it, and that call runs before any later id is checked.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_empty = LayoutNoDataBinding.bind(empty);

      id = R.id.msg;
      View msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }
      // Wrapped before rcl_special is looked up, so anything thrown by the nested bind surfaces
      // ahead of a missing later view.
      LayoutListMsgBinding binding_msg = LayoutListMsgBinding.bind(msg);

      id = R.id.rcl_special;
      RecyclerView rclSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rclSpecial == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Only the nested bindings, not the raw include views, are stored; the root cast requires a
      // RelativeLayout.
      return new FragmentSpecialBinding((RelativeLayout) rootView, binding_empty, binding_msg,
          rclSpecial, srlRefresh);
    }
    // id holds the last id tried, which is the missing one, e.g. R.id.srl_refresh when only the
    // refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
