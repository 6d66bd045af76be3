/*
 * Binds the item_horizontal_panda_channel layout, whose root must be a LinearLayout, to its
 * channel_image and channel_title views. inflate builds the tree and calls bind, which finds both
 * children by id, image first, and returns the binding only when both exist; otherwise a
 * NullPointerException names the missing id. ItemHorizontalPandaProgramBinding binds the same two
 * ids from a different layout.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

/**
 * ItemHorizontalPandaChannelBinding implements ViewBinding
 */
public final class ItemHorizontalPandaChannelBinding implements ViewBinding {
  @NonNull
  public final CustomEXImageView channelImage;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Reached only through bind after both lookups succeed, so neither public field is ever null.
   */
  private ItemHorizontalPandaChannelBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView channelImage, @NonNull TextView channelTitle) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelTitle = channelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalPandaChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalPandaChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation even when requested; a given parent only supplies the
    // root's layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_horizontal_panda_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPandaChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_image;
      CustomEXImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      return new ItemHorizontalPandaChannelBinding((LinearLayout) rootView, channelImage,
          channelTitle);
    }
    // Runs only after a break, when id holds the missing view; getResourceName gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
