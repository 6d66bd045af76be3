/*
 * Inflates fragment_search_result_vc, or binds one already inflated, and exposes its
 * RelativeLayout root plus five views by id as final fields. The ids, field types and lookup order
 * match FragmentSearchResultBinding, but the layout resource is different, so the two bindings
 * cannot be swapped for each other. The flow runs from inflate to bind. bind checks the five ids
 * one after another and throws on the first one missing, so a returned instance has every field
 * non-null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchResultVcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rclShortVideo;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Fields are assigned once here and never change afterwards.
   */
  private FragmentSearchResultVcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rclShortVideo, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.rclShortVideo = rclShortVideo;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because this method attaches the view itself. Letting the
    // inflater attach would make it return parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_search_result_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultVcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids have the same names as in fragment_search_result. The lookup only searches this
      // rootView's tree, so matching names in another layout do not interfere.
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rcl_short_video;
      RecyclerView rclShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (rclShortVideo == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails if the layout's top view is of another type.
      return new FragmentSearchResultVcBinding((RelativeLayout) rootView, ivNoData, llNoData,
          rclShortVideo, srlRefresh, tvNoData);
    }
    // Converts the numeric id to a name like com.welmenia.scfocus:id/tv_no_data for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
