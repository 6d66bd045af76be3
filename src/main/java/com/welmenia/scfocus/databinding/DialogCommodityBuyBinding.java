/*
 * Binds the dialog_commodity_buy layout to eleven typed view references: three image views, six
 * text views, a LinearLayout and one untyped View. inflate loads the layout and passes its root to
 * bind, and bind can also be called on an existing root. bind looks the views up by id in a fixed
 * order and returns an instance only when all of them are present. Otherwise it throws with the
 * resource name of the first missing id. The fields are final, so one instance stays tied to the
 * one view tree it was bound to.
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

public final class DialogCommodityBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commodityBuyAdd;

  @NonNull
  public final TextView commodityBuyAddre;

  @NonNull
  public final ImageView commodityBuyLess;

  @NonNull
  public final TextView commodityBuyNum;

  @NonNull
  public final ImageView commodityBuyPic;

  @NonNull
  public final TextView commodityBuyPrice;

  @NonNull
  public final TextView commodityBuyRedeem;

  @NonNull
  public final TextView commodityTotalNum;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvCommodityName;

  /**
   * Typed as a plain View, so callers get only base View methods through this field without a
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as the fields are
   * declared.
   */
  private DialogCommodityBuyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commodityBuyAdd, @NonNull TextView commodityBuyAddre,
      @NonNull ImageView commodityBuyLess, @NonNull TextView commodityBuyNum,
      @NonNull ImageView commodityBuyPic, @NonNull TextView commodityBuyPrice,
      @NonNull TextView commodityBuyRedeem, @NonNull TextView commodityTotalNum,
      @NonNull LinearLayout llAddress, @NonNull TextView tvCommodityName, @NonNull View view) {
    this.rootView = rootView;
    this.commodityBuyAdd = commodityBuyAdd;
    this.commodityBuyAddre = commodityBuyAddre;
    this.commodityBuyLess = commodityBuyLess;
    this.commodityBuyNum = commodityBuyNum;
    this.commodityBuyPic = commodityBuyPic;
    this.commodityBuyPrice = commodityBuyPrice;
    this.commodityBuyRedeem = commodityBuyRedeem;
    this.commodityTotalNum = commodityTotalNum;
    this.llAddress = llAddress;
    this.tvCommodityName = tvCommodityName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommodityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the returned root has no
    // container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommodityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params while the root
    // stays detached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_commodity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails on inflate as well as
    // on a direct bind.
    return bind(root);
  }

  @NonNull
  public static DialogCommodityBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commodity_buy_add;
      ImageView commodityBuyAdd = ViewBindings.findChildViewById(rootView, id);
      if (commodityBuyAdd == null) {
        break missingId;
      }

      id = R.id.commodity_buy_addre;
      TextView commodityBuyAddre = ViewBindings.findChildViewById(rootView, id);
      if (commodityBuyAddre == null) {
        break missingId;
      }

      id = R.id.commodity_buy_less;
      ImageView commodityBuyLess = ViewBindings.findChildViewById(rootView, id);
      if (commodityBuyLess == null) {
        break missingId;
      }

      id = R.id.commodity_buy_num;
      TextView commodityBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (commodityBuyNum == null) {
        break missingId;
      }

      id = R.id.commodity_buy_pic;
      ImageView commodityBuyPic = ViewBindings.findChildViewById(rootView, id);
      if (commodityBuyPic == null) {
        break missingId;
      }

      id = R.id.commodity_buy_price;
      TextView commodityBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (commodityBuyPrice == null) {
        break missingId;
      }

      id = R.id.commodity_buy_redeem;
      TextView commodityBuyRedeem = ViewBindings.findChildViewById(rootView, id);
      if (commodityBuyRedeem == null) {
        break missingId;
      }

      id = R.id.commodity_total_num;
      TextView commodityTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (commodityTotalNum == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type, so a view with an id of the wrong class
      // fails with ClassCastException instead of breaking out; typing this one as View means any
      // class is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root to be one; the same object is also
      // what getRoot later returns.
      return new DialogCommodityBuyBinding((LinearLayout) rootView, commodityBuyAdd,
          commodityBuyAddre, commodityBuyLess, commodityBuyNum, commodityBuyPic, commodityBuyPrice,
          commodityBuyRedeem, commodityTotalNum, llAddress, tvCommodityName, view);
    }
    // id is left at the failing lookup; for example, if ll_address is absent after eight
    // successful lookups, the message names ll_address and none of the later ids are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
