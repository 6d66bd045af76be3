/*
 * Gives typed access to the views of the activity_comment_all layout: a RecyclerView, a
 * SmartRefreshLayout and the included title. Both inflate overloads end in bind, which searches
 * the inflated root for each view. bind either returns a fully populated instance or throws, so no
 * field is ever null.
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

public final class ActivityCommentAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclAllComment;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleBackTopBinding title;

  private ActivityCommentAllBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rclAllComment, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleBackTopBinding title) {
    this.rootView = rootView;
    this.rclAllComment = rclAllComment;
    this.srlRefresh = srlRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentAllBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rcl_all_comment;
      RecyclerView rclAllComment = ViewBindings.findChildViewById(rootView, id);
      if (rclAllComment == null) {
        break missingId;
      }

      // This lookup runs only after rcl_all_comment was found, so if both views are absent, only
      // rcl_all_comment is named in the exception.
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
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      // The root must be a RelativeLayout, matching getRoot's return type; any other root type
      // throws ClassCastException.
      return new ActivityCommentAllBinding((RelativeLayout) rootView, rclAllComment, srlRefresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
