/*
 * Binds the holder_cc_ticket layout, a LinearLayout root, to its two ImageView children ivBuy and
 * ivMyTicket. The inflate overloads inflate the layout and pass the root to bind, which resolves
 * both views in order and throws if either is missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class HolderCcTicketBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBuy;

  public final ImageView ivMyTicket;

  private HolderCcTicketBinding(LinearLayout rootView, ImageView ivBuy, ImageView ivMyTicket) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivMyTicket = ivMyTicket;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderCcTicketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderCcTicketBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is kept false in the inflate call; attachToParent is honoured by addView below, so
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.holder_cc_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCcTicketBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_buy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_my_ticket;
      ImageView ivMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTicket == null) {
        break missingId;
      }

      // Reached only with both views found.
      return new HolderCcTicketBinding((LinearLayout) rootView, ivBuy, ivMyTicket);
    }
    // id holds the first missing lookup: R.id.iv_buy if that is absent, otherwise
    // R.id.iv_my_ticket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
