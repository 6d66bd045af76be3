/*
 * Binds the item_horizontal_panda_program layout to the channel_image and channel_title views
 * under its LinearLayout root. It uses the same ids and field names as
 * ItemHorizontalPandaChannelBinding but a separate layout resource. Inflation goes through inflate
 * into bind, which looks up the image and then the title. It throws a NullPointerException naming
 * the first id not found rather than returning a partial binding.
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
 * ItemHorizontalPandaProgramBinding implements ViewBinding
 */
public final class ItemHorizontalPandaProgramBinding implements ViewBinding {
  @NonNull
  public final CustomEXImageView channelImage;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  private final LinearLayout rootView;

  private ItemHorizontalPandaProgramBinding(@NonNull LinearLayout rootView,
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
  public static ItemHorizontalPandaProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; callers attach getRoot
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalPandaProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes layout params only; the root returned here, not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.item_horizontal_panda_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPandaProgramBinding bind(@NonNull View rootView) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemHorizontalPandaProgramBinding((LinearLayout) rootView, channelImage,
          channelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
