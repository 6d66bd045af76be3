/*
 * Binds the activity_vc_manage layout, whose root is a LinearLayout, to four typed child views.
 * inflate hands the new root to bind, which checks the IDs in field order and either builds the
 * binding or throws with the name of the first missing ID.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVcManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final TextView tvJoinVc;

  @NonNull
  public final ViewPager2 vpVc;

  /**
   * Private, so a binding exists only after bind has found all four views. The argument order must
   * match the call in bind.
   */
  private ActivityVcManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator tabTitle, @NonNull TextView tvJoinVc, @NonNull ViewPager2 vpVc) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabTitle = tabTitle;
    this.tvJoinVc = tvJoinVc;
    this.vpVc = vpVc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVcManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVcManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false because inflating with attachment would return the parent instead of the
    // inflated root that bind needs. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_vc_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVcManageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return, and id is left holding the ID that
    // failed.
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

      id = R.id.tv_join_vc;
      TextView tvJoinVc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVc == null) {
        break missingId;
      }

      id = R.id.vp_vc;
      ViewPager2 vpVc = ViewBindings.findChildViewById(rootView, id);
      if (vpVc == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all four lookups
      // succeed.
      return new ActivityVcManageBinding((LinearLayout) rootView, ivBack, tabTitle, tvJoinVc, vpVc);
    }
    // Reports the full resource name of the missing ID, for example com.welmenia.scfocus:id/vp_vc,
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
