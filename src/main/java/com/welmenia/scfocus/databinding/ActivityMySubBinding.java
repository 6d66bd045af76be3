/*
 * Binds the activity_my_sub layout to the same three child types as ActivityMyPodBinding: a back
 * ImageView, a MagicIndicator and a ViewPager2 in a LinearLayout root. inflate builds the tree and
 * calls bind. bind looks the children up by id in a fixed order and stops at the first one it
 * cannot find, turning that id into a resource name for a NullPointerException. A binding exists
 * only when every lookup succeeded.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMySubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final ViewPager2 vpVc;

  private ActivityMySubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator tabTitle, @NonNull ViewPager2 vpVc) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabTitle = tabTitle;
    this.vpVc = vpVc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params without attaching, so the inflater returns the layout's
    // own root view; attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_my_sub, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order fixes which id is reported: if tab_title and vp_vc are both absent, the message
    // names tab_title.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.vp_vc;
      ViewPager2 vpVc = ViewBindings.findChildViewById(rootView, id);
      if (vpVc == null) {
        break missingId;
      }

      // Only reached when all three views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityMySubBinding((LinearLayout) rootView, ivBack, tabTitle, vpVc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
