/*
 * Binds the fragment_payment layout, a RelativeLayout root with a RecyclerView and a
 * SmartRefreshLayout, so fragments can use typed fields. inflate creates the tree and bind
 * confirms both children exist before building the instance. A missing child ends in a
 * NullPointerException that carries its resource name.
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

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclPayment;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Private: instances exist only after bind has located both children.
   */
  private FragmentPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rclPayment, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rclPayment = rclPayment;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The two lookups run in order; if rcl_payment is absent the method breaks before
      // srl_refresh is searched, so only the first gap is reported.
      id = R.id.rcl_payment;
      RecyclerView rclPayment = ViewBindings.findChildViewById(rootView, id);
      if (rclPayment == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentPaymentBinding((RelativeLayout) rootView, rclPayment, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
