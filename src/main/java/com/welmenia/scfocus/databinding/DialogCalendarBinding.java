/*
 * Binds the dialog_calendar layout: a LinearLayout root containing a CalendarView, three
 * ImageViews and two TextViews. inflate builds the tree from the layout resource and delegates to
 * bind, which resolves six children by id in a fixed order and throws a NullPointerException
 * naming the first one absent. The root is exposed both through getRoot and as the viewContent
 * field, and both refer to the same object.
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

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.calendar.CalendarView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNewSpecial;

  @NonNull
  public final LinearLayout viewContent;

  private DialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLastMonth, @NonNull ImageView ivNextMonth, @NonNull TextView tvMonth,
      @NonNull TextView tvNewSpecial, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivClose = ivClose;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.tvMonth = tvMonth;
    this.tvNewSpecial = tvNewSpecial;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here; when attaching is requested it happens through
    // addView after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first null. The labelled block is left
    // with id set to that child's id, and the code after it turns the id into a resource name for
    // the exception.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_new_special;
      TextView tvNewSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSpecial == null) {
        break missingId;
      }

      // The root view doubles as the content container, so it is cast rather than searched for
      // among the children. If rootView is not a LinearLayout, this cast throws ClassCastException
      // before any binding is returned.
      LinearLayout viewContent = (LinearLayout) rootView;

      return new DialogCalendarBinding((LinearLayout) rootView, calendarView, ivClose,
          ivLastMonth, ivNextMonth, tvMonth, tvNewSpecial, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
