/*
 * Binds the fragment_my_subscribe_vc layout. inflate builds the layout and passes its root to
 * bind, which looks up the six required views in order. If one is missing, bind throws with that
 * view's resource name; otherwise it passes all six and the RelativeLayout root to the private
 * constructor.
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
import com.welmenia.scfocus.widget.ViewPag;

public final class FragmentMySubscribeVcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final ViewPag vpLoading;

  /**
   * Private, so instances come only from bind, after each of the six views has been found
   * non-null.
   */
  private FragmentMySubscribeVcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llNoData, @NonNull RecyclerView rclList,
      @NonNull TextView tvNoData, @NonNull TextView tvToLogin, @NonNull ViewPag vpLoading) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.rclList = rclList;
    this.tvNoData = tvNoData;
    this.tvToLogin = tvToLogin;
    this.vpLoading = vpLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubscribeVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscribeVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params. Attaching, when requested, happens
    // through addView before bind runs.
    View root = inflater.inflate(R.layout.fragment_my_subscribe_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscribeVcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view not found. If iv_no_data
      // is absent, the first break fires and the message names that id.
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

      id = R.id.rcl_list;
      RecyclerView rclList = ViewBindings.findChildViewById(rootView, id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      id = R.id.vp_loading;
      ViewPag vpLoading = ViewBindings.findChildViewById(rootView, id);
      if (vpLoading == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise this throws
      // ClassCastException rather than the missing-view error.
      return new FragmentMySubscribeVcBinding((RelativeLayout) rootView, ivNoData, llNoData,
          rclList, tvNoData, tvToLogin, vpLoading);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
