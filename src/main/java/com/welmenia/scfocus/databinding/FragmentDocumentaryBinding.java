package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment_documentary layout, a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and a plain View. It uses the same ID names as the fragment_custom binding,
 * but the list is a plain RecyclerView. inflate builds the hierarchy and passes its root to bind,
 * which checks the three IDs in order and throws on the first that is missing.
 */
public final class FragmentDocumentaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclSelected;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final View topMarginView;

  private FragmentDocumentaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclSelected, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull View topMarginView) {
    this.rootView = rootView;
    this.rclSelected = rclSelected;
    this.srlRefresh = srlRefresh;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller is expected to attach the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params, because attach is always false in this call.
    View root = inflater.inflate(R.layout.fragment_documentary, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentaryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports precisely the first
    // missing view. For example, if srl_refresh is absent, top_margin_view is never looked up.
    missingId: {
      id = R.id.rcl_selected;
      RecyclerView rclSelected = ViewBindings.findChildViewById(rootView, id);
      if (rclSelected == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentDocumentaryBinding((LinearLayout) rootView, rclSelected, srlRefresh,
          topMarginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
