/*
 * Gives typed access to the views of the activity_commodity_detail layout: the imported WebView,
 * two text views and a LinearLayout. Both inflate overloads hand the new root to bind. bind looks
 * the four views up in field order and builds the instance only when all are present.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityCommodityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView commodityDetailWeb;

  @NonNull
  public final TextView errorStr;

  @NonNull
  public final LinearLayout loadError;

  @NonNull
  public final TextView tvBuy;

  private ActivityCommodityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView commodityDetailWeb, @NonNull TextView errorStr,
      @NonNull LinearLayout loadError, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.commodityDetailWeb = commodityDetailWeb;
    this.errorStr = errorStr;
    this.loadError = loadError;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching is left to the
    // check below, which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.activity_commodity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID of the first absent
    // view, which is then turned into its resource name.
    missingId: {
      id = R.id.commodity_detail_web;
      WebView commodityDetailWeb = ViewBindings.findChildViewById(rootView, id);
      if (commodityDetailWeb == null) {
        break missingId;
      }

      id = R.id.error_str;
      TextView errorStr = ViewBindings.findChildViewById(rootView, id);
      if (errorStr == null) {
        break missingId;
      }

      id = R.id.load_error;
      LinearLayout loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      return new ActivityCommodityDetailBinding((LinearLayout) rootView, commodityDetailWeb,
          errorStr, loadError, tvBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not as a null field. For example, a
    // layout without tv_buy yields a message ending in a name of the form package:id/tv_buy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
