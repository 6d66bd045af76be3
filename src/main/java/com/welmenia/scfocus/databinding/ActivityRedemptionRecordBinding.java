/*
 * Gives typed, final references to the views of the activity_redemption_record layout, whose root
 * is a LinearLayout. inflate loads the layout and hands its root to bind. bind finds each required
 * child by id in a fixed order, wraps the included title view in TitleBackTopBinding, and builds
 * the binding. The first missing id causes a NullPointerException naming that resource.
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

public final class ActivityRedemptionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoPic;

  @NonNull
  public final RelativeLayout llNoData;

  @NonNull
  public final RecyclerView rcl;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * A nested binding for the included title layout, so its views are reached through this field
   * rather than looked up in this class.
   */
  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvNoData;

  private ActivityRedemptionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoPic, @NonNull RelativeLayout llNoData, @NonNull RecyclerView rcl,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleBackTopBinding title,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoPic = ivNoPic;
    this.llNoData = llNoData;
    this.rcl = rcl;
    this.srlRefresh = srlRefresh;
    this.title = title;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedemptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true; the root is added to it only after
   * inflating with attachToRoot false, so root stays the layout's own view for bind.
   */
  @NonNull
  public static ActivityRedemptionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redemption_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedemptionRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_no_pic;
      ImageView ivNoPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPic == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      RelativeLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rcl;
      RecyclerView rcl = ViewBindings.findChildViewById(rootView, id);
      if (rcl == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The included view is found as a plain View; only the nested TitleBackTopBinding.bind call
      // gives it a typed wrapper.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, even though every child was found.
      return new ActivityRedemptionRecordBinding((LinearLayout) rootView, ivNoPic, llNoData, rcl,
          srlRefresh, binding_title, tvNoData);
    }
    // id still holds the lookup that broke out of the block, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
