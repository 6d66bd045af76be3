/*
 * Wraps one inflated item_history_live row, whose root is a RelativeLayout, and keeps direct
 * references to eleven of its child views. Its title is a CustomTextView, and its list of children
 * has ivIntoRoom where the audio row has ivVideo. Both inflate overloads lead into bind, which
 * resolves each child by ID in a fixed order and only then calls the private constructor. All
 * fields are final, so a binding cannot be repointed at another row.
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
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemHistoryLiveBinding implements ViewBinding {
  /**
   * The row's outer layout. getRoot hands it out, and bind obtains it by casting the view it is
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Unlike the other history rows, this title must be a CustomTextView. A plain TextView under
   * item_histories_title fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomTextView itemHistoriesTitle;

  @NonNull
  public final TextView itemHistoriesType;

  @NonNull
  public final TextView itemNewsModeTag;

  @NonNull
  public final ImageView ivIntoRoom;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Reachable only through bind, which calls it after every lookup is non-null.
   */
  private ItemHistoryLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView itemHistoriesImg, @NonNull RelativeLayout itemHistoriesImgLayout,
      @NonNull LinearLayout itemHistoriesLlTimeTitle, @NonNull TextView itemHistoriesTime,
      @NonNull TextView itemHistoriesTimeTitle, @NonNull CustomTextView itemHistoriesTitle,
      @NonNull TextView itemHistoriesType, @NonNull TextView itemNewsModeTag,
      @NonNull ImageView ivIntoRoom, @NonNull LinearLayout llTextContainer,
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
    this.ivIntoRoom = ivIntoRoom;
    this.llTextContainer = llTextContainer;
    this.rlContent = rlContent;
  }

  /**
   * Returns the RelativeLayout type directly, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout_ attributes then get no
   * LayoutParams from a parent.
   */
  @NonNull
  public static ItemHistoryLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams for the root. attachToParent is
    // deliberately not passed to the inflater, so the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_history_live, parent, false);
    // When attachToParent is true, parent must not be null. The row joins the parent before bind,
    // so a failed bind leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLiveBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being resolved, so the exception below can name the view that was
    // absent.
    int id;
    // Any null lookup exits this labeled block early and falls through to the throw. Because the
    // order is fixed, the first absent ID in that order is the one reported.
    missingId: {
      id = R.id.item_histories_img;
      // Searches only the root's children and their subtrees. The root's own ID never matches
      // here.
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
      CustomTextView itemHistoriesTitle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_into_room;
      ImageView ivIntoRoom = ViewBindings.findChildViewById(rootView, id);
      // Example: if only iv_into_room is absent, eight lookups have already succeeded, id equals
      // R.id.iv_into_room here, and the error names it.
      if (ivIntoRoom == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout llTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // children were found.
      return new ItemHistoryLiveBinding((RelativeLayout) rootView, itemHistoriesImg,
          itemHistoriesImgLayout, itemHistoriesLlTimeTitle, itemHistoriesTime,
          itemHistoriesTimeTitle, itemHistoriesTitle, itemHistoriesType, itemNewsModeTag,
          ivIntoRoom, llTextContainer, rlContent);
    }
    // The message names the absent view in package:type/entry form, such as
    // "com.welmenia.scfocus:id/iv_into_room".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of null, so no caller gets a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
