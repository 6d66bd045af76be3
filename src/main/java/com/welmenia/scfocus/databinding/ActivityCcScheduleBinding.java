/*
 * Binds the activity_cc_schedule layout, a RelativeLayout root holding a title row with a back
 * ImageView, a content LinearLayout, a MagicIndicator tab strip and a ViewPager2, to typed fields.
 * inflate builds the layout and passes its root to bind, which looks up five IDs in sequence and
 * throws, naming the first one missing, if any is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCcScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Content container looked up by ID; this class does not read or change its children.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * tab切换
   */
  @NonNull
  public final MagicIndicator tabTitle;

  /**
   * ViewPager2 for page content; its adapter and any link to tabTitle are set up outside this
   * class.
   */
  @NonNull
  public final ViewPager2 vpVc;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private ActivityCcScheduleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlTitle,
      @NonNull MagicIndicator tabTitle, @NonNull ViewPager2 vpVc) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.tabTitle = tabTitle;
    this.vpVc = vpVc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_cc_schedule, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id set to
    // that lookup's ID.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      // rootView must be a RelativeLayout; otherwise the cast throws a ClassCastException.
      return new ActivityCcScheduleBinding((RelativeLayout) rootView, ivBack, llContent, rlTitle,
          tabTitle, vpVc);
    }
    // For example, a missing ll_content leaves id at R.id.ll_content, and the message gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
