/*
 * Binds the item_banner_b layout, a RelativeLayout root holding a CustomEXImageView, an ImageView
 * and two TextViews, to typed fields. inflate creates the views and passes them to bind, which
 * also accepts a view that is already inflated. bind looks up four child ids, takes rl from the
 * root itself, and throws naming the first missing id. A returned binding has every field
 * non-null.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemBannerBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView img;

  @NonNull
  public final ImageView ivTag;

  /**
   * Always the same object as the root returned by getRoot, since bind assigns it from rootView
   * without any lookup.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemBannerBBinding(@NonNull RelativeLayout rootView, @NonNull CustomEXImageView img,
      @NonNull ImageView ivTag, @NonNull RelativeLayout rl, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ivTag = ivTag;
    this.rl = rl;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached and its layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.item_banner_b, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // Each lookup first writes its id, so a break hands the first missing id to the throw after
    // the block.
    missingId: {
      id = R.id.img;
      CustomEXImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // id is not reassigned here, so a later failure still reports the correct child. For
      // example, if tv_content is absent, id is tv_content when the block exits.
      RelativeLayout rl = (RelativeLayout) rootView;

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

      // The root is cast a second time for the root field. Both casts succeed or fail together,
      // because they convert the same view.
      return new ItemBannerBBinding((RelativeLayout) rootView, img, ivTag, rl, tvContent, tvTitle);
    }
    // Converts the failing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
