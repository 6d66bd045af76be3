/*
 * Gives typed access to the views of the activity_search_special layout. inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind resolves seven required
 * children in a fixed order, throws on the first one that is absent, and wraps them with the root
 * in an immutable holder.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchSpecialBinding implements ViewBinding {
  /**
   * Stored as a RelativeLayout because bind casts the root to that type, so a layout whose root is
   * another class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Reachable only from bind, after every child has been found non-null.
   */
  private ActivitySearchSpecialBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rclList, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitle, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rclList = rclList;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the returned view is always the layout root;
    // the attachToParent flag is honoured by the addView call below.
    View root = inflater.inflate(R.layout.activity_search_special, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSpecialBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The block's label is the single failure exit: any break leaves id set to the view that could
    // not be found.
    missingId: {
      id = R.id.et_search_content;
      // The generic lookup casts to the declared field type, so a view with this id but a
      // different class fails at this assignment instead of returning null.
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rcl_list;
      RecyclerView rclList = ViewBindings.findChildViewById(rootView, id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      // All seven children are present at this point.
      return new ActivitySearchSpecialBinding((RelativeLayout) rootView, etSearchContent, ivBack,
          ivDelete, rclList, rlSearch, rlTitle, srlRefresh);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
