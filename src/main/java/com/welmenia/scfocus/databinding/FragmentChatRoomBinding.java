/*
 * Binds the fragment_chat_room layout, whose RelativeLayout root holds a RecyclerView, a
 * SmartRefreshLayout, a TextView and two included layouts. The included layouts are not kept as
 * raw views. bind finds each one's root by id and wraps it in its own binding, LayoutNoDataBinding
 * or LayoutLiveMsgBinding, so callers reach their inner views through empty and msg. A missing id
 * at this level stops bind with a NullPointerException that names it.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChatRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the view with id empty. Its own bind has already run, during this class's bind, before
   * the lookups that follow it.
   */
  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final LayoutLiveMsgBinding msg;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNewMessage;

  private FragmentChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding empty, @NonNull LayoutLiveMsgBinding msg,
      @NonNull RecyclerView rclList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvNewMessage) {
    this.rootView = rootView;
    this.empty = empty;
    this.msg = msg;
    this.rclList = rclList;
    this.srlRefresh = srlRefresh;
    this.tvNewMessage = tvNewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      // Typed as plain View because it is handed to the nested binding rather than stored.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs right away, before rcl_list and the rest are checked, so anything it
      // does on a malformed include happens first.
      LayoutNoDataBinding binding_empty = LayoutNoDataBinding.bind(empty);

      id = R.id.msg;
      View msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }
      LayoutLiveMsgBinding binding_msg = LayoutLiveMsgBinding.bind(msg);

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

      id = R.id.tv_new_message;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      // Stores the two nested bindings, not the included root views. Those roots stay reachable
      // through each binding's getRoot.
      return new FragmentChatRoomBinding((RelativeLayout) rootView, binding_empty, binding_msg,
          rclList, srlRefresh, tvNewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
