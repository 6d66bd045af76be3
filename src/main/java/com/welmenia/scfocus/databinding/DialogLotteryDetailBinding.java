/*
 * Binds the dialog_lottery_detail layout under a RelativeLayout root. Bind finds seven children by
 * id: ImageViews, a CustomEXImageView, a nested RelativeLayout and three TextViews. The lookups
 * run in a fixed order, and the first absent view stops binding with a NullPointerException that
 * names its id. When all are present, the private constructor stores them in public final fields
 * with the root.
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

public final class DialogLotteryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as CustomEXImageView, and bind requests that exact type. A plain ImageView under
   * iv_cover would make the assignment throw ClassCastException.
   */
  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivImg;

  /**
   * A child found under the root by id, distinct from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLotteryName;

  /**
   * Private, so each instance comes from bind with every view found.
   */
  private DialogLotteryDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlCover, @NonNull TextView tvContent, @NonNull TextView tvJoin,
      @NonNull TextView tvLotteryName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivImg = ivImg;
    this.rlCover = rlCover;
    this.tvContent = tvContent;
    this.tvJoin = tvJoin;
    this.tvLotteryName = tvLotteryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout's root rather than the parent, so bind can cast and
    // search it.
    View root = inflater.inflate(R.layout.dialog_lottery_detail, parent, false);
    // Attaching requires a non-null parent and happens before any id is checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is iv_close, iv_cover, iv_img, rl_cover, tv_content, tv_join, tv_lottery_name; id is
      // set before each search so a break leaves it on the failing one.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      // Searched below the root, so the root itself is never returned here even though it is also
      // a RelativeLayout.
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name;
      TextView tvLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; another root type throws ClassCastException instead of
      // the missing-id error.
      return new DialogLotteryDetailBinding((RelativeLayout) rootView, ivClose, ivCover, ivImg,
          rlCover, tvContent, tvJoin, tvLotteryName);
    }
    // Example: with tv_content absent, the message reads "Missing required view with ID: "
    // followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
