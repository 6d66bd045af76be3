/*
 * Binds the item_address layout, a LinearLayout holding three TextViews and one ImageView, to
 * typed fields. inflate creates the views and then calls bind, and bind also accepts a view that
 * is already inflated. bind looks up the four ids in order and throws naming the first one it
 * cannot find. The returned object therefore has all four children and the root non-null.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAddrAddr;

  /**
   * The only non-text child; its type is ImageView, so the layout must keep an ImageView or a
   * subclass under item_addr_sele.
   */
  @NonNull
  public final ImageView itemAddrSele;

  @NonNull
  public final TextView itemAddrUserName;

  @NonNull
  public final TextView itemAddrUserPhone;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAddrAddr,
      @NonNull ImageView itemAddrSele, @NonNull TextView itemAddrUserName,
      @NonNull TextView itemAddrUserPhone) {
    this.rootView = rootView;
    this.itemAddrAddr = itemAddrAddr;
    this.itemAddrSele = itemAddrSele;
    this.itemAddrUserName = itemAddrUserName;
    this.itemAddrUserPhone = itemAddrUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than the parent, and the parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // The labeled block gives every failed check one exit, and id holds the id of that failed
    // lookup at the throw.
    missingId: {
      id = R.id.item_addr_addr;
      TextView itemAddrAddr = ViewBindings.findChildViewById(rootView, id);
      if (itemAddrAddr == null) {
        break missingId;
      }

      id = R.id.item_addr_sele;
      ImageView itemAddrSele = ViewBindings.findChildViewById(rootView, id);
      if (itemAddrSele == null) {
        break missingId;
      }

      id = R.id.item_addr_user_name;
      TextView itemAddrUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemAddrUserName == null) {
        break missingId;
      }

      // Checked last, so if both the name and the phone view were missing, only
      // item_addr_user_name would be reported.
      id = R.id.item_addr_user_phone;
      TextView itemAddrUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemAddrUserPhone == null) {
        break missingId;
      }

      // All four lookups succeeded by this point. The cast throws if the root is not a
      // LinearLayout.
      return new ItemAddressBinding((LinearLayout) rootView, itemAddrAddr, itemAddrSele,
          itemAddrUserName, itemAddrUserPhone);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
