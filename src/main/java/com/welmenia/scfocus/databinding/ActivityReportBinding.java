/*
 * Gives typed, final references to the views of the activity_report layout, including a nested
 * TitleBackTopBinding for its included title. inflate loads the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and builds the binding through the
 * private constructor. If any child is missing, bind throws a NullPointerException naming the
 * first absent resource.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlReport1;

  @NonNull
  public final RelativeLayout rlReport2;

  @NonNull
  public final RelativeLayout rlReport3;

  @NonNull
  public final RelativeLayout rlReportEmail;

  /**
   * Declared as LinearLayout, unlike the three RelativeLayout fields beside it, so code using it
   * must treat it as that type.
   */
  @NonNull
  public final LinearLayout rlReportPhone;

  @NonNull
  public final TitleBackTopBinding title;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlReport1,
      @NonNull RelativeLayout rlReport2, @NonNull RelativeLayout rlReport3,
      @NonNull RelativeLayout rlReportEmail, @NonNull LinearLayout rlReportPhone,
      @NonNull TitleBackTopBinding title) {
    this.rootView = rootView;
    this.rlReport1 = rlReport1;
    this.rlReport2 = rlReport2;
    this.rlReport3 = rlReport3;
    this.rlReportEmail = rlReportEmail;
    this.rlReportPhone = rlReportPhone;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * inflated root after inflation.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that failed, which
      // the error code below reports.
      id = R.id.rl_report1;
      RelativeLayout rlReport1 = ViewBindings.findChildViewById(rootView, id);
      if (rlReport1 == null) {
        break missingId;
      }

      id = R.id.rl_report2;
      RelativeLayout rlReport2 = ViewBindings.findChildViewById(rootView, id);
      if (rlReport2 == null) {
        break missingId;
      }

      id = R.id.rl_report3;
      RelativeLayout rlReport3 = ViewBindings.findChildViewById(rootView, id);
      if (rlReport3 == null) {
        break missingId;
      }

      id = R.id.rl_report_email;
      RelativeLayout rlReportEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlReportEmail == null) {
        break missingId;
      }

      id = R.id.rl_report_phone;
      // A view with this id whose class is not LinearLayout fails at this assignment with
      // ClassCastException rather than with the missing-view error.
      LinearLayout rlReportPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlReportPhone == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created as soon as the included view is found; since this is the
      // last lookup, every field is ready once it succeeds.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      return new ActivityReportBinding((LinearLayout) rootView, rlReport1, rlReport2, rlReport3,
          rlReportEmail, rlReportPhone, binding_title);
    }
    // getResourceName turns the numeric id into its resource name; if the id has no resource
    // entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
