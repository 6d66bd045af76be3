/*
 * Binds the item_convert_record layout, whose root is a RelativeLayout holding four text views and
 * a LinearLayout. inflate creates the tree and passes it to bind; bind finds the five children in
 * field order and either builds the instance or throws, naming the first id it could not find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemConvertRecordBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the LinearLayout roots elsewhere, so getRoot returns
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemRecordCount;

  @NonNull
  public final TextView itemRecordDate;

  @NonNull
  public final TextView itemRecordIntegral;

  @NonNull
  public final TextView itemRecordName;

  @NonNull
  public final LinearLayout layInfo;

  private ItemConvertRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemRecordCount, @NonNull TextView itemRecordDate,
      @NonNull TextView itemRecordIntegral, @NonNull TextView itemRecordName,
      @NonNull LinearLayout layInfo) {
    this.rootView = rootView;
    this.itemRecordCount = itemRecordCount;
    this.itemRecordDate = itemRecordDate;
    this.itemRecordIntegral = itemRecordIntegral;
    this.itemRecordName = itemRecordName;
    this.layInfo = layInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvertRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvertRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent only provides layout params for the RelativeLayout
    // root.
    View root = inflater.inflate(R.layout.item_convert_record, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvertRecordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With item_record_date and lay_info both missing, id holds item_record_date at the break,
    // because it is searched first.
    missingId: {
      id = R.id.item_record_count;
      TextView itemRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordCount == null) {
        break missingId;
      }

      id = R.id.item_record_date;
      TextView itemRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordDate == null) {
        break missingId;
      }

      id = R.id.item_record_integral;
      TextView itemRecordIntegral = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordIntegral == null) {
        break missingId;
      }

      id = R.id.item_record_name;
      TextView itemRecordName = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordName == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a LinearLayout root would throw a
      // ClassCastException here even with every child present.
      return new ItemConvertRecordBinding((RelativeLayout) rootView, itemRecordCount, itemRecordDate,
          itemRecordIntegral, itemRecordName, layInfo);
    }
    // Resolves the id held at the break into its resource name, such as package:id/lay_info, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
