/*
 * Binds a RelativeLayout root inflated from R.layout.item_panda_channel_item to seven required
 * children: a CustomEXImageView, an ImageView, a CircularProgressBar, a RelativeLayout and three
 * TextViews. Both inflate overloads end in bind, which checks the children one by one in field
 * order and builds the binding only after all seven are found, so every public field is non-null
 * once an instance exists.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CircularProgressBar;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemPandaChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CircularProgressBar progress;

  /**
   * Found among the root's children by ViewBindings, so it is a different view from the root even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemPandaChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull CircularProgressBar progress, @NonNull RelativeLayout rlPlay,
      @NonNull TextView tvAlbum, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.progress = progress;
    this.rlPlay = rlPlay;
    this.tvAlbum = tvAlbum;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPandaChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPandaChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so root is the inflated item; attaching, when asked for, is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.item_panda_channel_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPandaChannelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For a root missing only tv_time, the six lookups before it succeed and the message names
    // tv_time; a root missing both progress and tv_album names progress.
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; another type throws
      // ClassCastException after all seven lookups passed.
      return new ItemPandaChannelItemBinding((RelativeLayout) rootView, ivCover, ivPlay, progress,
          rlPlay, tvAlbum, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
