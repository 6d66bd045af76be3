/*
 * Gives typed access to the views of the activity_commodity_exchange_success layout: an ImageView,
 * the included title and two text views. Inflating goes through bind, which finds each view under
 * the root in a fixed order and wraps the title view in its own binding. It then calls the private
 * constructor, so instances exist only with every view present.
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

public final class ActivityCommodityExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView toCheckConvertRecord;

  @NonNull
  public final TextView tvMsg;

  private ActivityCommodityExchangeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TitleBackTopBinding title,
      @NonNull TextView toCheckConvertRecord, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.title = title;
    this.toCheckConvertRecord = toCheckConvertRecord;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_commodity_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityExchangeSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This nested bind runs before to_check_convert_record and tv_msg are looked up, so any
      // failure it raises comes ahead of the checks for those two.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.to_check_convert_record;
      TextView toCheckConvertRecord = ViewBindings.findChildViewById(rootView, id);
      if (toCheckConvertRecord == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one; getRoot then
      // returns it with that type.
      return new ActivityCommodityExchangeSuccessBinding((LinearLayout) rootView, imgIcon,
          binding_title, toCheckConvertRecord, tvMsg);
    }
    // For example, if only tv_msg is missing, the first three lookups succeed, id ends as
    // R.id.tv_msg, and the exception names it in the form package:id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
