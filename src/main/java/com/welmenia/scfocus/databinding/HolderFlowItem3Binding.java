/*
 * Binds the holder_flow_item_3 layout, whose root must be a LinearLayout, to a CustomEXImageView
 * cover, an ImageView flag and three TextViews for title, content and total. An inflate overload
 * inflates the layout and passes the root to bind, which checks the five ids in a fixed order and
 * builds the binding only when every one resolves.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class HolderFlowItem3Binding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because the private constructor is called only from bind after
   * every lookup has returned a view.
   */
  public final CustomEXImageView imgCover;

  public final ImageView imgFlag;

  public final TextView tvContent;

  public final TextView tvTitle;

  public final TextView tvTotal;

  private HolderFlowItem3Binding(LinearLayout rootView, CustomEXImageView imgCover,
      ImageView imgFlag, TextView tvContent, TextView tvTitle, TextView tvTotal) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFlag = imgFlag;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderFlowItem3Binding inflate(LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static HolderFlowItem3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false in the inflate call; attachToParent is applied by addView below, so a null
    // parent with true throws there.
    View root = inflater.inflate(R.layout.holder_flow_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderFlowItem3Binding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.img_cover;
      CustomEXImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new HolderFlowItem3Binding((LinearLayout) rootView, imgCover, imgFlag, tvContent,
          tvTitle, tvTotal);
    }
    // Example: with img_cover and img_flag present but tv_content absent, the break leaves id at
    // R.id.tv_content, and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
