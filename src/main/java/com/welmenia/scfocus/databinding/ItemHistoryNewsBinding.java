/*
 * Wraps one inflated item_history_news row, whose root is a RelativeLayout. It keeps references to
 * the same eleven child IDs and types as the audio row. inflate creates the view tree and passes
 * it to bind. bind resolves every child by ID in a fixed order and builds the instance only if
 * none is missing. The references are final and fixed to the row they came from.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemHistoryNewsBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout. getRoot exposes it, and bind obtains it by a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field types must agree with the classes in the layout. bind assigns the generic lookup result
   * to each type, so a mismatch raises ClassCastException.
   */
  @NonNull
  public final CustomEXImageView itemHistoriesImg;

  @NonNull
  public final RelativeLayout itemHistoriesImgLayout;

  @NonNull
  public final LinearLayout itemHistoriesLlTimeTitle;

  @NonNull
  public final TextView itemHistoriesTime;

  @NonNull
  public final TextView itemHistoriesTimeTitle;

  @NonNull
  public final TextView itemHistoriesTitle;

  @NonNull
  public final TextView itemHistoriesType;

  @NonNull
  public final TextView itemNewsModeTag;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Private, so instances come only from bind once every child is known to be non-null.
   */
  private ItemHistoryNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView itemHistoriesImg, @NonNull RelativeLayout itemHistoriesImgLayout,
      @NonNull LinearLayout itemHistoriesLlTimeTitle, @NonNull TextView itemHistoriesTime,
      @NonNull TextView itemHistoriesTimeTitle, @NonNull TextView itemHistoriesTitle,
      @NonNull TextView itemHistoriesType, @NonNull TextView itemNewsModeTag,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llTextContainer,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.itemHistoriesImg = itemHistoriesImg;
    this.itemHistoriesImgLayout = itemHistoriesImgLayout;
    this.itemHistoriesLlTimeTitle = itemHistoriesLlTimeTitle;
    this.itemHistoriesTime = itemHistoriesTime;
    this.itemHistoriesTimeTitle = itemHistoriesTimeTitle;
    this.itemHistoriesTitle = itemHistoriesTitle;
    this.itemHistoriesType = itemHistoriesType;
    this.itemNewsModeTag = itemNewsModeTag;
    this.ivVideo = ivVideo;
    this.llTextContainer = llTextContainer;
    this.rlContent = rlContent;
  }

  /**
   * Returns RelativeLayout instead of plain View, which spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ItemHistoryNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's LayoutParams from the
    // parent, while the explicit addView below controls attachment.
    View root = inflater.inflate(R.layout.item_history_news, parent, false);
    // A true flag needs a non-null parent. The row is attached before bind, so a bind failure
    // leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNewsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the exception can report which view was absent.
    int id;
    // A null lookup exits this labeled block and goes straight to the throw. Since the lookups run
    // in order, only the first absent ID is named.
    missingId: {
      id = R.id.item_histories_img;
      // findChildViewById looks through the root's children and their subtrees. The root's own ID
      // does not count.
      CustomEXImageView itemHistoriesImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesImg == null) {
        break missingId;
      }

      id = R.id.item_histories_img_layout;
      RelativeLayout itemHistoriesImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesImgLayout == null) {
        break missingId;
      }

      id = R.id.item_histories_ll_time_title;
      LinearLayout itemHistoriesLlTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesLlTimeTitle == null) {
        break missingId;
      }

      id = R.id.item_histories_time;
      TextView itemHistoriesTime = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesTime == null) {
        break missingId;
      }

      id = R.id.item_histories_time_title;
      TextView itemHistoriesTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesTimeTitle == null) {
        break missingId;
      }

      id = R.id.item_histories_title;
      TextView itemHistoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesTitle == null) {
        break missingId;
      }

      id = R.id.item_histories_type;
      TextView itemHistoriesType = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesType == null) {
        break missingId;
      }

      id = R.id.item_news_mode_tag;
      TextView itemNewsModeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsModeTag == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout llTextContainer = ViewBindings.findChildViewById(rootView, id);
      // Example: if only ll_text_container is absent, nine lookups have succeeded, id equals
      // R.id.ll_text_container at this break, and the message names that entry.
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ItemHistoryNewsBinding((RelativeLayout) rootView, itemHistoriesImg,
          itemHistoriesImgLayout, itemHistoriesLlTimeTitle, itemHistoriesTime,
          itemHistoriesTimeTitle, itemHistoriesTitle, itemHistoriesType, itemNewsModeTag, ivVideo,
          llTextContainer, rlContent);
    }
    // getResourceName gives the package:type/entry form, such as "com.welmenia.scfocus:id/iv_video".
    // This identifies which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
