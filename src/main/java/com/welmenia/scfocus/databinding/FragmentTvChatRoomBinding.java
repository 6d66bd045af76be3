/*
 * Binds fragment_tv_chat_room: a RelativeLayout root with a RecyclerView, a SmartRefreshLayout, a
 * RelativeLayout rl_bottom, a TextView, a plain View and an included layout held as its own
 * binding. bind resolves six ids in order, wrapping the include as soon as it is found, and throws
 * on the first missing id; the inflate overloads only produce the view tree it works on.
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

public final class FragmentTvChatRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final View viewLine;

  private FragmentTvChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding empty, @NonNull RecyclerView rclList,
      @NonNull RelativeLayout rlBottom, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvInputComment, @NonNull View viewLine) {
    this.rootView = rootView;
    this.empty = empty;
    this.rclList = rclList;
    this.rlBottom = rlBottom;
    this.srlRefresh = srlRefresh;
    this.tvInputComment = tvInputComment;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; it must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tv_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvChatRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      // Kept as a View because this id marks an included layout; it is passed to
      // LayoutNoDataBinding.bind before the remaining ids are checked.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_empty = LayoutNoDataBinding.bind(empty);

      id = R.id.rcl_list;
      RecyclerView rclList = ViewBindings.findChildViewById(rootView, id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      // Typed as TextView; a view with this id of an unrelated type would raise ClassCastException
      // at this assignment.
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Any View type is accepted for view_line.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The field empty receives the nested binding, not the raw view; the root cast needs a
      // RelativeLayout.
      return new FragmentTvChatRoomBinding((RelativeLayout) rootView, binding_empty, rclList,
          rlBottom, srlRefresh, tvInputComment, viewLine);
    }
    // For instance, with everything present except tv_input_comment, id equals
    // R.id.tv_input_comment and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
