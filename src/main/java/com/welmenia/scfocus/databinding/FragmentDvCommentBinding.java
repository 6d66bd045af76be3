package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment_dv_comment layout: a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and a TextView. The inflate overloads create the view tree and hand its root
 * to bind. bind resolves the three IDs in a set order and returns a binding only when all exist,
 * otherwise it throws with the missing ID's resource name.
 */
public final class FragmentDvCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvInputComment;

  private FragmentDvCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclComment, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvInputComment) {
    this.rootView = rootView;
    this.rclComment = rclComment;
    this.srlRefresh = srlRefresh;
    this.tvInputComment = tvInputComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDvCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDvCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is what comes back. Attachment, if wanted, happens
    // next.
    View root = inflater.inflate(R.layout.fragment_dv_comment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent leads to NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDvCommentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Each lookup first records its ID, so breaking out leaves id at the view that was not found.
    // If rcl_comment is missing, neither of the other two IDs is checked.
    missingId: {
      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentDvCommentBinding((LinearLayout) rootView, rclComment, srlRefresh,
          tvInputComment);
    }
    // Reached only after a null lookup. The numeric ID becomes a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
